/*
 * Provides the error handler for the upload subscription. It is a single shared object that logs
 * the throwable at error level, unless its PatchProxy guard returns first. It sends no failed
 * event to the page.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

import io.reactivex.functions.Consumer

internal object OnErrorConsumer : Consumer<Throwable?> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(t: Throwable?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 13036)
                .isSupported
        ) {
            return
        }
        HLogger.tag("UploadMediaData").e("uploadResources onError $t")
    }
}
