/*
 * Base for the Robolectric flow tests. Its helpers start screens as the app does, cut
 * connectivity, click views and read the next started intent. AdFlags and AdSettings are static
 * and outlive a single test, so the @After method switches every one back on.
 */
package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.telvenia.livecricket.ads.AdFlags;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lib.common.app.config.AdSettings;

/** Starts screens as the app does and reads what they show and start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void switchEverythingOn() {
        // Restoring the defaults keeps a flag turned off in one test from leaking into the next.
        AdFlags.admobEnabled = AdFlags.facebookEnabled = AdFlags.startAppEnabled = true;
        AdFlags.topAdEnabled = AdFlags.bottomAdEnabled = true;
        AdSettings.interstitialEnabled = true;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The extra keys "data" and "value" are the ones the Get and Detail tests expect to see
     * forwarded.
     */
    static <T extends Activity> T start(Class<T> screen, String data, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("data", data).putExtra("value", value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, AdGate.isNetworkAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The screen the activity started last, or null. */
    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next start
        // and null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Class<?> screen, Activity from) {
        Intent intent = started(from);
        // A missing start compares null with the expected name and fails on the class name.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    /** The no-internet dialog is up with its title hidden, no screen was started, and OK closes it. */
    static void assertNoInternetDialogClosesWithOk(Activity from) {
        // Checked first, because started() consumes the intent it reads.
        assertEquals(null, started(from));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvcongrats).getVisibility());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }
}
