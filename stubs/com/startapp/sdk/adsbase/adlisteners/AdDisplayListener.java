/*
 * Stand-in for the StartApp SDK (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no ad.
 */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
