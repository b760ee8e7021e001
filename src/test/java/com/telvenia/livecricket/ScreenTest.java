/*
 * Drives several app screens under Robolectric and checks what each one does on its own. The first
 * test checks the toolbar title, then opens the gift dialog and dismisses it with OK, then uses
 * the back image. Another test presses back on each listed screen, then repeats the check for
 * ListActivity with all three ad flags set false. The goodbye screen must finish only after two
 * seconds of main-looper time. The last test checks that an active network reported as
 * disconnected is not treated as online.
 */
package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvenia.livecricket.ads.AdFlags;
import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.sport.DetailActivity;
import com.telvenia.sport.MenuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

public class ScreenTest extends AppTest {

    @Test
    public void toolbarShowsTheTitleGoesBackAndOpensTheGift() {
        GetActivity get = start(GetActivity.class);
        assertEquals("Start App", ((TextView) get.findViewById(R.id.tvTitle)).getText().toString());

        click(get, R.id.btn_gift);
        // Robolectric hands back the most recent dialog, which is the one the gift button just
        // opened.
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        assertEquals(View.VISIBLE, gift.findViewById(R.id.tvcongrats).getVisibility());
        gift.findViewById(R.id.btnOk).performClick();
        assertFalse(gift.isShowing());

        click(get, R.id.imgBack);
        assertTrue(get.isFinishing());
    }

    @Test
    public void backClosesEveryScreenAfterItsAdChain() {
        Class<?>[] screens = {MenuActivity.class, ListActivity.class, FeaturedActivity.class, KidsActivity.class,
                MoviesActivity.class, OriginalActivity.class, PremiumActivity.class, TvshowsActivity.class,
                GetActivity.class, DetailActivity.class, Detail2Activity.class, Detail3Activity.class,
                Detail4Activity.class, PhoneActivity.class, PhoneVerifyActivity.class};
        // Each screen gets a fresh instance, and the class name is the assertion message so a
        // failure names the screen.
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            activity.onBackPressed();
            assertTrue(screen.getName(), activity.isFinishing());
        }
        // The flags stay false for the rest of this test, so ListActivity's back press runs once
        // with every flag on and once with none.
        AdFlags.admobEnabled = AdFlags.facebookEnabled = AdFlags.startAppEnabled = false;
        Activity list = start(ListActivity.class);
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void goodbyeScreenClosesTheAppAfterTwoSeconds() {
        ExitActivity exit = start(ExitActivity.class);
        assertFalse(exit.isFinishing());
        // Advancing the main looper's clock runs tasks posted for up to two seconds later, which
        // is what finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void onlyAConnectedActiveNetworkCountsAsOnline() {
        start(GetActivity.class);
        assertTrue(AdGate.isNetworkAvailable());
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The network is present and marked available, yet its state is disconnected, so the check
        // must look at the connection state.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AdGate.isNetworkAvailable());
        goOffline();
        assertFalse(AdGate.isNetworkAvailable());
    }
}
