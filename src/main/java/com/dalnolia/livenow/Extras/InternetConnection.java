/*
 * Reports online only when the ConnectivityManager has an active network that is also connected.
 */
package com.dalnolia.livenow.Extras;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class InternetConnection {

    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and the && stops before
        // isConnected would be called on that null.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
