/*
 * Receives the result of a local bitmap save and tells the user how it went, with a log line and a
 * toast for success or failure.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast

class ShareLocalObserver : HObserver() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onNext(data: Any) {
        // The cast requires every emitted item to be a String path, as ShareLocalSubscribe emits;
        // any other type throws ClassCastException here.
        onImageSaved(data as String)
    }

    fun onImageSaved(imagePath: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(imagePath),
                this,
                quickRedirect,
                false,
                8386
            ).isSupported
        ) {
            return
        }
        HLogger.tag(HShare.TAG)
            .i("ShareServiceImpl shareLoacl, save image %s", *arrayOf<Any>(imagePath))
        HToast.show(R.string.share_successful_text)
    }

    /**
     * Logs the throwable together with a ShareLocalErrorMessage, which holds msg and e, and then
     * shows the failure toast. A call supported by PatchProxy skips both.
     */
    public override fun onError(msg: String, e: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(msg, e),
                this,
                quickRedirect,
                false,
                8387
            ).isSupported
        ) {
            return
        }
        HLogger.tag(HShare.TAG).e(e, ShareLocalErrorMessage(msg, e))
        HToast.show(R.string.share_fail_download_save)
    }
}
