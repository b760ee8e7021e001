/*
 * Stand-in for Google AdMob (an ad service), with only the members this app calls. There is no
 * network here: every request ends as it does offline, with no fill.
 */
package com.google.android.gms.ads;

/** AdMob's listener as the app's code names it: g() when the ad is closed, h(code) when it fails. */
public class b_2 {
    public void g() {
    }

    public void h(int errorCode) {
    }
}
