/*
 * Stand-in for Google AdMob (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: load it, then show it from onAdLoaded. */
public class InterstitialAd {
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdFailedToLoad(AdView.ERROR_CODE_NO_FILL);
    }

    /** Shows a loaded ad; this one never loads. */
    public void show() {
    }
}
