package com.bytedance.bdp.appbase.service.shortcut

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapphost.AppBrandLogger
import com.welsato.android.h.parent.R

/**
 * The guide shown when a shortcut could not be added: cancel, go to the app's system settings (to
 * allow shortcuts), or learn more (the dialog stays).
 */
object ShortcutGuideDialogUtil {
    const val CLICK_EVENT_CANCEL = 0
    const val CLICK_EVENT_GO_SETTING = 1
    const val CLICK_EVENT_LEARN_MORE = 2

    interface onShortcutDialogEventListener {
        fun onDialogShow()

        fun onClickEvent(event: Int)
    }

    /** The dialog shown over the app's screen; null when the app shows none. */
    @JvmStatic
    fun showDialog(context: BdpAppContext, listener: onShortcutDialogEventListener): Dialog? {
        val activity = context.currentActivity ?: return null
        val dialog = MicroApkGuideDialogUtil.alert(context, R.string.bdpapp_m_shortcut_guide_title, R.string.bdpapp_m_shortcut_guide_content)
            ?.setNegativeButton(R.string.bdpapp_m_cancel) { _, _ -> listener.onClickEvent(CLICK_EVENT_CANCEL) }
            ?.setPositiveButton(R.string.bdpapp_m_shortcut_guide_go_setting) { _, _ ->
                listener.onClickEvent(CLICK_EVENT_GO_SETTING)
                try {
                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)))
                } catch (e: Exception) {
                    AppBrandLogger.e("ShortcutGuideDialogUtil", e)
                }
            }
            ?.setNeutralButton(R.string.bdpapp_m_shortcut_guide_learn_more, null)
            ?.create() ?: return null
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener {
            listener.onClickEvent(CLICK_EVENT_LEARN_MORE)
        }
        listener.onDialogShow()
        return dialog
    }
}
