// Stand-in for the base SDK's device helper (com.ss.android.common.util, not in the tree): the
// status bar's height, from the platform's dimension.
package com.ss.android.common.util;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
