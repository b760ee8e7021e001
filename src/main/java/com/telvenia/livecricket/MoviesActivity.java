/*
 * Shows a list screen with five tappable entries and two ad slots, and opens GetActivity when an
 * entry is tapped while the network is up. onCreate binds the two FrameLayout containers, has
 * AdManager prepare them, and starts one fallback chain per slot when the network is available and
 * that slot is enabled in AdFlags. Each chain is driven by two boolean flags and moves forward by
 * calling itself, either right away or from a provider's failure callback, so each slot tries at
 * most three providers. The back key goes through AdManager.showBackPressAd, and the screen closes
 * only from that call's completion callback.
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

public class MoviesActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate and read only by loadTopAd and loadBottomAd. Both must be set
     * before either loader runs, because an unset field is still null when it is passed to
     * AdManager.
     */
    FrameLayout topAdContainer, bottomAdContainer; // Ads

    private void showNoInternetDialog() {
        // A new dialog is built on every call, and because it is not cancelable, only the OK
        // button closes it. The shared dialog_nointernet layout is reused, with its image set to
        // the no-internet drawable and the tvcongrats view hidden.
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();
        Button button = dialog.findViewById(R.id.btnOk);
        dialog.findViewById(R.id.ivimg).setBackgroundResource(R.drawable.ic_nointernet);
        dialog.findViewById(R.id.tvcongrats).setVisibility(View.GONE);



        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Load top region ad with fallback logic:
     * 1) Native top (if enabled)
     * 2) admob top (if enabled)
     * 3) STARTAPP top (if enabled)
     */
    private void loadTopAd(boolean tryNativeTop, boolean tryAdmobTop) {
        // The flags pick the step: (true, anything) tries Facebook native, (false, true) tries
        // AdMob native, and (false, false) tries StartApp. onCreate enters at (true, false). For
        // example, with Facebook disabled and AdMob failing, the calls run (true, false), then
        // (false, true), then (false, false), and end at StartApp, or at nothing if StartApp is
        // off.
        if (tryNativeTop) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // This callback fires after the first call has already returned, so the
                        // next step starts asynchronously rather than as a nested call.
                        loadTopAd(false, true); // next: admob
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The placeholder is hidden only once Facebook reports a loaded ad, so
                        // after a Facebook error it is still showing when the next provider is
                        // tried.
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
                loadTopAd(false, true);
            }
        } else if (tryAdmobTop) {
            if (AdFlags.admobEnabled) {
                // Here the placeholder is hidden before the AdMob request starts, so it is gone
                // whether or not that request succeeds.
                findViewById(R.id.imgAds).setVisibility(View.GONE);

                // AdMob results come back through a Facebook NativeAdListener type. Only onError
                // acts, and it drops to the StartApp step.
                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadTopAd(false, false); // next: startapp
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
                loadTopAd(false, false);
            }
        } else {
            // This is the last step and has no further fallback. If StartApp is disabled, the top
            // slot keeps its layout state.
            if (AdFlags.startAppEnabled) {
                // StartApp draws into the imgAds view itself rather than into topAdContainer, so
                // imgAds in activity_movies must be a TextView for this call.
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * Load bottom region ad with fallback logic:
     * 1) Native bottom (if enabled)
     * 2) admob bottom (if enabled)
     * 3) STARTAPP banner (if enabled)
     */
    private void loadBottomAd(boolean tryNativeBottom, boolean tryAdmobBottom) {
        // Same three-step chain as the top slot: Facebook native banner, then AdMob banner, then
        // StartApp. Note that the bottom placeholder imgAds2 is an ImageView.
        if (tryNativeBottom) {
            // The flags map to steps in the same way as in loadTopAd, and onCreate again enters at
            // (true, false). With Facebook disabled, the call recurses at once to (false, true)
            // without waiting for any callback.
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
                // The banner view is added to bottomAdContainer as soon as it is created, before
                // any load result is known. The anonymous AdListener overrides only
                // onAdFailedToLoad, which starts the StartApp step.
                bottomAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loadBottomAd(false, false); // next: STARTAPP banner
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // StartApp renders into the imgAds2 placeholder, not into bottomAdContainer.
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    private void openGetScreen() {
        // Every list entry opens the same GetActivity with no extras, so the opened screen
        // receives nothing about which entry was tapped. This activity is not finished, so it
        // stays on the back stack.
        Intent intent = new Intent(getApplicationContext(), GetActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced: the screen closes, through finish(), only when
        // showBackPressAd calls onComplete.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every container, placeholder and list entry below
        // is looked up in activity_movies.
        setContentView(R.layout.activity_movies);

        // Toolbar (reusable)
        ToolbarHelper.setUp(this, "List");

        // Hook containers
        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bottomAdContainer = findViewById(R.id.NativebannerAd);
        // The same two views bound to the fields are passed to AdManager for preparation before
        // either loader starts.
        AdManager.prepareBannerContainer(MoviesActivity.this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(MoviesActivity.this, findViewById(R.id.NativeAdsContainer));
        // Load top & bottom ads
        try {

            // Connectivity is checked only once for ads, so if the device is offline now, this
            // screen never requests ads. Any exception from the check or from the loaders is
            // swallowed, which lets execution continue and wire the click handlers.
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


        // Clicks -> Get
        findViewById(R.id.cricket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on every tap, so a tap while offline shows the
                // dialog, and a later tap once online opens GetActivity. All five entries use this
                // same branch.
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }

            }
        });
        findViewById(R.id.football).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }
            }
        });
        findViewById(R.id.hockey).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }
            }
        });
        findViewById(R.id.tennis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }
            }
        });
        findViewById(R.id.badminton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }

            }
        });
    }
}
