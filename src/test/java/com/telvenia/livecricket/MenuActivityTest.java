package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.telvenia.sport.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void promoButtonsAppearAfterTwoSecondsOfProgress() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.ll_promo_buttons).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, menu.findViewById(R.id.ll_progress).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_promo_buttons).getVisibility());
    }
}
