package com.welsato.common.ui.mvp

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The presenter side of a presenter and view pair: holds the attached view, and ends the streams
 * bound to it when the view is detached.
 */
abstract class BasePresenter<V : BaseView> {
    private var attachedView: V? = null
    private var detached = PublishSubject.create<Unit>()

    /** The attached view; reading it while none is attached throws. */
    val view: V
        @JvmName("view") get() = attachedView ?: throw IllegalStateException("no view attached")

    fun getView(): V = view

    fun attachView(view: V) {
        attachedView = view
        detached = PublishSubject.create()
    }

    fun detachView() {
        attachedView = null
        detached.onNext(Unit)
        detached.onComplete()
    }

    /** The stream ends when the view is detached. */
    fun <T> bindObservableLifeCycle(observable: Observable<T>): Observable<T> =
        observable.takeUntil(detached)

    @JvmName("bindReceiverLifeCycle")
    fun <T> Observable<T>.bindObservableLifeCycle(): Observable<T> = takeUntil(detached)
}
