// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's toast: its text (the icon is not shown).
package com.bytedance.ug.sdk.share.impl.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, int type, int iconRes, int textRes) {
        if (context != null) {
            Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
        }
    }
}
