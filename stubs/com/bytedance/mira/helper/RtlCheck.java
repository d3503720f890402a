// Stand-in for the plugin framework's process checks (com.bytedance.mira.helper, not rebuilt):
// check is the app's main process, checkLegacy one of its other processes.
package com.bytedance.mira.helper;

import android.content.Context;

public final class RtlCheck {
    private RtlCheck() {
    }

    public static boolean check(Context context) {
        return ProcessHelper.RtlCheck(context);
    }

    public static boolean checkLegacy(Context context) {
        String name = ProcessHelper.getProcessName(context);
        return context != null && name != null && name.startsWith(context.getPackageName() + ":");
    }
}
