/*
 * Fills the exit-confirmation alert. The message comes from the messageId given at construction,
 * the left button shows the confirm text and the right shows cancel, and the content text is
 * centred by ExitDialogTextStyle. This builder attaches an action only to the left button:
 * ExitDialogLeftAction, which closes the activity.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle

internal class ExitDialogBuilder(private val activity: HomeworkSubmitActivity, private val messageId: Int) : (AlertRequest) -> Unit {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 21347).isSupported) return
        request.apply {
            // The qualified this@ExitDialogBuilder is needed because inside apply the plain name
            // messageId refers to the request's own property.
            this.messageId = this@ExitDialogBuilder.messageId
            buttonLeftId = R.string.homeworksubmit_exit_dialog_confirm
            buttonRightId = R.string.homeworksubmit_exit_dialog_cancel
            contentStyle(ExitDialogTextStyle)
            actionLeft(ExitDialogLeftAction(this@ExitDialogBuilder.activity))
        }
    }

}
