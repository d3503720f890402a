/*
 * Fills an AlertRequest for the exit confirmation with a fixed title, the caller's message id,
 * confirm on the left, cancel on the right and content centered by ExitConfirmStyle. Only the left
 * button gets an action, ExitConfirmLeftAction.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.actionLeft
import com.welsato.uikit.module.alert.contentStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExitConfirmConfigurator(val activity: NewHomeworkSubmitActivity, private val messageId: Int) : (AlertRequest) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 14620).isSupported) {
            return
        }
        request.titleId = R.string.homeworksubmit_exit_dialog_title
        // The message is the only text that changes per instance, and the code that constructs
        // this configurator chooses it.
        request.messageId = messageId
        request.buttonLeftId = R.string.homeworksubmit_exit_dialog_confirm
        request.buttonRightId = R.string.homeworksubmit_exit_dialog_cancel
        request.contentStyle(ExitConfirmStyle)
        request.actionLeft(
            ExitConfirmLeftAction(this)
        )
    }
}
