package com.bytedance.bdp.appbase.helper

import android.view.Window
import android.view.WindowManager

/**
 * A dialog's window shown unfocusable, so that showing it does not bring back the system bars
 * that a full-screen game hid, and made focusable again once it shows.
 */
object AlertDialogHelper {
    @JvmStatic
    fun unfocused(window: Window?) {
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @JvmStatic
    fun focusable(window: Window?) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}
