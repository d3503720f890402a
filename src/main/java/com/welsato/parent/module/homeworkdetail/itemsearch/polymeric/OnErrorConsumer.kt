/*
 * Error consumer for the crop pass in ItemImageCutter. It logs the throwable and then runs the
 * same completion callback as the success path, so the caller goes on either way.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import io.reactivex.functions.Consumer

class OnErrorConsumer<T : Any>(private val callback: () -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // The cast holds because this consumer is only passed as the error handler, which RxJava
        // gives a Throwable.
        onError(t as Throwable)
    }

    fun onError(t: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(t),
                this,
                changeQuickRedirect,
                false,
                21045
            ).isSupported
        ) {
            return
        }

        HLogger.tag("ItemSearchImgCuter").e(t, "cutSolveItemImgs err: ${t.message}")
        // The callback takes no error, so the caller cannot tell failure from success.
        callback()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
