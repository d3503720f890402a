/*
 * Fills a ToastRequest with the same success icon and local-save text as SaveSuccessToast.
 * AfterQDownloadListener passes it to HToast.show once the media copy succeeds.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.toast.ToastRequest

object SaveSuccessToastAfterQ : Function1<ToastRequest, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Mutates the given request in place; a call supported by PatchProxy returns first and leaves
     * the request untouched.
     */
    override fun invoke(it: ToastRequest) {
        if (PatchProxy.proxy(
                arrayOf<Any>(it),
                this,
                changeQuickRedirect,
                false,
                8377
            ).isSupported
        ) {
            return
        }
        it.iconId = R.drawable.basebiz_toast_success
        it.msg = NCAppContext.getAppContext().getString(R.string.share_save_local_success_text)
    }
}
