/*
 * Provides the completion handler that MediaUploadSession passes to subscribe. It is one shared
 * object whose run only writes an info log under the upload tag, unless its PatchProxy guard
 * returns first.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

import io.reactivex.functions.Action

internal object OnCompleteAction : Action {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13037)
                .isSupported
        ) {
            return
        }
        HLogger.tag("UploadMediaData").i("uploadResources onComplete")
    }
}
