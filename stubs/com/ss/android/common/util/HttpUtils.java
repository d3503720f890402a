// Stand-in for the AppLog SDK's HttpUtils (com.ss.android.common.util, not served): URL checks.
package com.ss.android.common.util;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** Whether the text starts with http:// or https:// (letter case ignored). */
    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
