/*
 * Base RxJava observer that turns a raw error into a user-facing message. onError(Throwable) asks
 * ErrorMessages.resolver for the text, then passes both the text and the exception to the abstract
 * onError(msg, e) that subclasses implement. onSubscribe and onComplete do nothing here, so
 * subclasses override them to drive the UI.
 */
package com.welsato.parent.module.basebiz.components.rx

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.components.rx.exception.ErrorMessages
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 网络请求观察者
 **/
abstract class HObserver<T> : Observer<T> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any?>(d), this, changeQuickRedirect, false, 10547).isSupported) {
            return
        }
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 10546).isSupported) {
            return
        }
        // A subclass that overrides this one-argument onError must call super, or the two-argument
        // callback never fires.
        onError(ErrorMessages.resolver.messageOf(e), e)
    }

    override fun onComplete() {}

    /**
     * @param msg 异常信息，根据异常信息映射给用户的异常文案
     * @param e 原始异常
     **/
    abstract fun onError(msg: String, e: Throwable)
}
