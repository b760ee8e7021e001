/*
 * Shows a detail screen with HTML text read from an asset, a native ad above and a banner below,
 * and a button that opens Detail3Activity. onCreate builds the layout and starts both ad loads
 * when the network is available. It then fills the text and attaches the button. Each ad method
 * walks up to three networks by calling itself again with the flag pair (true,false), then
 * (false,true), then (false,false), as a stage is disabled or fails. The next screen and the back
 * action run only from ad callbacks.
 */
package com.telvenia.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The fields are set in onCreate and later read by the ad loaders and the click handler.
 */
public class Detail2Activity extends AppCompatActivity {

    TextView detailTextView;
    ImageView getDataButton;
    /**
     * Raw HTML from the asset, or the empty string if reading failed. It stays null when value is
     * not 1.
     */
    String htmlContent;
    /**
     * Both containers must be assigned before loadNativeAd or loadNativeBannerAd runs, and
     * onCreate sets them before starting either.
     */
    FrameLayout nativeAdsContainer;
    FrameLayout nativeBannerContainer;

    // Each ad network is tried in turn; on failure the next one is used.
    private void loadNativeAd(boolean primaryFirst, boolean fallback) {
        // Stage order is AdMob, then Facebook, then StartApp. With primaryFirst true the fallback
        // flag is ignored and the method returns after the AdMob stage. AdMob errors re-enter with
        // (false,true), and Facebook errors re-enter with (false,false).
        if (primaryFirst) {
            if (AdFlags.admobEnabled) {
                // imgAds is hidden as soon as the AdMob stage is chosen, whereas the Facebook
                // stage below hides it only in onAdLoaded.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(
                        this,
                        nativeAdsContainer,
                        new com.facebook.ads.NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError error) {
                                loadNativeAd(false, true);
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            }
                        });
            } else {
                loadNativeAd(false, true);
            }
            return;
        }

        if (fallback) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(
                        this,
                        nativeAdsContainer,
                        new com.facebook.ads.NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError error) {
                                loadNativeAd(false, false);
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                findViewById(R.id.imgAds).setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            }
                        });
            } else {
                loadNativeAd(false, false);
            }
        } else if (AdFlags.startAppEnabled) {
            // This is the last stage: StartApp is given the imgAds view. If StartApp is also
            // disabled, nothing is shown and the chain stops.
            AdManager.showStartAppNative(
                    this,
                    findViewById(R.id.imgAds));
        }
    }

    /**
     * Same three-stage pattern as loadNativeAd, but the order is Facebook first, AdMob second and
     * StartApp last, and it targets nativeBannerContainer and imgAds2.
     */
    private void loadNativeBannerAd(boolean primaryFirst, boolean fallback) {
        if (primaryFirst) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(
                        this,
                        nativeBannerContainer,
                        new com.facebook.ads.NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onError(com.facebook.ads.Ad ad, AdError error) {
                                loadNativeBannerAd(false, true);
                            }

                            @Override
                            public void onAdLoaded(com.facebook.ads.Ad ad) {
                                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked(com.facebook.ads.Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                            }
                        });
            } else {
                loadNativeBannerAd(false, true);
            }
            return;
        }

        if (fallback) {
            if (AdFlags.admobEnabled) {
                // imgAds2 is hidden before the AdMob banner is known to load.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // Only load failure is handled here, because the banner view is already placed in
                // the container by the lines below.
                com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadNativeBannerAd(false, false);
                    }
                };
                View bannerView = AdManager.createAdmobBanner(this, adListener);
                nativeBannerContainer.addView(bannerView);
            } else {
                loadNativeBannerAd(false, false);
            }
        } else if (AdFlags.startAppEnabled) {
            // Final stage. If StartApp is disabled too, the chain simply stops.
            AdManager.showStartAppBanner(
                    this,
                    findViewById(R.id.imgAds2));
        }
    }

    /**
     * Sends data and value under the keys "data" and "value", the same keys onCreate reads from
     * its own intent.
     */
    private void openDetail3Activity(String data, int value) {
        Intent intent = new Intent(this, Detail3Activity.class);
        intent.putExtra("data", data);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    /**
     * Opens Detail3Activity only after an interstitial closes or cannot be shown. For example,
     * with every ad flag false, (false,true) skips Facebook to (false,false), StartApp is off too,
     * and the final else opens the screen at once.
     */
    public void showAdThenOpenDetail3(boolean primaryFirst, boolean fallback, String data, int value) {
        if (primaryFirst) {
            if (AdFlags.admobEnabled) {
                com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // onAdClosed is the AdMob callback that opens the next screen.
                        // onAdFailedToLoad moves on to the Facebook stage.
                        openDetail3Activity(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showAdThenOpenDetail3(false, true, data, value);
                    }
                };
                AdManager.showAdmobInterstitial(this, listener);
            } else {
                showAdThenOpenDetail3(false, true, data, value);
            }
        } else if (fallback) {
            if (AdFlags.facebookEnabled) {
                // Facebook is used only if AdManager already holds a loaded interstitial.
                // Otherwise this stage is skipped at once rather than waiting for one to load.
                if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(
                            this,
                            new InterstitialAdListener() {
                                @Override
                                public void onError(com.facebook.ads.Ad ad, AdError error) {
                                    // (false, false) lands in the StartApp branch.
                                    showAdThenOpenDetail3(false, false, data, value);
                                }

                                @Override
                                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                    openDetail3Activity(data, value);
                                }

                                @Override
                                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                }

                                @Override
                                public void onAdLoaded(com.facebook.ads.Ad ad) {
                                }

                                @Override
                                public void onAdClicked(com.facebook.ads.Ad ad) {
                                }

                                @Override
                                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                }
                            });
                } else {
                    showAdThenOpenDetail3(false, false, data, value);
                }
            } else {
                showAdThenOpenDetail3(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // Both adHidden and adNotDisplayed open the next screen, so the user moves on even
            // when StartApp shows nothing.
            AdManager.showStartAppInterstitial(
                    this,
                    StartAppAd.AdMode.AUTOMATIC,
                    new AdDisplayListener() {
                        @Override
                        public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                            openDetail3Activity(data, value);
                        }

                        @Override
                        public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                        }

                        @Override
                        public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                            openDetail3Activity(data, value);
                        }

                        @Override
                        public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        }
                    });
        } else {
            openDetail3Activity(data, value);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only from onComplete, so leaving the screen waits until
        // AdManager calls back.
        AdManager.AdCallback callback = new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                Detail2Activity.super.onBackPressed();
            }
        };
        AdManager.showBackPressAd(
                this,
                true,
                false,
                callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);

        // The containers are prepared before the fields are cached and before any ad load starts.
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);

        // Any exception from the network check or the ad setup is swallowed, so the rest of
        // onCreate still builds the screen.
        try {
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    loadNativeAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    loadNativeBannerAd(true, false);
                }
            }
        } catch (Exception e) {
        }

        ToolbarHelper.setUp(this, "Detail");

        detailTextView = findViewById(R.id.tv_Detail);

        Intent intent = getIntent();
        final String data = intent.getStringExtra("data");
        // A missing value extra defaults to 1, so the HTML asset is loaded unless the caller
        // passed another number.
        final int value = intent.getIntExtra("value", 1);

        if (value == 1) {
            detailTextView = findViewById(R.id.tv_Detail);

            try {
                detailTextView = findViewById(R.id.tv_Detail);
                // The asset name comes from the string resource menu_2_file, so the text shown is
                // chosen by that resource and its asset file.
                InputStream inputStream = getAssets().open(getResources().getString(R.string.menu_2_file));
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // new String(byte[]) decodes with the default charset, which is UTF-8 on Android.
                htmlContent = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                // On a read failure, fromHtml below gets the empty string instead of null.
                htmlContent = "";
            }

            detailTextView.setText(Html.fromHtml(htmlContent));
        }

        getDataButton = findViewById(R.id.getdata);
        getDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler starts at the Facebook stage (false,true), skipping AdMob, and
                // passes on the data and value this screen received; both are final locals so the
                // listener can capture them.
                showAdThenOpenDetail3(false, true, data, value);
            }
        });
    }
}
