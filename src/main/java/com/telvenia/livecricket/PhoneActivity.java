/*
 * Collects a ten-digit mobile number and moves on to PhoneVerifyActivity, optionally showing an
 * interstitial ad first. onCreate binds the two ad containers, prepares them through AdManager and
 * starts the top and bottom fallback chains when the network is up. A valid number leads to
 * showInterstitialThenNavigate, a three-provider chain that also uses flag-driven recursion. Each
 * of its paths ends in openVerifyScreen, except an AdMob ad that loads but never reports closing.
 * openVerifyScreen finishes this activity, so the verify screen replaces it rather than stacking
 * on top of it.
 */
package com.telvenia.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import lib.common.app.config.AdSettings;

public class PhoneActivity extends AppCompatActivity {

    /**
     * Set in onCreate before either loader is called. The loaders and AdManager receive these
     * references directly.
     */
    FrameLayout topAdContainer, bottomAdContainer;

    /**
     * Load top region ad with fallback logic:
     * 1) admob top (if enabled)
     * 2) Native top (if enabled)
     * 3) STARTAPP top (if enabled)
     */
    private void loadTopAd(boolean tryAdmobTop, boolean tryNativeTop) {
        // The parameter order differs from the bottom loader: here the first flag means AdMob.
        // onCreate's call with (true, false) therefore tries AdMob first, then Facebook, then
        // StartApp.
        if (tryAdmobTop) {
            if (AdFlags.admobEnabled) {

                // The placeholder is hidden before the AdMob result is known.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // An AdMob error moves the chain on to the Facebook native step.
                        loadTopAd(false, true); // next: native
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
                loadTopAd(false, true);
            }
        } else if (tryNativeTop) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadTopAd(false, false); // next: startapp
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Facebook step hides the placeholder only after a confirmed load,
                        // unlike the AdMob step above.
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            } else {
                loadTopAd(false, false);
            }
        } else {
            // STARTAPP top
            if (AdFlags.startAppEnabled) {
                // This is the final step, so no further call follows whether or not StartApp is
                // enabled.
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
            // If STARTAPP disabled too, nothing to show.
        }
    }

    /**
     * Load bottom region ad with fallback logic:
     * 1) Native bottom (if enabled)
     * 2) admob banner bottom (if enabled)
     * 3) STARTAPP banner (if enabled)
     */
    private void loadBottomAd(boolean tryNativeBottom, boolean tryAdmobBottom) {
        // Here the first flag means Facebook, so onCreate's call with (true, false) starts the
        // bottom chain at the Facebook native banner.
        if (tryNativeBottom) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bottomAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBottomAd(false, true); // next: admob bottom
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            } else {
                loadBottomAd(false, true);
            }
        } else if (tryAdmobBottom) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner is added to bottomAdContainer before it loads. Only
                // onAdFailedToLoad is handled, and it passes control to StartApp.
                bottomAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadBottomAd(false, false); // next: startapp banner
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            // STARTAPP bottom
            if (AdFlags.startAppEnabled) {
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    private void openVerifyScreen() {
        // finish() removes this screen, so pressing back on the verify screen does not return to
        // number entry.
        Intent intent = new Intent(getApplicationContext(), PhoneVerifyActivity.class);
        startActivity(intent);
        finish();
    }
  /**
     * Interstitial order: AdMob -> FAN -> STARTAPP -> open next screen
     */
    public void showInterstitialThenNavigate(boolean tryAdmob, boolean tryFan) {
        // The flags encode the step: (true, anything) tries AdMob, (false, true) tries Facebook,
        // and (false, false) tries StartApp, or navigates directly if StartApp is disabled. For
        // example, with AdMob disabled and no Facebook ad loaded, the calls run (true, false),
        // then (false, true), then (false, false), and end in the StartApp branch.
        if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Navigation waits until the user closes the ad, so the verify screen
                        // appears only after the interstitial is gone.
                        openVerifyScreen();
                    }

                    @Override public void onAdFailedToLoad(int errorCode) {
                        showInterstitialThenNavigate(false, true); // next: FAN
                    }
                });
            } else {
                showInterstitialThenNavigate(false, true);
            }
        } else if (tryFan) {
            if (AdFlags.facebookEnabled) {
                // The Facebook interstitial must already be loaded in
                // AdManager.facebookInterstitial. It is not requested here, so a null or unloaded
                // ad skips straight to StartApp.
                InterstitialAd interstitialAd = AdManager.facebookInterstitial;
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    showInterstitialThenNavigate(false, false); // next: STARTAPP
                } else {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openVerifyScreen();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            showInterstitialThenNavigate(false, false); // next: STARTAPP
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
                        public void onInterstitialDisplayed(Ad ad) {
                        }
                    });
                }
            } else {
                showInterstitialThenNavigate(false, false);
            }
        } else if (AdFlags.startAppEnabled) {
            // Both adHidden and adNotDisplayed open the verify screen, so the user moves on
            // whether or not StartApp shows an ad.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad s) {
                    openVerifyScreen();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad s) { /* noop */ }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad s) { /* noop */ }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad s) {
                    openVerifyScreen();
                }
            });
        } else {
            // All disabled -> just navigate
            openVerifyScreen();
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            // A qualified super is needed inside the anonymous callback to reach
            // AppCompatActivity's back handling, which runs only after showBackPressAd completes.
            @Override public void onComplete() { PhoneActivity.super.onBackPressed(); }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad containers, the mobile input and the login button are all looked up in
        // activity_phone.
        setContentView(R.layout.activity_phone);

        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bottomAdContainer = findViewById(R.id.NativebannerAd);
        AdManager.prepareNativeContainer(PhoneActivity.this, findViewById(R.id.NativeAdsContainer));
        AdManager.prepareBannerContainer(PhoneActivity.this, findViewById(R.id.NativebannerAd));
        ToolbarHelper.setUp(this, "Phone Number");

        try {

            // Ads are requested only if the network is available at this moment. Any exception is
            // logged under the class's simple name, and setup then continues, so the login button
            // is still wired.
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    loadTopAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    loadBottomAd(true, false);
                }
            }
        } catch (Exception e) {
            Log.e(PhoneActivity.class.getSimpleName(), String.valueOf(e.getMessage()));
        }

        final EditText mobileInput = findViewById(R.id.entermobile);
        PhoneNumberUtils.formatNumber(mobileInput.getText().toString());

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten digits pass this check. Anything else shows the toast and stays on the
                // screen.
                if (mobileInput.length() == 10 && TextUtils.isDigitsOnly(mobileInput.getText())) {
                    // With interstitials turned off in AdSettings, the verify screen opens
                    // immediately.
                    if (AdSettings.interstitialEnabled) {
                        // The chain starts at the AdMob step. Every branch except an AdMob ad that
                        // never reports closing eventually calls openVerifyScreen.
                        showInterstitialThenNavigate(true, false); // order: AdMob -> FAN -> STARTAPP -> next screen
                    } else {
                        openVerifyScreen();
                    }
                } else {
                    // For example, "98765-4321" is ten characters long but fails the digits-only
                    // check because of the hyphen, so it reaches this toast.
                    Toast.makeText(PhoneActivity.this, "Please Enter 10 Digit Mobile Number", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
