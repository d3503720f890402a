// Stand-in for the plugin framework's process helper (com.bytedance.mira.helper, not rebuilt): the
// current process's name, and whether it is the app's main one (named as the package).
package com.bytedance.mira.helper;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class ProcessHelper {
    private ProcessHelper() {
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean RtlCheck(Context context) {
        return context != null && TextUtils.equals(getProcessName(context), context.getPackageName());
    }
}
