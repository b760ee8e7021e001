/*
 * Hosts a screen with one button that leads to DetailActivity, plus a top native ad and a bottom
 * banner ad. Each ad method walks a chain of networks by re-entering itself with a different flag
 * pair from its failure callbacks. The button runs an interstitial chain whose close, dismiss,
 * hide or not-displayed callback opens the detail screen with the "data" and "value" extras from
 * the launch intent. The ad containers must be looked up before any ad method runs, because the ad
 * calls and their callbacks use these fields. The back press is routed through AdManager, and the
 * activity only goes back when that callback completes.
 */
package com.telvenia.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.telvenia.sport.DetailActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class GetActivity extends AppCompatActivity {

    /**
     * Bound in onCreate to R.id.getdata; its click starts the interstitial chain.
     */
    ImageView getDataButton;
    /**
     * Native and banner ad hosts; they must be assigned before showNativeAd or showBannerAd runs,
     * since both pass them to AdManager.
     */
    FrameLayout nativeAdsContainer, bannerAdContainer;

    // Falls back from Facebook to AdMob to StartApp.
    private void showNativeAd(boolean isPrimary, boolean isSecondary) {
        // The flag pair selects the step: (true, any) is Facebook, (false, true) is AdMob and
        // (false, false) is StartApp. For example, with facebookEnabled false and admobEnabled
        // true, (true, false) becomes (false, true) and loads AdMob.
        if (isPrimary) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, nativeAdsContainer, new NativeAdListener() {
                    // The placeholder is hidden only once the Facebook ad has actually loaded.
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showNativeAd(false, true); }
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });
            } else showNativeAd(false, true);
        } else if (isSecondary) {
            if (AdFlags.admobEnabled) {
                // Unlike the Facebook step, the placeholder is hidden before the AdMob request is
                // made.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, nativeAdsContainer, new NativeAdListener() {
                    @Override public void onError(Ad ad, AdError error) { showNativeAd(false, false); }
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });
            } else showNativeAd(false, false);
        } else {
            // imgAds must be a TextView in the layout, or this call throws. If StartApp is also
            // disabled, nothing more is shown.
            if (AdFlags.startAppEnabled) AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
        }
    }
    // Falls back from Facebook to AdMob to StartApp.
    private void showBannerAd(boolean isPrimary, boolean isSecondary) {
        // Same flag encoding as showNativeAd, but it fills bannerAdContainer and uses the imgAds2
        // placeholder.
        if (isPrimary) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bannerAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds2).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showBannerAd(false, true); }
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });
            } else showBannerAd(false, true);
        } else if (isSecondary) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is built by AdManager and added here; a load failure
                // re-enters at the StartApp step.
                bannerAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override public void onAdFailedToLoad(int error) { showBannerAd(false, false); }
                }));
            } else showBannerAd(false, false);
        } else {
            // imgAds2 must be an ImageView in the layout, or this call throws.
            if (AdFlags.startAppEnabled) AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
        }
    }

    /**
     * Forwards the two values to DetailActivity under the same keys this activity was launched
     * with.
     */
    private void openDetail(String data, int value) {
        Intent intent = new Intent(GetActivity.this, DetailActivity.class);
        intent.putExtra("data", data); intent.putExtra("value", value); startActivity(intent);
    }

    // Tries AdMob, then Facebook, then StartApp; opens the detail screen once the ad is done.
    public void showInterstitialThenDetail(boolean isPrimary, boolean isSecondary, String data, int value) {
        // Steps are AdMob (true, any), Facebook (false, true), then StartApp (false, false).
        // Example: with admobEnabled false and a loaded Facebook ad, (true, false) becomes (false,
        // true), the ad shows, and dismissing it opens the detail screen.
        if (isPrimary) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override public void onAdClosed() { openDetail(data, value); }
                    @Override public void onAdFailedToLoad(int error) { showInterstitialThenDetail(false, true, data, value); }
                });
            } else showInterstitialThenDetail(false, true, data, value);
        } else if (isSecondary) {
            // No Facebook load is requested here; the step runs only if an interstitial is already
            // loaded, otherwise it falls through to StartApp.
            if (AdFlags.facebookEnabled && AdManager.facebookInterstitial != null && AdManager.facebookInterstitial.isAdLoaded()) {
                AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showInterstitialThenDetail(false, false, data, value); }
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onInterstitialDisplayed(Ad ad) {}
                    @Override public void onInterstitialDismissed(Ad ad) { openDetail(data, value); }
                });
            } else showInterstitialThenDetail(false, false, data, value);
        } else if (AdFlags.startAppEnabled) {
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC,
                new AdDisplayListener() {
                    // Both a hidden ad and one that could not be shown open the detail screen, so
                    // a StartApp failure still moves the user on.
                    @Override public void adHidden(com.startapp.sdk.adsbase.Ad ad) { openDetail(data, value); }
                    @Override public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adClicked(com.startapp.sdk.adsbase.Ad ad) {}
                    @Override public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) { openDetail(data, value); }
                });
        } else {
            // With StartApp disabled, reaching this step opens the detail screen directly, without
            // an ad.
            openDetail(data, value);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is deferred to the callback, so the screen closes only when
        // AdManager calls onComplete.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override public void onComplete() { GetActivity.super.onBackPressed(); }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get);

        // The containers are prepared by id, before the fields below are assigned from the same
        // ids.
        AdManager.prepareBannerContainer(this,  findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        bannerAdContainer  = findViewById(R.id.NativebannerAd);

        // Ads are requested only when AdGate.isNetworkAvailable() is true. Any exception thrown during
        // setup is dropped, so the toolbar and button are still set up. Ad callbacks run later,
        // outside this try.
        try {
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) showNativeAd(true, false);
                if (AdFlags.bottomAdEnabled) showBannerAd(true, false);
            }
        } catch (Exception ignored) {}

        // Sets the screen's toolbar with a fixed title.
        ToolbarHelper.setUp(this,"Start App");
        final Intent intent = getIntent();
        final String data = intent.getStringExtra("data");
        // Missing extras give a null data and a value of 1, which is the case when KidsActivity
        // starts this screen, since it sends no extras.
        final int value = intent.getIntExtra("value", 1);

        getDataButton = findViewById(R.id.getdata);
        getDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain starts at (false, true), the Facebook step, so the AdMob branch is not
                // reached from this button. data and value are the final locals read from the
                // launch intent.
                showInterstitialThenDetail(false, true, data, value);
            }
        });
    }
}
