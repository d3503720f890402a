package com.tt.miniapp.component.nativeview;

import android.net.Uri;

import com.tt.miniapp.AppbrandConstant;

/** Which pages the platform's own web screens may show: http(s) pages on the platform's host. */
public class NativeViewUrlChecker {
    private NativeViewUrlChecker() {
    }

    public static boolean isWhitelisted(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(AppbrandConstant.AppbrandConfig.getInstance().getBaseUrl()).getHost();
        return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && host != null && host.equalsIgnoreCase(uri.getHost());
    }
}
