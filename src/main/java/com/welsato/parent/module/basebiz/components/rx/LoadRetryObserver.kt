/*
 * Observer that drives a view's in-page retry states. Subscribing shows the retry loading state,
 * and any error switches the view to an error state. The error path goes through HObserver, which
 * resolves the message before onError(msg, e) here chooses which state to show.
 */
package com.welsato.parent.module.basebiz.components.rx

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.components.view.BaseParentView
import io.reactivex.disposables.Disposable

/**
 * 加载重试观察者模型。
 *
 * 订阅时会调用[onSubscribe]，在[onSubscribe]中调用BaseParentView#showRetryLoading，
 * 出现错误后，根据[NetworkUtils.isNetworkAvailable]自动调用[BaseParentView.showRetryNetError]或
 * [BaseParentView.showRetryError]
 *
 **/
abstract class LoadRetryObserver<T>(private val view: BaseParentView) : HObserver<T>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any?>(d), this, changeQuickRedirect, false, 10548).isSupported) {
            return
        }
        view.showRetryLoading()
    }

    override fun onError(msg: String, e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg, e), this, changeQuickRedirect, false, 10549).isSupported) {
            return
        }
        // Connectivity is checked when the error arrives, not at subscribe time. Offline shows the
        // network-error state with its default empty text, so the resolved msg is dropped. Online
        // shows msg through showRetryError.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showRetryNetError()
        } else {
            view.showRetryError(msg)
        }
    }
}
