/*
 * Shows a single reused "service starting" toast, built lazily from AppContext.appContext, and
 * cancels it on request.
 */
package com.bytedance.hprocess

import android.widget.Toast
import com.bytedance.hprocess.common.AppContext

object StartingToast {

    private var toast: Toast? = null

    /**
     * Clearing the field makes the next show build a fresh Toast.
     */
    fun dismiss() {
        toast?.cancel()
        toast = null
    }

    fun show() {
        if (toast == null) {
            toast = Toast.makeText(
                AppContext.appContext,
                "服务正在启动中，请稍等...",
                Toast.LENGTH_SHORT
            )
        }
        toast?.show()
    }
}
