package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the framework's short messages.
 */
public class ToastUtils {
    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
