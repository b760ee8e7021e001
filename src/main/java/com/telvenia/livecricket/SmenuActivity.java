package com.telvenia.livecricket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvenia.livecricket.toolbar.ToolbarHelper;

import app.navigation.ActivityLauncher;

/**
 * The screen after the start menu. Its button leads to the phone login.
 */
public class SmenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smenu);
        ToolbarHelper.setUp(this, "Start");
        findViewById(R.id.btn_start).setOnClickListener(
                view -> ActivityLauncher.launchClass(this, PhoneActivity.class));
    }
}
