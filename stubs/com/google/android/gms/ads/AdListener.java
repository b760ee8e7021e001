/*
 * Stand-in for Google AdMob (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no fill.
 */
package com.google.android.gms.ads;

/** What a banner or interstitial reports: loaded, closed, or failed with an error code. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
