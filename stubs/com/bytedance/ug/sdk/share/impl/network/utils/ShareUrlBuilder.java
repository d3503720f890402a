// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share server's URLs: the path under the base URL of the rpc.base.url
// setting (this machine), with the app's common parameters (its package and the platform).
package com.bytedance.ug.sdk.share.impl.network.utils;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ug.sdk.share.impl.manager.ShareContext;

public final class ShareUrlBuilder {
    private ShareUrlBuilder() {
    }

    public static String buildUrl(String path) {
        String base = System.getProperty("rpc.base.url", "http://127.0.0.1:8765");
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }

    /** The URL with the common parameters as its query. */
    public static String signUrl(String url) {
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? "" : "?");
        appendCommonParams(sb);
        return sb.toString();
    }

    public static void appendCommonParams(StringBuilder sb) {
        Context context = ShareContext.getInstance().getContext();
        sb.append("&device_platform=android");
        if (context != null) {
            sb.append("&app_package=").append(Uri.encode(context.getPackageName()));
        }
    }
}
