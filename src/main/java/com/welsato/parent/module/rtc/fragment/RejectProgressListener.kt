package com.welsato.parent.module.rtc.fragment

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.rtc.core.RtcManager
import com.welsato.parent.module.rtc.service.rejectservice.api.RejectCallback

class RejectProgressListener : RejectCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onRejectProgress(progress: Int) {
        if (PatchProxy.proxy(
                arrayOf(progress),
                this,
                changeQuickRedirect,
                false,
                28428
            ).isSupported
        ) {
            return
        }
        if (progress > 0) {
            RtcManager.hangup()
        }
    }

    override fun onRejectDone() {}
}
