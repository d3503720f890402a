// Stand-in for the AppLog SDK's common parameters (com.ss.android.common.applog.NetUtil): the ids
// that this machine has (see AppLog) and the platform.
package com.ss.android.common.applog;

import android.os.Build;

import com.bytedance.bdinstall.Level;

import java.util.Map;

public final class NetUtil {
    private NetUtil() {
    }

    /** The url with the common parameters added to its query. */
    public static String addCommonParamsWithLevel(String url, boolean withDeviceIds, Level level) {
        Map<String, String> params = new java.util.LinkedHashMap<>();
        putCommonParamsWithLevel(params, withDeviceIds, level);
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public static int checkHttpRequestException(Throwable throwable, String[] remoteIp) {
        return com.ss.android.common.util.NetUtils.checkHttpRequestException(throwable, remoteIp);
    }

    public static void putCommonParamsWithLevel(Map<String, String> params, boolean withDeviceIds, Level level) {
        if (withDeviceIds) {
            params.put("device_id", AppLog.getServerDeviceId());
            params.put("iid", AppLog.getInstallId());
        }
        params.put("device_platform", "android");
        params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
    }
}
