/*
 * Shows a phone-verification screen that makes up its own four-digit code, posts it as a
 * notification and fills it into the input after a six-second countdown, then checks the typed
 * code when the button is pressed. onCreate wires everything: it starts the countdown, prepares
 * the two ad slots and, when the network is up and the flags allow, starts the top and bottom ad
 * chains. Each ad method is a three-step fallback chain driven by its two boolean flags, calling
 * itself from a network's failure callback with the next flag pair. A correct code runs the
 * interstitial chain, whose close or final step calls openList.
 */
package com.telvenia.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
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
import lib.core.notify.Notifier;

import java.util.Random;

public class PhoneVerifyActivity extends AppCompatActivity {

    TextView timerText;
    FrameLayout topAdContainer, bannerAdContainer;
    /**
     * Value shown on each tick; onTick writes it and then decrements it, so the first tick shows 6
     * and later ticks count down from there. Nothing resets it, so it serves one countdown per
     * instance.
     */
    public int secondsLeft = 6;
    Notifier notifier;
    CountDownTimer countDown;


    /**
     * Flag pairs pick the step: (true, any) AdMob native, (false, true) Facebook native, (false,
     * false) StartApp into the placeholder image. A disabled network or an error callback moves on
     * to the next pair, so a call with (true, false) can walk all three steps; tryFacebook is
     * ignored while goFirst is true.
     */
    private void showTopAd(boolean goFirst , boolean tryFacebook) {
        if (goFirst) {
            if (AdFlags.admobEnabled) {
                // The placeholder is hidden before the request because this listener's onAdLoaded
                // does nothing.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showTopAd(false, true); }
                });
            } else { showTopAd(false, true); }
        } else if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    // Unlike the AdMob step, the placeholder is hidden only once the Facebook ad
                    // has actually loaded.
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showTopAd(false, false); }
                });
            } else { showTopAd(false, false); }
        } else {
            if (AdFlags.startAppEnabled) {
                // Last step with no further fallback; with StartApp off, the placeholder image is
                // left as it is.
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * Same flag scheme as showTopAd but in a different order: Facebook native banner first, then
     * the AdMob banner, then the StartApp banner into imgAds2.
     */
    private void showBannerAd(boolean goFirst , boolean tryAdmob) {
        if (goFirst) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bannerAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds2).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showBannerAd(false, true); }
                });
            } else { showBannerAd(false, true); }
        } else if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is added to the container at once; only onAdFailedToLoad
                // is overridden, and it moves on to the StartApp step.
                bannerAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override public void onAdFailedToLoad(int errorCode) { showBannerAd(false, false); }
                }));
            } else { showBannerAd(false, false); }
        } else {

            if (AdFlags.startAppEnabled) {
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));

            }
        }
    }

    /**
     * finish after starting the list, so pressing back from the list does not return to
     * verification.
     */
    private void openList() {
        startActivity(new Intent(getApplicationContext(), ListActivity.class));
        finish();
    }

    /**
     * Tries AdMob, then Facebook, then StartApp, using the same flag scheme as showTopAd. The list
     * opens when an AdMob ad is closed, a Facebook ad is dismissed, a StartApp ad is hidden or not
     * displayed, or StartApp is off.
     */
    public void showInterstitialThenList(boolean goFirst , boolean tryFacebook) {
        if (goFirst) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override public void onAdClosed() { openList(); }
                    @Override public void onAdFailedToLoad(int errorCode) { showInterstitialThenList(false , true); }
                });
            } else { showInterstitialThenList(false ,true); }
        } else if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                // The Facebook ad is shown only if the shared AdManager instance has already
                // finished loading; a null or still-loading ad goes straight to StartApp instead
                // of waiting.
                if (AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override public void onAdLoaded(Ad ad) {}
                        @Override public void onAdClicked(Ad ad) {}
                        @Override public void onLoggingImpression(Ad ad) {}
                        @Override public void onInterstitialDisplayed(Ad ad) {}
                        @Override public void onInterstitialDismissed(Ad ad) { openList(); }
                        @Override public void onError(Ad ad, AdError error) { showInterstitialThenList(false, false); }
                    });
                } else { showInterstitialThenList(false, false); }
            } else { showInterstitialThenList(false, false); }
        } else {
            if (AdFlags.startAppEnabled) {
                AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                    @Override public void adHidden(com.startapp.sdk.adsbase.Ad ad) { openList(); }
                    @Override public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adClicked(com.startapp.sdk.adsbase.Ad ad) {}
                    // A StartApp ad that fails to display still opens the list, so the user moves
                    // on.
                    @Override public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) { openList(); }
                });
            } else { openList(); }
        }
    }

    /**
     * Real back navigation runs only from onComplete of AdManager's back-press ad.
     */
    @Override public void onBackPressed() {
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override public void onComplete() { PhoneVerifyActivity.super.onBackPressed(); }
        });
    }

    /** The countdown ends with this screen, so no code is posted once it is gone. */
    @Override protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);

        EditText otpInput = findViewById(R.id.enterOtp);
        notifier = new Notifier(PhoneVerifyActivity.this);

        // Generate OTP once per open
        final String otp = String.format("%04d", new Random().nextInt(10000));




        timerText = findViewById(R.id.timer);

        // Six-second timer with one-second ticks. On finish it posts the code generated above,
        // which %04d zero-pads (42 becomes "0042"), and writes that same string into the input, so
        // the click check compares against it.
        countDown = new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.valueOf(secondsLeft));
                secondsLeft--;
            }

            public void onFinish() {
                timerText.setText("0");

                notifier.showMessage("Otp Received", "Your Otp is "+otp);
                otpInput.setText(otp);


            }
        }.start();



        ToolbarHelper.setUp(this, "Phone Verification");

        // Ads init
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));
        // Containers are prepared and stored in the fields before any ad request, because the
        // chain methods read topAdContainer and bannerAdContainer.
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bannerAdContainer = findViewById(R.id.NativebannerAd);

        // Any exception from the network check or from starting the chains is swallowed, so the
        // screen still opens without ads; exceptions raised later in async callbacks are outside
        // this block.
        try {
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) showTopAd(true, false);
                if (AdFlags.bottomAdEnabled) showBannerAd(true, false);
            }
        } catch (Exception ignored) {}


        // OTP verify button
        findViewById(R.id.angry_btn2).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String userOtp = otpInput.getText().toString();
                // Exact string match: "42" or " 0042" does not equal "0042".
                if (userOtp.equals(otp)) {
                    // The toast is raised after openList or the interstitial chain has already
                    // been started.
                    if (AdSettings.interstitialEnabled) showInterstitialThenList(true, false);
                    else openList();
                    Toast.makeText(PhoneVerifyActivity.this, "Verify Successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PhoneVerifyActivity.this, "Otp not valid", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    }
