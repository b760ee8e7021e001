/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

/** Why a request or a show failed. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
