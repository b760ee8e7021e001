/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

/** Events that every Audience Network ad reports. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
