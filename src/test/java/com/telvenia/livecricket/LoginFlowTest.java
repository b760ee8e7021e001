/*
 * Tests the login path from Smenu to the phone screen, the 10-character phone check, and the OTP
 * screen. The OTP screen posts its code as a notification on Notifier's "messages" channel and
 * accepts only that exact code.
 */
package com.telvenia.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.navigation.ActivityLauncher;

public class LoginFlowTest extends AppTest {

    @Test
    public void smenuButtonOpensThePhoneScreen() {
        SmenuActivity smenu = start(SmenuActivity.class);
        click(smenu, R.id.btn_start);
        assertStarted(PhoneActivity.class, smenu);
    }

    @Test
    public void activityLauncherStartsTheGivenIntent() {
        SmenuActivity smenu = start(SmenuActivity.class);
        // launchIntent starts the intent it is given rather than building one from a class.
        ActivityLauncher.launchIntent(smenu, new Intent(smenu, ListActivity.class));
        assertStarted(ListActivity.class, smenu);
    }

    @Test
    public void tenCharactersOpenTheOtpScreenAndOtherLengthsAreRefused() {
        PhoneActivity phone = start(PhoneActivity.class);
        EditText number = phone.findViewById(R.id.entermobile);
        // Nine characters give the toast and start nothing.
        number.setText("987654321");
        click(phone, R.id.btn_login);
        assertNull(started(phone));
        assertEquals("Please Enter 10 Digit Mobile Number", ShadowToast.getTextOfLatestToast());

        number.setText("9876543210");
        click(phone, R.id.btn_login);
        assertStarted(PhoneVerifyActivity.class, phone);
        // On success the phone screen finishes, so back does not return to it.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void otpArrivesAsANotificationAndOnlyTheMatchingCodeVerifies() {
        PhoneVerifyActivity verify = start(PhoneVerifyActivity.class);
        // Seven seconds lets the countdown reach "0". By then the OTP field holds a four-digit
        // code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("0", ((TextView) verify.findViewById(R.id.timer)).getText().toString());
        EditText otp = verify.findViewById(R.id.enterOtp);
        String code = otp.getText().toString();
        assertTrue(code.matches("\\d{4}"));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("messages"));
        // Index 0 is the first posted notification, the one carrying the OTP.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Otp Received", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your Otp is " + code, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The code with a "1" appended is rejected, and the screen stays open.
        otp.setText(code + "1");
        click(verify, R.id.angry_btn2);
        assertEquals("Otp not valid", ShadowToast.getTextOfLatestToast());
        assertNull(started(verify));
        assertFalse(verify.isFinishing());

        // The exact code shows the success toast, opens ListActivity and finishes the screen.
        otp.setText(code);
        click(verify, R.id.angry_btn2);
        assertEquals("Verify Successfully", ShadowToast.getTextOfLatestToast());
        assertStarted(ListActivity.class, verify);
        assertTrue(verify.isFinishing());
    }
}
