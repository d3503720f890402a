/*
 * Handles a calendar permission outcome by logging a "no" calendar status and replying to the page
 * with an error saying calendar permission is missing. The result object is never inspected, so
 * every call produces this error reply.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.permission.PermissionResult

class PermissionResultCallback(
    private val bridgeContext: IBridgeContext
) : Function1<PermissionResult, Unit> {
    override fun invoke(permissionResult: PermissionResult) {
        if (PatchProxy.proxy(arrayOf(permissionResult), this, changeQuickRedirect, false, 12864).isSupported) {
            return
        }
        // The activity cast gives null when the bridge activity is not a BaseParentActivity.
        log("calendar_status", bridgeContext.activity as? BaseParentActivity, "calendar_status" to "no")
        this.bridgeContext.callback(BridgeResult.createErrorResult("没有日历权限"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
