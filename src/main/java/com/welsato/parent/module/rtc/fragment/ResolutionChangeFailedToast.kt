package com.welsato.parent.module.rtc.fragment

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.commonui.toast.ToastRequest

object ResolutionChangeFailedToast : (ToastRequest) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(request: ToastRequest) {
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                28261
            ).isSupported
        ) {
            return
        }
        request.msgId = R.string.plugin_rtc_resolution_change_failed
        request.yOffset = 152f.dp2px()
    }

}
