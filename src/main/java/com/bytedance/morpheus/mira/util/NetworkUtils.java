/*
 * Reads the active network's type from ConnectivityManager, with -1 standing for no usable
 * network.
 */
package com.bytedance.morpheus.mira.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * The active network's type (ConnectivityManager.TYPE_*), or -1 with no network.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A network that exists but is not connected also gives -1.
            return info != null && info.isConnected() ? info.getType() : -1;
        } catch (Exception e) {
            // Any failure, such as a missing system service, gives -1 instead of an exception.
            return -1;
        }
    }
}
