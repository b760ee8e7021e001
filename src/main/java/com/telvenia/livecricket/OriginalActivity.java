/*
 * Shows a list screen with five entries, each of which opens GetActivity when tapped while the
 * network is available and otherwise shows a no-internet dialog. Two ad slots, a native area at
 * the top and a banner area at the bottom, are filled by recursive fallback chains. The chains are
 * started from onCreate only when the network is up and the slot's AdFlags switch is on. Both
 * chains read the two FrameLayout fields, so the fields are assigned in onCreate before the chains
 * start. The back key is routed through AdManager.showBackPressAd before the normal back behaviour
 * runs.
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

public class OriginalActivity extends AppCompatActivity {
    /**
     * Both fields are null until onCreate assigns them, and the loaders pass them straight to
     * AdManager.
     */
    FrameLayout topAdContainer, bottomAdContainer;
    private void showNoInternetDialog() {
        // A new non-cancelable dialog is built on each call, so only its OK button dismisses it.
        // The generic dialog layout is adapted by swapping in the no-internet image and hiding
        // tvcongrats.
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


    // Loads the top ad: Native (FB) -> AdMob -> StartApp
    private void loadTopAd(boolean tryNative, boolean tryAdmob) {
        // The flag pair encodes the step: true starts at Facebook, (false, true) is AdMob and
        // (false, false) is StartApp. Each error callback or disabled flag calls again with the
        // next pair, so the recursion ends after the StartApp step.
        if (tryNative) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {}

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadTopAd(false, true); // Next: AdMob
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The placeholder is removed only after a Facebook ad actually loads.
                        // After a Facebook error it is still visible when AdMob is tried.
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
            } else {
                loadTopAd(false, true);
            }
        } else if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                // For AdMob, the placeholder is hidden before the request's outcome is known.
                findViewById(R.id.imgAds).setVisibility(View.GONE);

                AdManager.showAdmobNative(this, topAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {}

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed AdMob native request ends at StartApp, and that step makes no
                        // further recursive call.
                        loadTopAd(false, false); // Next: StartApp
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {}

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
            } else {
                loadTopAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // StartApp targets the imgAds placeholder itself rather than topAdContainer.
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    // Loads the bottom ad: Native (FB) -> AdMob Banner -> StartApp
    private void loadBottomAd(boolean tryNative, boolean tryAdmob) {
        // This follows the same flag encoding as loadTopAd. onCreate calls with (true, false); for
        // example, when both Facebook and AdMob are disabled, the call reaches (false, false)
        // after two immediate recursive calls.
        if (tryNative) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner(this, bottomAdContainer, new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {}

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loadBottomAd(false, true); // Next: AdMob Banner
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
            } else {
                loadBottomAd(false, true);
            }
        } else if (tryAdmob) {
            if (AdFlags.admobEnabled) {
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner is attached to bottomAdContainer right away. Only a load
                // failure moves the chain on; success needs no callback here.
                bottomAdContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int code) {
                        // Next: StartApp banner
                        loadBottomAd(false, false);
                    }
                }));
            } else {
                loadBottomAd(false, false);
            }
        } else {
            if (AdFlags.startAppEnabled) {
                // imgAds2 is used as an ImageView, unlike the TextView for imgAds.
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    private void openGetScreen() {
        // Each entry opens the same GetActivity with no extras, and this activity remains
        // underneath it on the back stack.
        Intent intent = new Intent(getApplicationContext(), GetActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The qualified OriginalActivity.super is required because a bare super inside the
        // anonymous callback would refer to the callback's own supertype, not to
        // AppCompatActivity. The normal back handling runs only when showBackPressAd reports
        // completion.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override public void onComplete() { OriginalActivity.super.onBackPressed(); }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below comes from activity_original, so the layout is set first.
        setContentView(R.layout.activity_original);

        ToolbarHelper.setUp(this, "List");
        // Here the containers are prepared before the fields are assigned. Either order works, as
        // long as both happen before the loaders below.
        AdManager.prepareBannerContainer(OriginalActivity.this, findViewById(R.id.NativebannerAd));
        AdManager.prepareNativeContainer(OriginalActivity.this, findViewById(R.id.NativeAdsContainer));

        topAdContainer = findViewById(R.id.NativeAdsContainer);
        bottomAdContainer = findViewById(R.id.NativebannerAd);

        try {

            // Ads are requested only if the network is available at creation time; nothing retries
            // later. Exceptions are ignored so that the list handlers below still get attached.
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

        findViewById(R.id.aajtak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked on each tap rather than reusing the onCreate result, so
                // coming back online between taps is picked up. All five entries use this same
                // branch.
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }


            }
        });
        findViewById(R.id.abpasmita).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }

            }
        });
        findViewById(R.id.sportnews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }

            }
        });
        findViewById(R.id.politics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AdGate.isNetworkAvailable()) {
                    showNoInternetDialog();
                }else {
                    openGetScreen();
                }

            }
        });
        findViewById(R.id.livenews).setOnClickListener(new View.OnClickListener() {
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
