package com.welsato.common.ui.mvp

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter side of a presenter pair: holds the attached view, and the streams bound to it,
 * which detachView disposes.
 */
abstract class BasePresenter<V : BaseView> {

    private var attachedView: V? = null

    private val disposables = CompositeDisposable()

    /** The attached view; after detachView it is null, as it was before attachView. */
    @Suppress("UNCHECKED_CAST")
    fun getView(): V = attachedView as V

    val view: V
        @JvmName("view") get() = getView()

    open fun attachView(view: V) {
        attachedView = view
    }

    open fun detachView() {
        attachedView = null
        disposables.clear()
    }

    /** The stream, disposed when the view is detached. */
    fun <T> bindObservableLifeCycle(observable: Observable<T>): Observable<T> =
        observable.doOnSubscribe { disposables.add(it) }

    @JvmName("bindObservableLifeCycleOf")
    fun <T> Observable<T>.bindObservableLifeCycle(): Observable<T> = bindObservableLifeCycle(this)
}
