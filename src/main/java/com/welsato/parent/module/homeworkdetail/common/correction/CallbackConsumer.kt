/*
 * Adapts a receiver lambda to an RxJava Consumer: each value passed to accept becomes the receiver
 * of action.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.functions.Consumer

/**
 * 带回调的 Observable 消费者
 * @param action 执行回调的方法体
 */
internal class CallbackConsumer<T>(private val action: T.() -> Unit) : Consumer<T> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun accept(t: T) {
        // When PatchProxy reports the call as supported, the action is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 19032).isSupported) {
            return
        }
        t.action()
    }
}
