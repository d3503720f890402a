/*
 * Success consumer for the crop pass in ItemImageCutter. It ignores the emitted value and just
 * runs the caller's completion callback.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.functions.Consumer

class OnSuccessConsumer<T : Any>(private val callback: () -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // The pass in cutSolveItemImgs emits a single Boolean, so this cast holds.
        onSuccess(t as Boolean)
    }

    fun onSuccess(b: Boolean?) {
        // b 一般都是 true
        if (PatchProxy.proxy(
                arrayOf<Any?>(b),
                this,
                changeQuickRedirect,
                false,
                21044
            ).isSupported
        ) {
            return
        }

        // The value of b is not read, and the callback runs even for false or null.
        callback()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
