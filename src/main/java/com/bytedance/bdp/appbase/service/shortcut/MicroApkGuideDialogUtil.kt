package com.bytedance.bdp.appbase.service.shortcut

import android.app.AlertDialog
import android.app.Dialog
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.welsato.android.h.parent.R

/**
 * The dialog that offers the app's micro-APK: install, or cancel.
 */
object MicroApkGuideDialogUtil {
    const val CANCEL = 0
    const val INSTALL = 1

    interface OnMicroApkDialogEventListener {
        fun onDialogShow()

        fun onClickEvent(event: Int)
    }

    /** The dialog shown over the app's screen; null when the app shows none. */
    @JvmStatic
    fun showDialog(context: BdpAppContext, listener: OnMicroApkDialogEventListener): Dialog? {
        val dialog = alert(context, R.string.bdpapp_m_micro_apk_title, R.string.bdpapp_m_micro_apk_content)
            ?.setNegativeButton(R.string.bdpapp_m_cancel) { _, _ -> listener.onClickEvent(CANCEL) }
            ?.setPositiveButton(R.string.bdpapp_m_micro_apk_install) { _, _ -> listener.onClickEvent(INSTALL) }
            ?.create() ?: return null
        dialog.show()
        listener.onDialogShow()
        return dialog
    }

    /** An alert over the app's screen with a title and a message; null when the app shows none. */
    internal fun alert(context: BdpAppContext, title: Int, message: Int): AlertDialog.Builder? {
        val activity = context.currentActivity
        if (activity == null || activity.isFinishing) {
            return null
        }
        return AlertDialog.Builder(activity).setTitle(title).setMessage(message)
    }
}
