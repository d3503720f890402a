/*
 * Fills in the confirmation alert for turning automatic correction off and wires its button
 * handler. The class is itself a function of an AlertRequest, so it can be passed straight to an
 * alert builder. Invoking it sets the title, message and both button labels, then registers an
 * action callback. Action 1 logs the cancel click. Action 4 toggles the activity's
 * auto-correction, runs onSwitchOk and logs the confirm click.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action

/**
 * 自动批改开关confirm弹窗
 */
internal class AutoCorrectSwitchAlert(
    private val activity: CorrectionResultV2Activity,
    private val onSwitchOk: () -> Unit
) : (AlertRequest) -> Unit {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        // When PatchProxy reports the call as supported, the redirected code has handled it, and
        // the request is left unfilled.
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                19804
            ).isSupported
        ) return

        request.apply {
            titleId = R.string.homeworkdetail_device_close_auto_correction_dialog_title
            messageId = R.string.homeworkdetail_device_close_auto_correction_dialog_msg
            buttonRightId = R.string.homeworkdetail_device_sure_close
            buttonLeftId = R.string.homeworkdetail_device_cancel
            action { alert, actionId ->
                val proxyResult = PatchProxy.proxy(
                    arrayOf(alert, actionId),
                    this@AutoCorrectSwitchAlert,
                    changeQuickRedirect,
                    false,
                    19803
                )
                // A redirected handler supplies its own Boolean, which replaces the false returned
                // below.
                if (proxyResult.isSupported) return@action proxyResult.result as Boolean
                // 取消
                if (actionId == 1) {
                    this@AutoCorrectSwitchAlert.activity.logAutoCorrectPopupClick(this@AutoCorrectSwitchAlert.activity.getString(R.string.homeworkdetail_device_cancel))
                }
                // 确认
                else if (actionId == 4) {
                    // The flag flips before onSwitchOk runs, so the callback sees the new state.
                    this@AutoCorrectSwitchAlert.activity.toggleAutoCorrectionOn()
                    onSwitchOk()
                    this@AutoCorrectSwitchAlert.activity.logAutoCorrectPopupClick(this@AutoCorrectSwitchAlert.activity.getString(R.string.homeworkdetail_device_sure_close))
                }
                // Action ids other than 1 and 4 do nothing but still reach this false.
                false
            }
        }
    }
}
