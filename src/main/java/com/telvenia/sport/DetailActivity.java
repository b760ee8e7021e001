/*
 * Shows a detail screen with ad slots above and below HTML text read from an asset, plus a button
 * that runs an interstitial chain before opening Detail2Activity. onCreate prepares both ad
 * containers, then starts loadTopAd and loadBottomAd when the network check passes and each slot's
 * flag is set. Each of these walks its providers by recursing on two booleans, falling through on
 * a disabled flag or an error callback. navigateWithAds follows the same pattern and finishes in
 * openDetail, which forwards the data and value extras this activity received. Provider switches
 * are read from the static AdFlags fields at each step.
 */
package com.telvenia.sport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.telvenia.livecricket.Detail2Activity;
import com.telvenia.livecricket.R;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The ad containers are assigned in onCreate before either ad loader runs. The loaders' callbacks
 * read them later, so they must not be reassigned once loading starts.
 */
public class DetailActivity extends AppCompatActivity {
    TextView detailText;
    ImageView getDataButton;
    String detailContent;
    FrameLayout adContainer;
    FrameLayout bannerContainer;

    /**
     * The two flags pick the step: (true, any) is AdMob, (false, true) is Facebook, (false, false)
     * is StartApp. A disabled flag or an onError callback moves to the next step. StartApp is the
     * last step, and nothing follows it. Example: with AdMob off and Facebook on, loadTopAd(true,
     * false) calls loadTopAd(false, true), which requests the Facebook native ad.
     */
    private void loadTopAd(boolean first, boolean second) {
        if (first) {
            if (AdFlags.admobEnabled) {
                // The imgAds placeholder is hidden before the AdMob result is known, so it stays
                // hidden if this step fails and the chain moves on.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, adContainer,
                        new NativeAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                loadTopAd(false, true);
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

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }
                        });
            } else {
                loadTopAd(false, true);
            }
        } else if (second) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, adContainer,
                        new NativeAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                loadTopAd(false, false);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // At this step the placeholder is hidden only once the Facebook ad
                                // has loaded, so a failed request leaves it visible for the
                                // StartApp step.
                                findViewById(R.id.imgAds).setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                            }
                        });
            } else {
                loadTopAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // The same imgAds view is looked up as a TextView and given to the StartApp native
                // ad.
                TextView tv = findViewById(R.id.imgAds);
                AdManager.showStartAppNative(this, tv);
            }
        }
    }

    /**
     * Same recursion as loadTopAd, but the bottom slot tries Facebook first, then AdMob, then
     * StartApp.
     */
    private void loadBottomAd(boolean first, boolean second) {
        if (first) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bannerContainer, new NativeAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBottomAd(false, true);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The bottom placeholder imgAds2 is hidden only after a Facebook ad loads.
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });
            } else {
                loadBottomAd(false, true);
            }
        } else if (second) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is added to the container at once. Only its
                // onAdFailedToLoad callback advances to the StartApp step.
                bannerContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadBottomAd(false, false);
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // StartApp is the final fallback. With its flag off, the bottom slot keeps only
                // what the layout provides.
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    /**
     * Passes both values on unchanged as the "data" and "value" extras of Detail2Activity.
     */
    private void openDetail(String data, int value) {
        Intent intent = new Intent(this, Detail2Activity.class);
        intent.putExtra("data", data);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    /**
     * Interstitial chain with the same flag encoding as loadTopAd: AdMob, then Facebook, then
     * StartApp. Each step opens the detail screen when its ad is closed, and moves to the next
     * step on failure. With StartApp also disabled, openDetail runs straight away. Example:
     * navigateWithAds(false, true, d, 1) with Facebook off recurses to (false, false, d, 1). That
     * shows StartApp if enabled, or else opens Detail2Activity directly.
     */
    public void navigateWithAds(boolean first, boolean second, String data, int value) {
        if (first) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openDetail(data, value);

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        navigateWithAds(false, true, data, value);

                    }
                });
            } else {

                navigateWithAds(false, true, data, value);

            }
        } else if (second) {
            if (AdFlags.facebookEnabled) {
                // The Facebook interstitial comes from the static AdManager field. When it is null
                // or not yet loaded, the chain skips to StartApp without trying to show it.
                InterstitialAd interstitialAd = AdManager.facebookInterstitial;
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

                    navigateWithAds(false, false, data, value);

                } else {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openDetail(data, value);


                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            navigateWithAds(false, false, data, value);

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
                }
            } else {

                navigateWithAds(false, false, data, value);

            }
        } else if (AdFlags.startAppEnabled) {
            // Both adHidden and adNotDisplayed open the next screen, so navigation happens whether
            // or not the StartApp ad appeared.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openDetail(data, value);

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openDetail(data, value);
                }
            });
        } else {

            openDetail(data, value);

        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only from onComplete, so leaving the screen depends on
        // AdManager calling it.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                DetailActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each local is assigned exactly once below, so both are effectively final and the
        // button's anonymous listener can capture them.
        String data;
        int value;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Both containers are prepared through AdManager before the fields are set and before any
        // ad request is made.
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        adContainer = findViewById(R.id.NativeAdsContainer);
        bannerContainer = findViewById(R.id.NativebannerAd);
        // Any exception from the network check or the ad loaders is swallowed here, so the toolbar
        // and detail setup below still run when ads fail.
        try {
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    loadTopAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    loadBottomAd(true, false);
                }
            }
        } catch (Exception ignored) {
        }

        // With the ToolbarHelper title rule, "Detail" appears only if tvTitle has text in
        // activity_detail.
        ToolbarHelper.setUp(this, "Detail");
        detailText = findViewById(R.id.tv_Detail);
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        // A missing "value" extra defaults to 1, which takes the asset-loading branch below.
        value = intent.getIntExtra("value", 1);

        // Only value 1 loads the HTML asset named by R.string.menu_1_file. Any other value leaves
        // tv_Detail as the layout defines it, and detailContent stays null.
        if (value == 1) {
            detailText = findViewById(R.id.tv_Detail);
            try {

                detailText = findViewById(R.id.tv_Detail);
                InputStream inputStream = getAssets().open(getResources().getString(R.string.menu_1_file));
                // The buffer is sized from available() and filled by one read call, and the string
                // is built from that whole buffer.
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                detailContent = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException falls back to an empty string, so Html.fromHtml still gets
                // non-null input and the view is cleared.
                detailContent = "";
            }
            detailText.setText(Html.fromHtml(detailContent));
        }
        getDataButton = findViewById(R.id.getdata);
        getDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button starts the interstitial chain at the Facebook step (false, true).
                // AdMob is never tried from here.
                navigateWithAds(false, true, data, value);
            }
        });

    }


}
