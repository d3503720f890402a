/*
 * Shows a toast of the given text and duration on the given context.
 */
package com.bytedance.bdp.bdpbase.util

import android.content.Context
import android.widget.Toast

/**
 * Shows the framework's short messages.
 */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
