/*
 * Acts as the action callback of the blurred-photo alert. It ignores what the request holds and
 * hands the activity it was built with to HomeworkSubmitActivity's static dismiss handler.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

internal class BlurredAlertActionListener(private val activity: HomeworkSubmitActivity) : (AlertRequest) -> Unit {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        // If PatchProxy reports the call as supported, the body is skipped and the activity is not
        // notified.
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 21343).isSupported) return
        HomeworkSubmitActivity.onBlurredDialogDismissFromActivity(activity)
    }
}
