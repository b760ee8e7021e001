/*
 * Shows six category tiles and makes each tap go through a chain of interstitial ad networks
 * before it opens the matching category screen. Taps enter the chain at the Facebook stage and
 * fall back to StartApp. When the network is up and AdFlags allow, onCreate also fills a top
 * native slot (AdMob, then Facebook, then StartApp) and a bottom banner slot (Facebook, then
 * AdMob, then StartApp). Each chain is one method that calls itself with a pair of booleans naming
 * the next stage whenever a stage is off or fails. Every choice reads static flags in AdFlags and
 * shared ad objects in AdManager, so the result depends on state set outside this activity.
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

/**
 * Screen activity that ties the layout's category images to ad-gated navigation and hosts two ad
 * slots whose placeholders are imgAds and imgAds2.
 */
public class ListActivity extends AppCompatActivity {

    /**
     * Tile views found in onCreate; each gets a click listener that starts an interstitial chain
     * rather than opening its screen directly.
     */
    ImageView featuredView;
    ImageView kidsView;
    ImageView moviesView;
    ImageView originalView;
    ImageView premiumView;
    ImageView tvshowsView;
    /**
     * Target of the top native waterfall. It is assigned in onCreate before showNativeAd runs,
     * because every stage of that method reads this field.
     */
    FrameLayout nativeAdsContainer;

    /**
     * Target of the bottom banner waterfall; the AdMob stage adds a banner view straight into it.
     */
    FrameLayout nativeBannerContainer;

