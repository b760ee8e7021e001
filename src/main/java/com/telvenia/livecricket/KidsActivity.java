/*
 * Shows a list screen with five entries, a top native ad and a bottom banner ad. The ad methods
 * step through the networks by re-entering themselves from failure callbacks, using a flag pair to
 * select each step. Each entry checks the network again when it is tapped: it either starts
 * GetActivity or shows a dialog that only its OK button can close. The ad container fields are set
 * in onCreate before any ad call, and the back press is routed through AdManager before the
 * activity goes back.
 */
package com.telvenia.livecricket;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;

/**
 * List screen whose five entries open GetActivity when AdGate.isNetworkAvailable() is true and show a
 * dialog otherwise.
 */
public class KidsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any ad method runs; the ad calls pass them to AdManager.
     */
    FrameLayout nativeAdsContainer, bannerAdContainer;

    /**
     * Builds the dialog each time it is called; the layout is set first so that
     * dialog.findViewById can reach btnOk, ivimg and tvcongrats.
     */
    private void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        // A transparent colour lets the dialog layout's own shape show instead of the default
        // window background.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        // Back presses and outside taps are ignored, so btnOk is the only way to dismiss the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        Button btnOk = dialog.findViewById(R.id.btnOk);
        View ivimg = dialog.findViewById(R.id.ivimg);
        ivimg.setBackgroundResource(R.drawable.ic_nointernet);
        // The same dialog layout has a congratulations line; it is hidden for this no-network use.
        dialog.findViewById(R.id.tvcongrats).setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.dismiss(); }
        });
    }

    // Falls back from Facebook to AdMob to StartApp.
    private void showNativeAd(boolean isPrimary, boolean isSecondary) {
        // (true, any) tries Facebook, (false, true) tries AdMob and (false, false) tries StartApp.
        // Each failure callback re-enters with the next pair, so at most one request is made per
        // step.
        if (isPrimary) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, nativeAdsContainer, new NativeAdListener() {
                    // The imgAds placeholder stays visible until Facebook reports a loaded ad.
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onError(Ad ad, AdError error) { showNativeAd(false, true); }
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                });
            } else showNativeAd(false, true);
        } else if (isSecondary) {
            if (AdFlags.admobEnabled) {
                // The placeholder is hidden as soon as the AdMob step starts, before any load
                // result.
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
            // imgAds must be a TextView in the layout for this call to succeed.
            if (AdFlags.startAppEnabled) AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
        }
    }

    // Falls back from Facebook to AdMob to StartApp.
    private void showBannerAd(boolean isPrimary, boolean isSecondary) {
        // Mirrors showNativeAd with the bottom container and the imgAds2 placeholder; the AdMob
        // step builds a banner view and adds it to the container.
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
                bannerAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    // A failed AdMob banner moves on to the StartApp step.
                    @Override public void onAdFailedToLoad(int error) { showBannerAd(false, false); }
                }));
            } else showBannerAd(false, false);
        } else {
            // imgAds2 must be an ImageView in the layout for this call to succeed.
            if (AdFlags.startAppEnabled) AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
        }
    }

    /**
     * No extras are attached, so GetActivity reads a null data and the default value of 1.
     */
    private void openGetActivity() {
        startActivity(new Intent(getApplicationContext(), GetActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The real back action runs only inside onComplete, after AdManager's back-press ad flow.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override public void onComplete() { KidsActivity.super.onBackPressed(); }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids);
        ToolbarHelper.setUp(this, "List");

        // Both containers are prepared by id before the fields are read, and the fields are set
        // before any ad request.
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        bannerAdContainer  = findViewById(R.id.NativebannerAd);

        try {
            // Ads load only when AdGate.isNetworkAvailable() is true. Exceptions during setup are dropped,
            // so the click listeners below are still registered.
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) showNativeAd(true, false);
                if (AdFlags.bottomAdEnabled) showBannerAd(true, false);
            }
        } catch (Exception ignored) {}

        // Each of the five entries repeats the same check at tap time rather than using the result
        // from onCreate, so losing the connection after the screen opens still leads to the
        // dialog.
        findViewById(R.id.newprimium).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Example: with no connection at tap time the dialog appears and nothing is
                // started; once the connection is back, the same tap opens GetActivity.
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity();
            }
        });
        findViewById(R.id.uppremium).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity();
            }
        });
        findViewById(R.id.oscar).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity();
            }
        });
        findViewById(R.id.imdb).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity();
            }
        });
        findViewById(R.id.emmy).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity();
            }
        });
    }
}
