// Stand-in for the utility library's network helper (com.bytedance.common.utility): how a request body is compressed,
// and the network types that a video player's configurer is asked about.
package com.bytedance.common.utility;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether the system reports an active network that is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public enum CompressType {
        NONE,
        GZIP
    }

    public enum NetworkType {
        NONE,
        MOBILE,
        WIFI
    }
}
