// Stand-in for the AppLog SDK's process helper (com.ss.android.common.util.ProcessUtils): the
// current process's name, and whether it is the main one (named like the package).
package com.ss.android.common.util;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        String name = com.bytedance.apm.util.ProcessUtils.getCurProcessName(context);
        return name == null ? "" : name;
    }

    public static String getCurProcessName(Context context) {
        return getCurrentProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(getCurrentProcessName(context));
    }
}
