// Stand-in for the utility library's network helper (com.bytedance.common.utility): how a request body is compressed,
// the network types that a video player's configurer is asked about, and the access type that a
// feedback report carries.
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

    /** The active network's access type: "wifi", "mobile", another type's name in lower case, or "" with none. */
    @SuppressWarnings("deprecation")
    public static String getNetworkAccessType(android.content.Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        switch (info.getType()) {
            case android.net.ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case android.net.ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return info.getTypeName().toLowerCase(java.util.Locale.ROOT);
        }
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
