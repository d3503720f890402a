/*
 * An RxJava Observer that ignores every event, left open so subclasses override only the callbacks
 * they need.
 */
package com.welsato.common.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class EmptyObserver<T : Any> : Observer<T>{

	override fun onComplete() {
	}

	override fun onSubscribe(d: Disposable) {

	}

	override fun onNext(t: T) {

	}

	override fun onError(e: Throwable) {

	}
}
