/*
 * A single shared (AlertRequest) -> Unit callback that logs the call_addkid_popup_show event each
 * time it runs; the request itself is only handed to the patch dispatcher.
 */
package com.welsato.parent.module.babycenter.serviceimpl

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

object AddUrgentCallPopupShowLogger : Function1<AlertRequest, Unit> {
    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 10166).isSupported) return
        log("call_addkid_popup_show")
    }

    /**
     * This one field is read by every invoke call, and it starts out null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
