/*
 * Shows a category menu with a top native ad and a bottom banner ad. Each of five category buttons
 * opens GetActivity when the network is up, or a blocking no-internet dialog when it is not.
 * onCreate prepares both ad containers, stores them in fields, then runs the top and banner
 * fallback chains only when AdGate reports a network and the slot flags are on. Both chains try
 * Facebook, then AdMob, then StartApp, calling themselves from failure callbacks with the next
 * flag pair. Back presses go through AdManager's back-press ad before normal back handling.
 */
package com.telvenia.livecricket;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class PremiumActivity extends AppCompatActivity {

    FrameLayout topAdContainer, bannerAdContainer;

    /**
     * Not cancelable, so only the OK button closes it. It reuses a shared dialog layout, swapping
     * in the no-internet image and hiding the tvcongrats text.
     */
    private void showNoInternetDialog() {
        Dialog dialog = new Dialog(PremiumActivity.this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();
        Button btnOk = dialog.findViewById(R.id.btnOk);
        View ivimg = dialog.findViewById(R.id.ivimg);
        ivimg.setBackgroundResource(R.drawable.ic_nointernet);
        TextView textView = dialog.findViewById(R.id.tvcongrats);
        textView.setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { dialog.dismiss(); } });
    }

    /**
     * (true, any) Facebook native, (false, true) AdMob native, (false, false) StartApp into the
     * placeholder; this is the reverse of the first two steps in the verification screen's top
     * chain.
     */
    private void showTopAd(boolean tryFacebook , boolean tryAdmobNext) {
        if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    // The placeholder is hidden only on a Facebook load; in the AdMob step it is
                    // hidden before the request because that listener's onAdLoaded is empty.
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError adError) { showTopAd(false, true); }
                });
            } else { showTopAd(false, true); }
        } else if (tryAdmobNext) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(Ad ad) {}
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError adError) { showTopAd(false, false); }
                });
            } else { showTopAd(false, false); }
        } else {

            // Final step with no fallback; with StartApp off, the placeholder image stays.
            if (AdFlags.startAppEnabled) {
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * Same order and flag meaning as showTopAd, targeting bannerAdContainer and imgAds2.
     */
    private void showBannerAd(boolean tryFacebook , boolean tryAdmobNext) {
        if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bannerAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(Ad ad) { findViewById(R.id.imgAds2).setVisibility(View.GONE); }
                    @Override public void onAdClicked(Ad ad) {}
                    @Override public void onLoggingImpression(Ad ad) {}
                    @Override public void onMediaDownloaded(Ad ad) {}
                    @Override public void onError(Ad ad, AdError adError) { showBannerAd(false, true); }
                });
            } else { showBannerAd(false, true); }
        } else if (tryAdmobNext) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is inserted right away; only its load failure is handled,
                // moving on to StartApp.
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
     * Does not finish this screen, so back from GetActivity returns to the menu.
     */
    private void openGetActivity() {
        startActivity(new Intent(getApplicationContext(), GetActivity.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only from AdManager's onComplete callback.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override public void onComplete() {
                PremiumActivity.super.onBackPressed();
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // Prepare the containers, then store them in fields, then request ads, because the chain
        // methods read the fields.
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bannerAdContainer = findViewById(R.id.NativebannerAd);
        // Exceptions from the network check or from starting the chains are swallowed, so the menu
        // still opens.
        try {
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) showTopAd(true, false);
                if (AdFlags.bottomAdEnabled) showBannerAd(true, false);
            }
        } catch (Exception ignored) {}

        // The toolbar title here is "List".
        ToolbarHelper.setUp(this, "List");

        // Each of the five buttons checks the network at click time, so a connection lost after
        // the screen opened still brings up the dialog. All five open the same GetActivity with no
        // extras.
        findViewById(R.id.newdisney).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity(); } });
        findViewById(R.id.originals).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity(); } });
        findViewById(R.id.hitmovies).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity(); } });
        findViewById(R.id.tranding).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity(); } });
        findViewById(R.id.adventure).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (!AdGate.isNetworkAvailable()) showNoInternetDialog(); else openGetActivity(); } });

    }
}
