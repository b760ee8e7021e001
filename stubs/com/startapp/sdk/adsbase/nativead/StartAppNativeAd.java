/*
 * Stand-in for the StartApp SDK (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no ad.
 */
package com.startapp.sdk.adsbase.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/** Native ads whose title and image the app shows in its own views. */
public class StartAppNativeAd extends Ad {
    private final List<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        listener.onFailedToReceiveAd(this);
    }

    public List<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
