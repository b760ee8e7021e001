/*
 * Stand-in for Google AdMob (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no fill.
 */
package com.google.android.gms.ads;

/** The same listener under its readable names. */
public class AdListener extends b_2 {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void g() {
        onAdClosed();
    }

    @Override
    public void h(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
