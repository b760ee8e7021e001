/*
 * Shows a list of channel tiles, each opening GetActivity when a network connection is reported
 * and a non-cancelable no-internet dialog when it is not. Around the list sit a top and a bottom
 * ad slot. Both slots use a chain that tries Facebook, then AdMob, then a StartApp link,
 * re-calling the slot method with cleared flags whenever a network is disabled or reports an
 * error. onCreate stores the slot containers in fields before the chains start, and back presses
 * pass through AdManager before the screen closes.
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

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;

public class FeaturedActivity extends AppCompatActivity {

    // =====================================================================
    // NO INTERNET DIALOG
    // =====================================================================
    private void showNoInternetDialog() {
        // Each call builds and shows a new Dialog in the PopupDialog style; only the OK listener
        // keeps a reference to it.
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        // The window background is replaced with the transparent_dialog colour, so the dialog
        // layout's own views set its look.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        // Back presses and outside touches do not close it, so the OK button is the only way out.
        dialog.setCancelable(false);
        dialog.show();
        // These lookups run on the dialog after setContentView, so they resolve inside
        // dialog_nointernet, not the activity layout.
        Button btnOk = dialog.findViewById(R.id.btnOk);
        View ivimg = dialog.findViewById(R.id.ivimg);
        // The shared dialog layout is adapted for the offline case: its image is set to the
        // no-internet drawable and tvcongrats is hidden.
        ivimg.setBackgroundResource(R.drawable.ic_nointernet);
        TextView tvcongrats = dialog.findViewById(R.id.tvcongrats);
        tvcongrats.setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // ---- Ad containers ----
    FrameLayout topAdContainer;
    /**
     * Both fields are assigned in onCreate before the ad chains start; showTopAd and showBottomAd
     * read them from here.
     */
    FrameLayout bottomAdContainer;

    // =====================================================================
    // NATIVE AD (TOP BANNER)
    // If Facebook fails → try AdMob
    // If AdMob fails → show StartApp text link
    // =====================================================================
    private void showTopAd(boolean tryFacebook, boolean tryAdmob) {
        // Unlike the detail screens, this top chain starts at Facebook: (true, x) is Facebook,
        // (false, true) is AdMob and (false, false) is StartApp. With Facebook disabled,
        // showTopAd(true, false) calls showTopAd(false, true) at once.
        if (tryFacebook) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    @Override public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Hide placeholder image when FB ad loads
                        findViewById(R.id.imgAds)
                            .setVisibility(View.GONE);
                    }
                    @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        showTopAd(false, true);
                    }
                    @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                    @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
                });
            } else {
                showTopAd(false, true);
            }
        } else if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                // The AdMob stage hides the placeholder as soon as it starts, before any load
                // result.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override public void onMediaDownloaded(com.facebook.ads.Ad ad) {}
                    @Override public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        // Only onError advances to StartApp; a loaded AdMob ad ends the chain.
                        showTopAd(false, false);
                    }
                    @Override public void onAdLoaded(com.facebook.ads.Ad ad) {}
                    @Override public void onAdClicked(com.facebook.ads.Ad ad) {}
                    @Override public void onLoggingImpression(com.facebook.ads.Ad ad) {}
                });
            } else {
                showTopAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // imgAds must be a TextView in this layout for this call.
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
        // Same order as the top slot; each disabled network or error callback re-calls with the
        // next stage's flags, e.g. a Facebook onError calls showBottomAd(false, true).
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
                // Hidden at the start of the AdMob stage, whether or not the banner later loads.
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
    // OPEN GET ACTIVITY
    // =====================================================================
    private void openGetScreen() {
        // Starts GetActivity with no extras through the application context, so the screen opened
        // does not depend on which tile was tapped.
        Intent i = new Intent(getApplicationContext(), GetActivity.class);
        startActivity(i);
    }

    // =====================================================================
    // BACK PRESSED
    // =====================================================================
    @Override
    public void onBackPressed() {
        // The default back action runs only from onComplete, so AdManager.showBackPressAd decides
        // whether the screen closes.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                // The qualified super reaches the activity's default back handling from inside the
                // anonymous callback.
                FeaturedActivity.super.onBackPressed();
            }
        });
    }

    // =====================================================================
    // ON CREATE
    // =====================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured);

        // Preload native ads into container views
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));
        // The fields are set after the containers are prepared and before the ad chains below are
        // started.
        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bottomAdContainer = findViewById(R.id.NativebannerAd);

        // Show native ads on launch
        try {
            // Checked once at launch; offline, no ad chain starts and the placeholders stay as
            // laid out. Exceptions from starting ads are swallowed so the toolbar and tile
            // listeners are still set up.
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    showTopAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    showBottomAd(true, false);
                }
            }
        } catch (Exception e) {
            // Ad load errors are ignored
        }
        // Toolbar setup comes after the ad block, so it runs even when starting an ad throws.
        ToolbarHelper.setUp(this, "List");

        // Channel clicks → open GetActivity (no ad interstitial), or show the no-internet dialog
        findViewById(R.id.lifeok).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // AdGate.isNetworkAvailable() is read again at tap time, not cached from onCreate, so a
                // state change after launch shows up on the next tap.
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                } else {
                    openGetScreen();
                }
            }
        });

        // Same offline check and destination as the lifeok tile.
        findViewById(R.id.starplus).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                } else {
                    openGetScreen();
                }
            }
        });

        // Like every tile, it checks the network afresh on each tap, then shows the dialog or
        // opens GetActivity.
        findViewById(R.id.starbharat).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                } else {
                    openGetScreen();
                }
            }
        });

        // A tap while offline shows a new dialog each time, as with the other tiles.
        findViewById(R.id.starmaa).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                } else {
                    openGetScreen();
                }
            }
        });

        // The last tile follows the same pattern; a new tile added to the layout needs its own
        // listener like this one to open anything.
        findViewById(R.id.asianet).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                } else {
                    openGetScreen();
                }
            }
        });
    }
}
