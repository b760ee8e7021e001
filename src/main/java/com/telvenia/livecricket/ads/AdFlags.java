package com.telvenia.livecricket.ads;

/**
 * Switches for the three ad networks and the two native slots. Every screen reads them before it
 * tries a network or fills a slot; all are on by default.
 */
public class AdFlags {
    public static boolean admobEnabled = true;
    public static boolean facebookEnabled = true;
    public static boolean startAppEnabled = true;

    /** The native slot at the top of a screen (NativeAdsContainer). */
    public static boolean topAdEnabled = true;
    /** The banner slot at the bottom of a screen (NativebannerAd). */
    public static boolean bottomAdEnabled = true;
}
