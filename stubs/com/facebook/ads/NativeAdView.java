/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Draws a loaded native ad. */
public class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        return new View(context);
    }
}
