/*
 * Fills a toast request with the success icon and the basebiz_save_image_success message, the same
 * as SaveSuccessToast; the URL download path shows it.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.toast.ToastRequest

internal object DownloadSuccessToast : (ToastRequest) -> Unit {

    override fun invoke(request: ToastRequest) {
        request.iconId = R.drawable.basebiz_toast_success
        request.msg = NCAppContext.getAppContext().getString(R.string.basebiz_save_image_success)
    }
}
