/*
 * Shows an HTML text read from an app asset between a top and a bottom ad slot, and moves on to
 * Detail4Activity when the get button is tapped. Each ad slot and the button's interstitial follow
 * a fallback chain across AdMob, Facebook and StartApp: the method re-calls itself with its stage
 * flags cleared whenever a network is disabled or reports an error. onCreate stores the slot
 * containers in fields before either ad chain starts. The button listener captures the "data" and
 * "value" extras from the launching intent and forwards them unchanged. Back presses are routed
 * through AdManager before the screen closes.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.io.IOException;
import java.io.InputStream;

public class Detail3Activity extends AppCompatActivity {


    TextView detailText;
    ImageView getDataButton;
    /**
     * Holds the asset text read in onCreate. It becomes an empty string when the asset cannot be
     * opened or read, and stays null when value is not 1.
     */
    String htmlContent;

    // ---- Ad containers ----
    FrameLayout topAdContainer;
    /**
     * Both slot fields are filled in onCreate before showTopAd and showBottomAd run, because those
     * methods and their listeners read these fields rather than looking the views up again.
     */
    FrameLayout bottomAdContainer;

    // =====================================================================
    // NATIVE AD (TOP BANNER)
    // If AdMob fails → try Facebook
    // If Facebook fails → show StartApp text link
    // =====================================================================
    private void showTopAd(boolean tryAdmob, boolean tryFacebook) {
        // The two flags pick the stage: (true, x) is AdMob, (false, true) is Facebook and (false,
        // false) is StartApp. A disabled network or an error callback re-enters with the next
        // stage's flags. For example, showTopAd(true, false) with AdMob off calls showTopAd(false,
        // true), and a Facebook onError then calls showTopAd(false, false).
        if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                // The placeholder is hidden before the AdMob result is known, unlike the Facebook
                // stage, which hides it only from onAdLoaded.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
                    // Only onError moves the chain on; the other callbacks do nothing, so a loaded
                    // ad ends it.
                    @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        showTopAd(false, true);
                    }
                    @Override public void onAdLoaded(com.facebook.ads.Ad ad) {}
                    @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                });
            } else {
                showTopAd(false, true);
            }
        } else if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    // Hiding waits for a loaded ad, so a Facebook error alone leaves the
                    // placeholder as it was for the StartApp stage.
                    @Override public void onAdLoaded(com.facebook.ads.Ad ad) {
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }
                    @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        showTopAd(false, false);
                    }
                    @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                    @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
                });
            } else {
                showTopAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // imgAds must be a TextView in this layout, or this call throws. With StartApp
                // disabled the placeholder is left untouched.
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    // =====================================================================
    // NATIVE BANNER AD (BOTTOM BANNER)
    // If Facebook fails → try AdMob
    // If AdMob fails → show StartApp image link
    // =====================================================================
    private void showBottomAd(boolean tryFacebook, boolean tryAdmob) {
        // Uses the same flag-driven recursion as showTopAd but starts with Facebook: (true, x)
        // tries Facebook, (false, true) tries AdMob and (false, false) tries StartApp.
        if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bottomAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(com.facebook.ads.Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }
                    @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        showBottomAd(false, true);
                    }
                    @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                    @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
                });
            } else {
                showBottomAd(false, true);
            }
        } else if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                // The placeholder goes away as soon as the AdMob stage starts, whether or not its
                // banner later loads.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The banner view is added immediately. onAdFailedToLoad only moves on to the
                // StartApp step.
                bottomAdContainer.addView(AdManager.createAdmobBanner(this, new com.google.android.gms.ads.AdListener() {
                    @Override public void onAdFailedToLoad(int errorCode) {
                        showBottomAd(false, false);
                    }
                }));
            } else {
                showBottomAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // imgAds2 must be an ImageView in this layout for this call.
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    // =====================================================================
    // OPEN DETAIL SCREEN
    // =====================================================================
    private void openDetailScreen(String data, int value) {
        // Forwards both extras under the same keys that Detail4Activity reads in its own onCreate;
        // a null data extra is passed on as is.
        Intent i = new Intent(this, Detail4Activity.class);
        i.putExtra("data", data);
        i.putExtra("value", value);
        startActivity(i);
    }

    // =====================================================================
    // INTERSTITIAL AD for "Get" button
    // Order: Admob → Facebook → StartApp → open directly
    // =====================================================================
    public void showAdThenOpen(boolean tryAdmob, boolean tryFacebook,
                               final String data, final int value) {
        // Each stage either opens the next screen from its close, dismiss or hidden callback, or
        // hands over by re-calling itself with cleared flags. Trace from the get button:
        // showAdThenOpen(false, true, ...) skips AdMob. If the Facebook interstitial is not ready,
        // it calls showAdThenOpen(false, false, ...), which shows a StartApp ad or, with StartApp
        // off, opens Detail4Activity at once.
        if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Navigation happens here. onAdFailedToLoad below hands over to the
                        // Facebook step instead.
                        openDetailScreen(data, value);
                    }
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        showAdThenOpen(false, true, data, value);
                    }
                });
            } else {
                showAdThenOpen(false, true, data, value);
            }
        } else if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                // Reads the shared static interstitial kept by AdManager. A null or not-yet-loaded
                // ad skips straight to the StartApp stage instead of waiting for it.
                InterstitialAd fb = AdManager.facebookInterstitial;
                if (fb != null && fb.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override public void onAdLoaded(com.facebook.ads.Ad ad) {}
                        @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                            // A Facebook error goes on to the StartApp stage, not back to AdMob.
                            showAdThenOpen(false, false, data, value);
                        }
                        @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                        @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                        @Override public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {}
                        // Navigation waits until the user closes the ad.
                        @Override public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            openDetailScreen(data, value);
                        }
                    });
                } else {
                    showAdThenOpen(false, false, data, value);
                }
            } else {
                showAdThenOpen(false, false, data, value);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC,
                        new AdDisplayListener() {
                            @Override public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                                openDetailScreen(data, value);
                            }
                            @Override public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {}
                            @Override public void adClicked(com.startapp.sdk.adsbase.Ad ad) {}
                            // adNotDisplayed also opens the screen, so a StartApp ad that never
                            // shows still lets the user through.
                            @Override public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                                openDetailScreen(data, value);
                            }
                        });
            } else {
                // With StartApp off, the last stage opens the screen without any ad.
                openDetailScreen(data, value);
            }
        }
    }

    // =====================================================================
    // BACK PRESSED
    // =====================================================================
    @Override
    public void onBackPressed() {
        // The default back action runs only from onComplete, so AdManager.showBackPressAd decides
        // whether and when the screen closes.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                // The qualified Detail3Activity.super is needed inside the anonymous callback to
                // reach the activity's default back handling.
                Detail3Activity.super.onBackPressed();
            }
        });
    }

    // =====================================================================
    // ON CREATE
    // =====================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail3);

        // Preload native ads into container views
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        // The containers are prepared and then stored in the fields, and both happen before the ad
        // chains below start, because those chains read topAdContainer and bottomAdContainer.
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));
        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bottomAdContainer = findViewById(R.id.NativebannerAd);

        // Show native ads on launch
        try {
            // Network state is checked once at launch; without a connection neither chain starts
            // and both placeholders stay as the layout draws them. Any exception thrown while
            // starting ads is swallowed, so the toolbar, text and button setup below still run.
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    // The top chain starts at its AdMob stage and the bottom chain at its Facebook
                    // stage.
                    showTopAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    showBottomAd(true, false);
                }
            }
        } catch (Exception e) {
            // Ad load errors are ignored
        }

        ToolbarHelper.setUp(this, "Detail");


        detailText = findViewById(R.id.tv_Detail);

        Intent intent = getIntent();
        // May be null when the extra is missing; it is only forwarded, never read here.
        final String data = intent.getStringExtra("data");

        // A missing extra defaults to 1, so an intent without "value" still loads the asset. Any
        // other number, e.g. 2, leaves tv_Detail with its layout text.
        final int value = intent.getIntExtra("value", 1);

        if (value == 1) {
            detailText = findViewById(R.id.tv_Detail);
            // The asset file name comes from the menu_3_file string resource.
            String assetName = getResources().getString(R.string.menu_3_file);
            try {
                detailText = findViewById(R.id.tv_Detail);
                InputStream inputstream = getAssets().open(assetName);
                // available() sizes the buffer and a single read() call is expected to fill it, so
                // the whole asset is held in memory at once.
                int size = inputstream.available();
                byte[] buffer = new byte[size];
                inputstream.read(buffer);
                inputstream.close();
                // new String(byte[]) decodes the bytes with the platform default charset.
                htmlContent = new String(buffer);
            } catch (IOException e) {
                // On failure the text becomes empty, so setText below still runs with a defined
                // value.
                htmlContent = "";
                e.printStackTrace();
            }
            detailText.setText(Html.fromHtml(htmlContent));
        }

        getDataButton = findViewById(R.id.getdata);

        // The listener captures the final data and value, so every tap forwards the extras from
        // the launching intent and starts the interstitial chain at its Facebook stage, skipping
        // AdMob.
        getDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show interstitial when user taps Get button
                showAdThenOpen(false, true, data, value);
            }
        });
    }
}
