// Stand-in for the network library's process helper
// (com.bytedance.frameworks.baselib.network.http.util): the same answers as the AppLog SDK's.
package com.bytedance.frameworks.baselib.network.http.util;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return com.ss.android.common.util.ProcessUtils.isMainProcess(context);
    }

    public static String getCurProcessName(Context context) {
        return com.ss.android.common.util.ProcessUtils.getCurProcessName(context);
    }
}
