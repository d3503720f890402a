/*
 * A singleton show handler for toasts that only writes a debug log line. Its patch hook sits on
 * the object itself rather than on a companion.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

object ToastShowLogger : Function0<Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12859).isSupported) {
            return
        }
        HLogger.tag("HBridgeMethod").d("HBridgeMethod.appToast() onShow()")
    }
}
