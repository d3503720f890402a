/*
 * Base RxJava observer that makes subscribe and complete do nothing and turns each error into a
 * display message before calling the two-argument onError.
 */
package com.welsato.parent.module.basebiz.rx

import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class HObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        onError(ErrorMessageMapper.resolveMessage(e), e)
    }

    override fun onComplete() {}
    abstract fun onError(msg: String, e: Throwable)
}
