/*
 * Plays the goodbye animation on the text container and, two seconds later, closes this activity
 * and the ones below it in the task that share its affinity.
 */
package com.telvenia.livecricket;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodbye);

        // text_container must exist in activity_goodbye, or startAnimation has no view to run on.
        View container = findViewById(R.id.text_container);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.goodby_activity);
        container.startAnimation(anim);

        // Close all activities after 2 seconds
        new Handler().postDelayed(() -> finishAffinity(), 2000);
    }
}
