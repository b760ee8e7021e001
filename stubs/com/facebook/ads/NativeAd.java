/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

import android.content.Context;

/** A native ad that the app draws into its own container. */
public class NativeAd implements Ad {
    public NativeAd(Context context) {
    }

    public void loadAd(NativeAdListener listener) {
        listener.onError(this, AdError.NO_FILL);
    }
}
