/*
 * Stand-in for the StartApp SDK (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no ad.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** A full-screen ad. */
public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC
    }

    public StartAppAd(Context context) {
    }

    /** Nothing was received, so nothing is displayed. */
    public void showAd(AdMode mode, AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
