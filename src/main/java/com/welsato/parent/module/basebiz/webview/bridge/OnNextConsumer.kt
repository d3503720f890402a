/*
 * Provides the onNext handler for the upload subscription. It is a single shared object that logs
 * each emitted value at info level under the upload tag, unless its PatchProxy guard returns
 * first.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

import io.reactivex.functions.Consumer

internal object OnNextConsumer : Consumer<Any?> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(o: Any?) {
        if (PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 13035)
                .isSupported
        ) {
            return
        }
        HLogger.tag("UploadMediaData").i("uploadResources onNext $o")
    }
}
