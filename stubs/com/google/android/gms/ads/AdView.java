/*
 * Stand-in for Google AdMob (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that fills itself once loaded. */
public class AdView extends View {
    /** AdMob's error code for a request that got no ad. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
