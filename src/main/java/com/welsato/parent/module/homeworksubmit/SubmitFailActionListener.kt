/*
 * Event handler for the submit-failure alert; it receives the request and an event code. Code 8
 * goes to onSubmitFailAlertEventFromActivity, code 1 to resetAndRetryFromActivity, and any other
 * code does nothing.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

internal class SubmitFailActionListener(private val activity: HomeworkSubmitActivity) : (AlertRequest, Int) -> Boolean {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

    override fun invoke(request: AlertRequest, which: Int): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(request, which), this, changeQuickRedirect, false, 21354)
        if (proxy.isSupported) {
            // When patched, the proxy's Boolean result is returned instead, and neither activity
            // call runs.
            return proxy.result as Boolean
        } else {
            if (8 == which) {
                HomeworkSubmitActivity.onSubmitFailAlertEventFromActivity(activity)
            }
            if (1 == which) {
                HomeworkSubmitActivity.resetAndRetryFromActivity(activity)
            }
        }
        // When not patched, the handler returns false for every code.
        return false
    }
}
