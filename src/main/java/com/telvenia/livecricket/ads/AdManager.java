package com.telvenia.livecricket.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.nativead.StartAppNativeAd;

/**
 * Loads and shows the AdMob, Facebook and StartApp ads for every screen. Each member asks one
 * network and hands the outcome to the screen's listener, which decides the next step of its
 * waterfall.
 */
public class AdManager {

    /** Called once the back-press ad is over, whatever it did. */
    public interface AdCallback {
        void onComplete();
    }

    /** Facebook's interstitial, loaded ahead so that the screens can check isAdLoaded(). */
    public static InterstitialAd facebookInterstitial;

    /** The application context of the last screen that prepared a container; AdGate reads it. */
    static Context context;

    public static void prepareNativeContainer(Activity activity, ViewGroup container) {
        prepare(activity, container);
    }

    public static void prepareBannerContainer(Activity activity, ViewGroup container) {
        prepare(activity, container);
    }

    /** A tap on the slot itself does nothing; the Facebook interstitial starts loading. */
    private static void prepare(Activity activity, ViewGroup container) {
        context = activity.getApplicationContext();
        container.setOnClickListener(new AdClickListener());
        if (facebookInterstitial == null) {
            facebookInterstitial = new InterstitialAd(context);
        }
        if (!facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.loadAd();
        }
    }

    /** AdMob's native ad goes into the container once loaded; a failure reaches onError. */
    public static void showAdmobNative(Activity activity, ViewGroup container, NativeAdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.addView(adView);
                listener.onAdLoaded(null);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onError(null, new AdError(errorCode, "AdMob native ad failed to load"));
            }
        });
        adView.loadAd();
    }

    public static void showFacebookNative(Activity activity, ViewGroup container, NativeAdListener listener) {
        NativeAd ad = new NativeAd(activity);
        ad.loadAd(intoContainer(activity, container, ad, listener));
    }

    public static void showFacebookNativeBanner(Activity activity, ViewGroup container, NativeAdListener listener) {
        NativeAd ad = new NativeBannerAd(activity);
        ad.loadAd(intoContainer(activity, container, ad, listener));
    }

    /** Hands every event on to the screen's listener; a loaded ad is first drawn into the container. */
    private static NativeAdListener intoContainer(Activity activity, ViewGroup container, NativeAd ad,
                                                  NativeAdListener listener) {
        return new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                container.addView(NativeAdView.render(activity, ad));
                listener.onAdLoaded(loaded);
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                listener.onError(failed, adError);
            }

            @Override
            public void onAdClicked(Ad clicked) {
                listener.onAdClicked(clicked);
            }

            @Override
            public void onLoggingImpression(Ad shown) {
                listener.onLoggingImpression(shown);
            }

            @Override
            public void onMediaDownloaded(Ad downloaded) {
                listener.onMediaDownloaded(downloaded);
            }
        };
    }

    /**
     * The banner view is returned at once, for the screen to add; onAdFailedToLoad reports a
     * failure.
     */
    public static View createAdmobBanner(Activity activity, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    /**
     * StartApp fills the text placeholder with its ad's title and shows it, as an earlier step may
     * have hidden it; without an ad it stays as it is.
     */
    public static void showStartAppNative(Activity activity, TextView view) {
        StartAppNativeAd ad = new StartAppNativeAd(activity);
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad received) {
                view.setText(ad.getNativeAds().get(0).getTitle());
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad failed) {
            }
        });
    }

    /**
     * StartApp fills the image placeholder with its ad's image and shows it, as an earlier step may
     * have hidden it; without an ad it stays as it is.
     */
    public static void showStartAppBanner(Activity activity, ImageView view) {
        StartAppNativeAd ad = new StartAppNativeAd(activity);
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad received) {
                view.setImageBitmap(ad.getNativeAds().get(0).getImageBitmap());
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad failed) {
            }
        });
    }

    /**
     * Loads AdMob's interstitial and shows it: onAdClosed once it is closed, onAdFailedToLoad when
     * it fails.
     */
    public static void showAdmobInterstitial(Activity activity, AdListener listener) {
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ad.show();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
        ad.loadAd();
    }

    public static void showFacebookInterstitial(Activity activity, InterstitialAdListener listener) {
        facebookInterstitial.show(listener);
    }

    public static void showStartAppInterstitial(Activity activity, StartAppAd.AdMode mode, AdDisplayListener listener) {
        new StartAppAd(activity).showAd(mode, listener);
    }

    /**
     * The screens' interstitial chain in front of leaving a screen: first=true starts at AdMob,
     * (false, true) at Facebook and (false, false) at StartApp. Every path ends in onComplete.
     */
    public static void showBackPressAd(Activity activity, boolean first, boolean second, AdCallback callback) {
        if (first) {
            if (AdFlags.admobEnabled) {
                showAdmobInterstitial(activity, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        callback.onComplete();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showBackPressAd(activity, false, true, callback);
                    }
                });
            } else {
                showBackPressAd(activity, false, true, callback);
            }
        } else if (second) {
            if (AdFlags.facebookEnabled && facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                showFacebookInterstitial(activity, new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        showBackPressAd(activity, false, false, callback);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            } else {
                showBackPressAd(activity, false, false, callback);
            }
        } else if (AdFlags.startAppEnabled) {
            showStartAppInterstitial(activity, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    callback.onComplete();
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    callback.onComplete();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }
            });
        } else {
            callback.onComplete();
        }
    }
}
