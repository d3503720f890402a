/*
 * Holds one process-wide boolean flag, false until set, read and written through static accessors.
 */
package com.welsato.parent.module.basebiz.flags;

public final class GlobalSwitch {

    private static boolean enabled;


    private static Boolean cachedEnabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        GlobalSwitch.enabled = enabled;
    }
}
