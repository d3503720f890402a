// Stand-in for the AppLog SDK's tool helper (com.ss.android.common.util): the process name and
// whether it is the main process, as ProcessUtils tells them.
package com.ss.android.common.util;

import android.content.Context;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static String getCurProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
