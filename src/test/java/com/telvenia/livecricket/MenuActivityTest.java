/*
 * Tests MenuActivity. The progress gives way to the promo buttons after two seconds. Start reaches
 * Smenu whether the interstitial chain runs, is switched off, or finds every network disabled, and
 * offline it shows the dialog instead. The share and more buttons build the expected intents. The
 * ad slots are filled only when AdMob is enabled, its slot is on and the device is online.
 */
package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.sport.MenuActivity;

import org.junit.Test;

import java.time.Duration;

import lib.common.app.config.AdSettings;

public class MenuActivityTest extends AppTest {

    @Test
    public void promoButtonsAppearAfterTwoSecondsOfProgress() {
        MenuActivity menu = start(MenuActivity.class);
        // INVISIBLE rather than GONE, so the buttons keep their space until shown.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.ll_promo_buttons).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, menu.findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_promo_buttons).getVisibility());
    }

    @Test
    public void startOpensSmenuThroughTheInterstitialChainOrDirectly() {
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.btn_start);
        // Every path through showBackPressAd ends in its callback, so the chain still reaches
        // Smenu here.
        assertStarted(SmenuActivity.class, menu);

        AdSettings.interstitialEnabled = false;
        click(menu, R.id.btn_start);
        assertStarted(SmenuActivity.class, menu);

        AdSettings.interstitialEnabled = true;
        // With all three networks off, showBackPressAd passes through each step and calls
        // onComplete straight away.
        AdFlags.admobEnabled = AdFlags.facebookEnabled = AdFlags.startAppEnabled = false;
        click(menu, R.id.btn_start);
        assertStarted(SmenuActivity.class, menu);
    }

    @Test
    public void startOfflineShowsTheNoInternetDialog() {
        MenuActivity menu = start(MenuActivity.class);
        // Going offline after start means the check happens at click time.
        goOffline();
        click(menu, R.id.btn_start);
        assertNoInternetDialogClosesWithOk(menu);
    }

    @Test
    public void shareOffersTheStoreLinkUnderTheAppName() {
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.btn_share);
        Intent chooser = started(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Live Cricket", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.telvenia.livecricket"));
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.btn_more);
        Intent view = started(menu);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Telvenia", view.getDataString());
    }

    /** AdMob hides the top placeholder as soon as it is tried; its banner joins the bottom slot after Facebook fails. */
    @Test
    public void adSlotsTryAdmobOnlyWhenOnlineAndEnabled() {
        MenuActivity menu = start(MenuActivity.class);
        // Online with every flag on, both placeholders are hidden because AdMob was tried.
        assertEquals(View.GONE, menu.findViewById(R.id.imgAds).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.imgAds2).getVisibility());
        ViewGroup bottom = menu.findViewById(R.id.NativebannerAd);
        // The AdMob banner is appended after the existing child, so it is the last one.
        assertTrue(bottom.getChildAt(bottom.getChildCount() - 1) instanceof AdView);
        // prepareBannerContainer puts a click listener on the slot.
        assertTrue(bottom.hasOnClickListeners());

        AdFlags.admobEnabled = false;
        // Each flag change is followed by a fresh start, so the new screen sees the new values.
        assertPlaceholdersKept(start(MenuActivity.class));

        AdFlags.admobEnabled = true;
        AdFlags.topAdEnabled = AdFlags.bottomAdEnabled = false;
        assertPlaceholdersKept(start(MenuActivity.class));

        AdFlags.topAdEnabled = AdFlags.bottomAdEnabled = true;
        goOffline();
        assertPlaceholdersKept(start(MenuActivity.class));
    }

    private static void assertPlaceholdersKept(MenuActivity menu) {
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imgAds).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imgAds2).getVisibility());
        // A single child means only the placeholder remains and no AdView was added.
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.NativebannerAd)).getChildCount());
    }
}
