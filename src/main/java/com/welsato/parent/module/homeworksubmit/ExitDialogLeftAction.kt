/*
 * Action for the exit dialog's confirm button. It ignores the request and asks
 * HomeworkSubmitActivity's static closeActivity to close the activity captured at construction.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

internal class ExitDialogLeftAction(private val activity: HomeworkSubmitActivity) : (AlertRequest) -> Unit {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 21346).isSupported) return
        HomeworkSubmitActivity.closeActivity(activity)
    }

}
