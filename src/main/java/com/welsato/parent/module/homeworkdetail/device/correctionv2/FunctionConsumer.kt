/*
 * Adapts a Kotlin (T) -> Unit function into an RxJava Consumer so it can be passed wherever a
 * Consumer is needed, such as an error callback in subscribe.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.functions.Consumer

class FunctionConsumer<T> : Consumer<T> {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private val function: (T) -> Unit
    constructor(function: (T) -> Unit) {
        this.function = function
    }
    override fun accept(t: T) {
        // When PatchProxy reports support, the wrapped function is not invoked.
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 19793).isSupported) {
            return
        }
        function.invoke(t)
    }
}
