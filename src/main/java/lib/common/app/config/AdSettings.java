package lib.common.app.config;

/**
 * Whether the start, login and verify buttons show an interstitial before the next screen. On by
 * default.
 */
public class AdSettings {
    public static boolean interstitialEnabled = true;
}