    @Override
    public void onBackPressed() {
            // The real back action runs only inside onComplete, so the activity stays open until
            // AdManager calls back.
            AdManager.showBackPressAd(ListActivity.this,true  , false,new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    // The qualified ListActivity.super is required because a bare super inside the
                    // anonymous AdCallback would refer to the callback's own supertype, not to the
                    // activity.
                    ListActivity.super.onBackPressed();
                }
            });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        // AdManager receives the containers by direct lookup here, before the fields below are
        // set, so this call does not depend on field order.
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));
        AdManager.prepareBannerContainer(this, findViewById(R.id.NativebannerAd));
        nativeAdsContainer = findViewById(R.id.NativeAdsContainer);
        nativeBannerContainer = findViewById(R.id.NativebannerAd);
        // The try block catches only exceptions thrown synchronously while the ad requests start.
        // Toolbar setup and click wiring below still run if ad setup throws; failures reported
        // later through listeners are not caught here.
        try {
            // With no network, neither slot is requested and both placeholder images stay visible.
            if (AdGate.isNetworkAvailable()) {
                if (AdFlags.topAdEnabled) {
                    // (true, false) enters the native chain at its AdMob stage, so all three
                    // networks can be tried for the top slot.
                    showNativeAd(true, false);
                }
                if (AdFlags.bottomAdEnabled) {
                    // (true, false) enters the banner chain at its Facebook stage, which is the
                    // first stage in that method.
                    showNativeBanner(true, false);
                }
            }
        } catch (Exception e){}

        // Runs after the ad block and does not depend on whether an ad loaded.
        ToolbarHelper.setUp(this,"List");

        featuredView = findViewById(R.id.featured);
        kidsView = findViewById(R.id.kids);
        moviesView = findViewById(R.id.movies);
        originalView = findViewById(R.id.original);
        premiumView = findViewById(R.id.primium);
        tvshowsView = findViewById(R.id.tvshows);
        featuredView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps pass primary = false and secondary = true, so the AdMob stage is skipped and
                // the waterfall starts at Facebook. For example, with Facebook and StartApp both
                // disabled, the pair becomes (false, false), StartApp is found off, and
                // FeaturedActivity opens with no ad.
                onFeaturedClicked(false, true, "coutlai", 1);
            }
        });
        // Follows the featured tap's (false, true) pattern. The string and int pass unchanged
        // through the handler's fallback recursion to openKids.
        kidsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKidsClicked(false, true, "coutlai", 2);
            }
        });
        // Same entry pair as the other tiles, routed to the movies chain with int 3.
        moviesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoviesClicked(false, true, "coutlai", 3);
            }
        });
        // Entry pair (false, true) again; the original chain ends in openOriginal.
        originalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOriginalClicked(false, true, "coutlai", 1);
            }
        });
        // Entry pair (false, true); the premium chain ends in openPremium.
        premiumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPremiumClicked(false, true, "coutlai", 2);
            }
        });
        // Entry pair (false, true); the tvshows chain ends in openTvshows.
        tvshowsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTvshowsClicked(false, true, "coutlai", 3);
            }
        });
    }
    /**
     * Terminal step of the featured chain. Every ending of onFeaturedClicked that does not recurse
     * lands here, including the case with no ad shown.
     */
    private void openFeatured(String data, int value) {
        startActivity(new Intent(this, FeaturedActivity.class));
    }


    /**
     * Terminal step of onKidsClicked.
     */
    private void openKids(String data, int value) {
        startActivity(new Intent(this, KidsActivity.class));
    }

    /**
     * Terminal step of onMoviesClicked.
     */
    private void openMovies(String data, int value) {
        startActivity(new Intent(this, MoviesActivity.class));
    }

    /**
     * Terminal step of onOriginalClicked.
     */
    private void openOriginal(String data, int value) {
        startActivity(new Intent(this, OriginalActivity.class));
    }

    /**
     * Terminal step of onPremiumClicked.
     */
    private void openPremium(String data, int value) {
        startActivity(new Intent(this, PremiumActivity.class));
    }

    /**
     * Terminal step of onTvshowsClicked.
     */
    private void openTvshows(String data, int value) {
        startActivity(new Intent(this, TvshowsActivity.class));
    }
    // Falls back through the ad networks: first, second, then the last one.
    private void showNativeAd(boolean primary, boolean secondary) {
        // The pair picks the stage: (true, x) is AdMob, (false, true) is Facebook and (false,
        // false) is StartApp. Each failure moves one stage later, so there are at most three calls
        // per request. For example, with AdMob off and Facebook failing, the calls run (true,
        // false), then (false, true), then (false, false).
        if (primary) {
            if (AdFlags.admobEnabled) {
                // The AdMob stage hides the placeholder as soon as it starts, before any load
                // result. The Facebook stage below waits for onAdLoaded instead.
                findViewById(R.id.imgAds).setVisibility(View.GONE);
                AdManager.showAdmobNative( this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A load error moves to the Facebook stage through a fresh call rather
                        // than a loop.
                        showNativeAd(false, true);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });
            } else {
                // AdMob off: skip straight to the Facebook stage without making a request.
                showNativeAd(false, true);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNative( this, nativeAdsContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The placeholder is hidden only once a Facebook native ad has actually
                        // loaded, so on failure it stays visible for the StartApp stage.
                        findViewById(R.id.imgAds).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook failure falls to the final StartApp stage.
                        showNativeAd(false, false);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });
            } else {
                // Facebook off: go straight to the StartApp stage.
                showNativeAd(false, false);
            }
        } else if (AdFlags.startAppEnabled) {
            // The last stage draws into the placeholder view itself, not the container. If
            // StartApp is off too, nothing is requested and the method returns.
            AdManager.showStartAppNative( this, findViewById(R.id.imgAds));
        }
    }


    /**
     * Same stage-pair scheme as showNativeAd with the first two networks swapped: (true, x) is
     * Facebook, (false, true) is AdMob and (false, false) is StartApp. The target is
     * nativeBannerContainer and the placeholder is imgAds2.
     */
    private void showNativeBanner(boolean primary, boolean secondary) {
        if (primary) {
            if (AdFlags.facebookEnabled) {
                AdManager.showFacebookNativeBanner( this, nativeBannerContainer, new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // imgAds2 is hidden only after the Facebook banner loads, so a failed
                        // request leaves the placeholder for later stages.
                        findViewById(R.id.imgAds2).setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook banner failure moves to the AdMob stage.
                        showNativeBanner(false, true);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }
                });
            } else {
                // Facebook off: the banner starts at the AdMob stage instead.
                showNativeBanner(false, true);
            }
        } else if (secondary) {
            if (AdFlags.admobEnabled) {
                // As in the native AdMob stage, the placeholder is hidden before the request
                // result is known.
                findViewById(R.id.imgAds2).setVisibility(View.GONE);
                // The AdMob banner view is created and added to the container at once. When its
                // load fails, the chain moves on, and the view is not removed here.
                nativeBannerContainer.addView(AdManager.createAdmobBanner(this, new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // An AdMob load failure falls to the StartApp stage.
                        showNativeBanner(false, false);
                    }
                }));
            } else {
                // AdMob off: skip to StartApp.
                showNativeBanner(false, false);
            }
        } else if (AdFlags.startAppEnabled) {
            // The final banner stage uses imgAds2 directly; with StartApp off, the slot gets no
            // ad.
            AdManager.showStartAppBanner( this, findViewById(R.id.imgAds2));
        }
    }
    /**
     * Shows at most one interstitial, then opens FeaturedActivity. primary picks the AdMob stage,
     * secondary the Facebook stage, and neither picks the StartApp stage. A failing stage calls
     * back in with the next pair, (true, x) to (false, true) to (false, false), so the recursion
     * ends within three steps. Every branch that does not recurse ends in openFeatured, so the tap
     * navigates unless an ad SDK never calls back.
     */
    public void onFeaturedClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // On this path, only closing the AdMob ad opens the screen. A load failure hands
                // off to the Facebook stage.
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openFeatured(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Moves to the Facebook stage with the same data and value, so the
                        // eventual openFeatured gets the tap's original arguments.
                        onFeaturedClicked(false, true, data, value);
                    }
                });
            } else {
                onFeaturedClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // The shared interstitial is read once into a local, so the null check and
                // isAdLoaded test the same object even if AdManager replaces its field.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                // Facebook is shown only when an ad has already loaded. Otherwise the chain moves
                // on at once instead of waiting for a load.
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial( this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A display error falls to the StartApp stage rather than opening the
                            // screen directly.
                            onFeaturedClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Navigation waits until the user dismisses the Facebook ad.
                            openFeatured(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // No loaded Facebook ad (null or not ready): go straight to the StartApp
                    // stage.
                    onFeaturedClicked(false, false, data, value);
                }
            } else {
                onFeaturedClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // AUTOMATIC mode is passed through to AdManager; this listener only cares whether the
            // ad was hidden or never shown.
            AdManager.showStartAppInterstitial( this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    // Navigation follows the StartApp ad closing.
                    openFeatured(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    // The screen opens even when StartApp shows nothing, so an ad that fails to
                    // appear does not block the tap.
                    openFeatured(data, value);
                }
            });
        } else {
            // All three networks were off or skipped, so the screen opens at once with no ad.
            openFeatured(data, value);
        }
    }




    /**
     * Copy of the onFeaturedClicked chain with the same stage pairs and fallbacks, ending in
     * openKids. A change to the ad order here must be made in all six click handlers to keep the
     * tiles consistent.
     */
    public void onKidsClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // AdMob stage: closing opens kids, and a load failure moves to the Facebook stage.
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openKids(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onKidsClicked(false, true, data, value);
                    }
                });
            } else {
                onKidsClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // Local copy of the shared Facebook interstitial, tested for null and loaded state
                // before use.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook display error falls to StartApp instead of opening
                            // directly.
                            onKidsClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openKids(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // No ready Facebook ad: skip to StartApp without waiting.
                    onKidsClicked(false, false, data, value);
                }
            } else {
                onKidsClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // StartApp stage: hidden and not-displayed both open kids, so this stage always ends
            // in navigation unless the SDK never calls back.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openKids(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openKids(data, value);
                }
            });
        } else {
            // Every network off or skipped: open kids immediately.
            openKids(data, value);
        }
    }

    /**
     * Same three-stage chain as the featured handler, ending in openMovies. Taps enter with
     * (false, true), so only calls from elsewhere with primary true reach the AdMob branch.
     */
    public void onMoviesClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // AdMob closed opens movies; a load failure re-enters at (false, true).
                AdManager.showAdmobInterstitial( this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openMovies(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onMoviesClicked(false, true, data, value);
                    }
                });
            } else {
                onMoviesClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // Reads the interstitial that AdManager holds, which is shared by all six
                // handlers, so one tap's use can change what the next tap finds loaded.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook error falls to the StartApp stage with unchanged
                            // arguments.
                            onMoviesClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openMovies(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // Facebook ad absent or not loaded: go to StartApp.
                    onMoviesClicked(false, false, data, value);
                }
            } else {
                onMoviesClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // The last network stage; both listener outcomes that matter open movies.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openMovies(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openMovies(data, value);
                }
            });
        } else {
            // No network enabled: open movies without an ad.
            openMovies(data, value);
        }
    }

    /**
     * Same chain again, ending in openOriginal. Recursion depth is bounded at three because each
     * call clears primary, then secondary.
     */
    public void onOriginalClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // AdMob closed opens original; a failure moves to Facebook.
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openOriginal(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onOriginalClicked(false, true, data, value);
                    }
                });
            } else {
                onOriginalClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // Snapshot of the shared Facebook interstitial for the null and loaded checks.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook error hands off to StartApp.
                            onOriginalClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openOriginal(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // Nothing ready from Facebook: StartApp next.
                    onOriginalClicked(false, false, data, value);
                }
            } else {
                onOriginalClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // StartApp stage: hidden or not displayed, the screen opens either way.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openOriginal(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openOriginal(data, value);
                }
            });
        } else {
            // All stages off: open original directly.
            openOriginal(data, value);
        }
    }

    /**
     * Same chain, ending in openPremium, with identical flag checks against AdFlags at call time.
     */
    public void onPremiumClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // AdMob closed opens premium; a load failure moves to the Facebook stage.
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openPremium(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onPremiumClicked(false, true, data, value);
                    }
                });
            } else {
                onPremiumClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // Local copy of the shared interstitial so both checks see one object.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook error falls through to StartApp.
                            onPremiumClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openPremium(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // Facebook not ready: move on to StartApp at once.
                    onPremiumClicked(false, false, data, value);
                }
            } else {
                onPremiumClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // StartApp's hidden and not-displayed callbacks both lead to openPremium.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openPremium(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openPremium(data, value);
                }
            });
        } else {
            // No enabled stage: open premium with no ad.
            openPremium(data, value);
        }
    }

    /**
     * Last copy of the chain, ending in openTvshows. With Facebook and StartApp both off, a tap
     * opens the screen after two calls: (false, true) and then (false, false).
     */
    public void onTvshowsClicked(boolean primary, boolean secondary, String data, int value) {
        if (primary) {
            if (AdFlags.admobEnabled) {
                // AdMob closed opens tvshows; a load failure moves to the Facebook stage.
                AdManager.showAdmobInterstitial(this, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        openTvshows(data, value);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        onTvshowsClicked(false, true, data, value);
                    }
                });
            } else {
                onTvshowsClicked(false, true, data, value);
            }
        } else if (secondary) {
            if (AdFlags.facebookEnabled) {
                // Local snapshot of AdManager's Facebook interstitial for the readiness check.
                InterstitialAd fbInter = AdManager.facebookInterstitial;
                if (fbInter != null && fbInter.isAdLoaded()) {
                    AdManager.showFacebookInterstitial(this, new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A Facebook display error hands the tap to StartApp.
                            onTvshowsClicked(false, false, data, value);
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            openTvshows(data, value);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // Facebook ad not loaded: continue to StartApp.
                    onTvshowsClicked(false, false, data, value);
                }
            } else {
                onTvshowsClicked(false, false, data, value);
            }
        } else if (AdFlags.startAppEnabled) {
            // Final network stage; either outcome that matters opens tvshows.
            AdManager.showStartAppInterstitial(this, StartAppAd.AdMode.AUTOMATIC, new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    openTvshows(data, value);
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    openTvshows(data, value);
                }
            });
        } else {
            // Every stage off or skipped: open tvshows directly.
            openTvshows(data, value);
        }
    }

}
