/*
 * Wires a screen's shared toolbar: setUp looks up the gift button, back button and title view in
 * the given activity and keeps them and the activity in static fields. The last call overwrites
 * those fields, so they always refer to the most recently set-up screen. The gift button opens a
 * GiftDialog, and the back button routes to the activity's own onBackPressed, so any ad logic an
 * activity puts there also runs for the toolbar arrow.
 */
package com.telvenia.livecricket.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.telvenia.livecricket.R;

import lib.common.app.dialog.GiftDialog;

public class ToolbarHelper {

    static Activity activity;
    static LottieAnimationView giftButton;
    static ImageView backButton;
    static TextView titleView;


    public static void setUp(final AppCompatActivity appCompatActivity, final String title) {
        activity = appCompatActivity;

        giftButton = appCompatActivity.findViewById(R.id.btn_gift);
        backButton = appCompatActivity.findViewById(R.id.imgBack);
        titleView = appCompatActivity.findViewById(R.id.tvTitle);


        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built and shown on each tap, tied to the activity passed to
                // setUp.
                GiftDialog giftDialog = new GiftDialog(appCompatActivity);
                giftDialog.build();
                giftDialog.display();
            }
        });

        // The title is replaced only when tvTitle already has text from the layout. A view that
        // starts empty stays empty whatever title is passed.
        if (titleView.getText().length() != 0) {
            titleView.setText(title);
        }


        backButton.setOnClickListener(view -> {
            appCompatActivity.onBackPressed();
        });
    }
}
