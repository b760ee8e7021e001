/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad, loaded ahead and shown later. */
public class InterstitialAd implements Ad {
    public InterstitialAd(Context context) {
    }

    /** The request gets no fill, so the ad stays unloaded. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Only a loaded ad can be shown; this one never loads. */
    public void show(InterstitialAdListener listener) {
        listener.onError(this, AdError.NO_FILL);
    }
}
