/*
 * Sets exactly the same icon, message string and long duration as FakeSampleSendSuccessToast, so
 * both produce identical toasts.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.toast.ToastRequest

object OnSendCheckSuccessToast : (ToastRequest) -> Unit {
    override fun invoke(request: ToastRequest) {
        request.iconId = R.drawable.basebiz_toast_success
        request.msg = NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result_hint_v3)
        request.durationLong = true
    }

}
