/*
 * Fills the submit-failure alert. The title is the message text given at construction rather than
 * a resource id, the left button shows the retry text, and SubmitFailActionListener receives the
 * alert's events with their codes.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action

internal class SubmitFailAlertBuilder(private val activity: HomeworkSubmitActivity, private val msg: String) : (AlertRequest) -> Unit {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 21355).isSupported) return
        request.apply {
            title = msg
            buttonLeftId = R.string.homeworksubmit_retry
            // Inside apply, this is the request, so the builder's activity must be reached through
            // this@SubmitFailAlertBuilder.
            action(SubmitFailActionListener(this@SubmitFailAlertBuilder.activity))
        }
    }
}
