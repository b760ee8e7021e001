/*
 * Stand-in for the StartApp SDK (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no ad.
 */
package com.startapp.sdk.adsbase.nativead;

import android.graphics.Bitmap;

/** One received native ad. */
public class NativeAdDetails {
    private String title;
    private Bitmap imageBitmap;

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
