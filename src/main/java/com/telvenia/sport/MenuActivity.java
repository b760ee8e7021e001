/*
 * Runs the start menu: two ad slots filled through provider fallback chains, a progress area
 * swapped for the buttons after two seconds, and buttons to start, share the app, or open the
 * developer's store page. The start button checks the network, then shows a no-internet dialog,
 * runs showAdThenOpen when AdSettings.interstitialEnabled is set, or opens SmenuActivity directly.
 * showAdThenOpen tries AdMob, Facebook and StartApp interstitials in turn, moving on when a flag
 * is off or a load fails. loadTopAd and loadBottomAd fill NativeAdsContainer and NativebannerAd in
 * the same stepwise way, each with its own provider order.
 */
package com.telvenia.sport;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.telvenia.livecricket.R;
import com.telvenia.livecricket.SmenuActivity;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import lib.common.app.config.AdSettings;

public class MenuActivity extends AppCompatActivity {
    /**
     * promoButtons starts invisible and progressLayout visible. The delayed task in onCreate swaps
     * them.
     */
    LinearLayout promoButtons;
    LinearLayout progressLayout;

    /**
     * Both containers are set in onCreate before any ad load, and their callbacks add views to
     * them.
     */
    FrameLayout adContainer;
    FrameLayout bannerContainer;

    /**
     * The booleans encode the provider step: (true, any) for AdMob, (false, true) for Facebook,
     * (false, false) for StartApp. A disabled flag or an onError callback recurses into the next
     * step, and StartApp ends the chain. Example: with both AdMob and Facebook off,
     * loadTopAd(true, false) calls (false, true), then (false, false), and shows a StartApp native
     * ad in imgAds if that flag is on.
     */
    private void loadTopAd(boolean first, boolean second) {
        if (first) {
            if (AdFlags.admobEnabled) {
                // imgAds is hidden before the AdMob request completes, so it stays hidden even
                // when AdMob errors and the chain falls through.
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
                                // On the Facebook step the placeholder is hidden only on a
                                // successful load.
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
                AdManager.showStartAppNative(this, findViewById(R.id.imgAds));
            }
        }
    }

    /**
     * The bottom slot uses a different order: Facebook native banner, then AdMob banner, then
     * StartApp banner.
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
                // imgAds2 is hidden as soon as the AdMob step starts, before the banner result is
                // known.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The banner view is attached immediately. Only its onAdFailedToLoad callback moves
                // on to StartApp.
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
                // The last fallback. If StartApp is off too, the slot gets no ad.
                AdManager.showStartAppBanner(this, findViewById(R.id.imgAds2));
            }
        }
    }

    private void openNextScreen() {
        // SmenuActivity is started with the application context and no extras.
        startActivity(new Intent(getApplicationContext(), SmenuActivity.class));
    }

    /**
     * Interstitial chain using the same two-flag encoding as loadTopAd. AdMob opens the next
     * screen on onAdClosed and falls through on onAdFailedToLoad. Facebook opens it on dismissal
     * and falls through on onError. StartApp opens it whether the ad was hidden or never
     * displayed. With all three flags off, the final else opens SmenuActivity without an ad.
     */
    public void showAdThenOpen(boolean first, boolean second) {
        if (first) {
            if (AdFlags.admobEnabled) {
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {

                        openNextScreen();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        showAdThenOpen(false, true);

                    }
                });
            } else {

                showAdThenOpen(false, true);

            }
        } else if (second) {
            if (AdFlags.facebookEnabled) {
                // The static Facebook interstitial in AdManager is used only when it exists and
                // reports loaded. Otherwise the chain skips straight to StartApp.
                InterstitialAd interstitialAd = AdManager.facebookInterstitial;
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

                    showAdThenOpen(false, false);

                } else {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            openNextScreen();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                            showAdThenOpen(false, false);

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

                showAdThenOpen(false, false);

            }
        } else if (AdFlags.startAppEnabled) {
            // AUTOMATIC mode is passed to AdManager for the StartApp interstitial. Both of its end
            // callbacks continue to the next screen.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openNextScreen();
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openNextScreen();
                }
            });
        } else {

            openNextScreen();

        }
    }

    /**
     * Builds a dialog that cannot be cancelled with back or by tapping outside, so the OK button
     * is the only way to close it. It reuses a layout with an image and a title, swapping in the
     * no-internet drawable and hiding the title view.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        // The window background is replaced with the transparent_dialog color, so the layout's own
        // background sets the visible shape.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        dialog.setCancelable(false);
        dialog.show();
        // The views are looked up after show(), once the dialog's content view is in place.
        Button btnOk = dialog.findViewById(R.id.btnOk);
        View ivimg = dialog.findViewById(R.id.ivimg);

        ivimg.setBackgroundResource(R.drawable.ic_nointernet);
        View title = dialog.findViewById(R.id.tvcongrats);
        title.setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when AdManager calls onComplete, so the activity stays open
        // until then.
        AdManager.showBackPressAd(this, true, false, new AdManager.AdCallback() {
            @Override
            public void onComplete() {
                MenuActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // Both containers are prepared through AdManager before the fields below are assigned and
        // any ad is requested.
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));

        adContainer = findViewById(R.id.NativeAdsContainer);
        bannerContainer = findViewById(R.id.NativebannerAd);
        // Exceptions from the network check or the ad loaders are ignored, so the rest of the menu
        // setup always continues.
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

        promoButtons = findViewById(R.id.ll_promo_buttons);
        promoButtons.setVisibility(View.INVISIBLE);
        progressLayout = findViewById(R.id.ll_progress);
        // After 2000 ms the progress area is removed and the buttons appear. The Handler is
        // created on the main thread, so the Runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
                promoButtons.setVisibility(View.VISIBLE);
            }
        }, 2000);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a network the no-internet dialog shows and nothing opens. With a
                // network, the interstitial setting decides between the ad chain and a direct
                // open.
                if (!AdGate.isNetworkAvailable()) {

                    showNoInternetDialog();

                } else if (AdSettings.interstitialEnabled) {

                    // The menu starts the chain at the AdMob step, (true, false).
                    showAdThenOpen(true, false);

                } else {

                    openNextScreen();

                }
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The shared text is the store listing address built from this app's package
                    // name.
                    intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    // Any exception while sharing, such as no app being able to handle the
                    // chooser, is ignored, so the tap simply does nothing.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception ignored) {
                }
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String devPubName = getResources().getString(R.string.dev_pub_name);
                    // The developer page address is built from the dev_pub_name string resource. A
                    // failure to start the activity is caught and only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + devPubName));
                    // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
