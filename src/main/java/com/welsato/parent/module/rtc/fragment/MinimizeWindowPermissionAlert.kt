package com.welsato.parent.module.rtc.fragment

import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action

class MinimizeWindowPermissionAlert(
    private val activity: FragmentActivity,
    private val fragment: CallControlFragment
) : (AlertRequest) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(
                arrayOf(request),
                this,
                changeQuickRedirect,
                false,
                28266
            ).isSupported
        ) {
            return
        }
        request.titleId = R.string.plugin_rtc_float_dialog_permission_title
        request.messageId = R.string.plugin_rtc_float_dialog_permission_content
        request.buttonMiddleId = R.string.plugin_rtc_float_dialog_permission_open
        request.action { request, button -> //btnIndex 2为 buttonMiddle，即打开设置
            val result = PatchProxy.proxy(
                arrayOf(request, button),
                this,
                changeQuickRedirect,
                false,
                28265
            )
            if (result.isSupported) {
                return@action result.result as Boolean
            }
            if (button == 2) {
                fragment.openFloatPermission(activity)
            }
            false
        }
    }

}
