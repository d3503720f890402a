/*
 * Calls Pb_Service.clearPushRedBadgeAsync with a default-constructed ClearPushRedBadgeReq and null
 * as the second argument, and run itself does nothing with any result.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User

class ClearBadgeTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10179).isSupported) return
        Pb_Service.clearPushRedBadgeAsync(PB_User.ClearPushRedBadgeReq(), null)
    }
}
