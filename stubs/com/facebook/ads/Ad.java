/*
 * Stand-in for Facebook Audience Network (an ad service), with only the members this app calls.
 * There is no network here: every request ends as it does offline, with no fill.
 */
package com.facebook.ads;

/** Any Audience Network ad, as handed to the listeners. */
public interface Ad {
}
