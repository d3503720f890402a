package com.tt.miniapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The device's network as the system reports it: whether one is connected, and of which kind
 * ("wifi", "mobile", "unknown", or "none" when there is none).
 */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity == null ? null : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static String getNetworkType(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return "unknown";
    }
}
