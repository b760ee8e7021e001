package com.telvenia.livecricket.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online. Offline, the screens request no ads and show the no-internet
 * dialog instead of navigating.
 */
public class AdGate {

    /**
     * Reads the Context that AdManager's container methods were handed, so a screen calls one of
     * them before its first check.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) AdManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
