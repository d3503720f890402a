/*
 * Runs when the exit dialog's left confirm action fires. It closes the activity held by its
 * ExitConfirmConfigurator through NewHomeworkSubmitActivity.closeActivity and does not use the
 * request.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.uikit.module.alert.AlertRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExitConfirmLeftAction(private val configurator: ExitConfirmConfigurator) : (AlertRequest) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 14622).isSupported) {
            return
        }
        NewHomeworkSubmitActivity.closeActivity(configurator.activity)
    }
}
