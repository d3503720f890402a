/*
 * Fills an AlertRequest for a submit-failure notice with the caller's message text, a single retry
 * middle button, content styled by SubmitFailStyle and SubmitFailAction as the callback. The
 * message is a raw string rather than a resource id.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.action
import com.welsato.uikit.module.alert.contentStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SubmitFailConfigurator(val activity: NewHomeworkSubmitActivity, private val msg: String) : (AlertRequest) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 14624).isSupported) {
            return
        }
        request.message = msg
        request.buttonMiddleId = R.string.homeworksubmit_retry
        request.contentStyle(SubmitFailStyle)
        request.action(
            SubmitFailAction(this)
        )
    }
}
