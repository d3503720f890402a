/*
 * Drives a view's retry-style states: it shows retry loading on subscribe, and on error it shows
 * either a network-error state or the mapped message.
 */
package com.welsato.parent.module.basebiz.rx

import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.base.view.BaseParentView

import io.reactivex.disposables.Disposable

abstract class LoadRetryObserver<T>(private val view: BaseParentView) : HObserver<T>() {
    override fun onSubscribe(d: Disposable) {
        view.showRetryLoading()
    }

    override fun onError(msg: String, e: Throwable) {
        // Connectivity is checked at error time rather than by exception type, so any failure
        // while offline shows the network-error state.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showRetryNetError()
        } else {
            view.showRetryError(msg)
        }
    }
}
