/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

import android.content.Context;

/** A native ad in the banner format. */
public class NativeBannerAd extends NativeAd {
    public NativeBannerAd(Context context) {
        super(context);
    }
}
