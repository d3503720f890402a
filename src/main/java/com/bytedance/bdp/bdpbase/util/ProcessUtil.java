/*
 * Tells which process the code runs in and checks process names against the package name, the name
 * of the main process. The current name is read once and cached in a static field, which the
 * name-based checks share.
 */
package com.bytedance.bdp.bdpbase.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * Which process this is: the host's main process is the one named like the package.
 */
public final class ProcessUtil {
    /**
     * volatile, so a name cached on one thread is seen by others; two threads that both find it
     * null each read the same name.
     */
    private static volatile String sCurProcessName;

    private ProcessUtil() {
    }

    /**
     * The context is not used; the name comes from Application.getProcessName.
     */
    public static String getCurProcessName(Context context) {
        if (sCurProcessName == null) {
            sCurProcessName = Application.getProcessName();
        }
        return sCurProcessName;
    }

    public static boolean isMainProcess(Context context) {
        return context != null && TextUtils.equals(getCurProcessName(context), context.getPackageName());
    }

    /** Whether the named process is the host's main one. */
    public static boolean isMainProcess(Context context, String processName) {
        return context != null && TextUtils.equals(processName, context.getPackageName());
    }

    /** Whether the named process is this one. */
    public static boolean isSelfProcess(Context context, String processName) {
        return TextUtils.equals(processName, getCurProcessName(context));
    }

    /**
     * Looks for a running process of exactly that name among those ActivityManager reports; a
     * missing service or list gives false.
     */
    public static boolean checkProcessExist(Context context, String processName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (TextUtils.equals(process.processName, processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
