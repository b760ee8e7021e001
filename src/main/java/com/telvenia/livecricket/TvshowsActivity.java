/*
 * Shows the TV show list, where each of the five category tiles either opens GetActivity or, if
 * the network check fails at tap time, shows the no-internet dialog. onCreate first prepares the
 * native ad container through AdManager. That call also stores the Context that
 * AdGate.isNetworkAvailable reads, so the tap-time check has something to query. Back presses run
 * AdManager's interstitial chain, and the screen only leaves once that chain reports completion.
 */
package com.telvenia.livecricket;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telvenia.livecricket.ads.AdGate;
import com.telvenia.livecricket.ads.AdManager;
import com.telvenia.livecricket.toolbar.ToolbarHelper;

/**
 * TV show list. Each entry opens GetActivity when the network is available at tap time, and
 * otherwise shows the no-internet dialog.
 */
public class TvshowsActivity extends AppCompatActivity {

    /**
     * Only btnOk closes it. It reuses dialog_nointernet with its tvcongrats text hidden.
     */
    private void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this, R.style.PopupDialog);
        dialog.setContentView(R.layout.dialog_nointernet);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_dialog)));
        // Not cancelable, so the back key and outside touches leave it open.
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.ivimg).setBackgroundResource(R.drawable.ic_nointernet);
        dialog.findViewById(R.id.tvcongrats).setVisibility(View.GONE);
        dialog.findViewById(R.id.btnOk).setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    public void onBackPressed() {
        // first=true starts the chain at AdMob. super.onBackPressed runs only from the callback,
        // after an ad closes or every network has been passed over.
        AdManager.showBackPressAd(this, true, false, () -> TvshowsActivity.super.onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvshows);
        ToolbarHelper.setUp(this, "List");
        // This must run before any tile click, because AdGate reads the Context stored here.
        AdManager.prepareNativeContainer(this, findViewById(R.id.NativeAdsContainer));

        // All five tiles share one listener, so which tile is tapped does not change the target
        // screen.
        for (int id : new int[]{R.id.drama, R.id.comedy, R.id.reality, R.id.crime, R.id.thriller}) {
            findViewById(id).setOnClickListener(view -> {
                if (!AdGate.isNetworkAvailable()) showNoInternetDialog();
                else startActivity(new Intent(getApplicationContext(), GetActivity.class));
            });
        }
    }
}
