/*
 * Toast configurator that fills a ToastRequest with the success icon, the send-check-result hint
 * text and the long duration.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.toast.ToastRequest

object FakeSampleSendSuccessToast : (ToastRequest) -> Unit {
    override fun invoke(request: ToastRequest) {
        request.iconId = R.drawable.basebiz_toast_success
        // The string is resolved through the app-wide context each time the toast is built, not
        // cached.
        request.msg = NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_send_check_result_hint_v3)
        request.durationLong = true
    }

}
