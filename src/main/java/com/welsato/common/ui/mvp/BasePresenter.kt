package com.welsato.common.ui.mvp

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter side of a [BaseView] pair: holds the attached view, and the streams bound to its
 * life cycle are disposed when the view detaches.
 */
abstract class BasePresenter<V : BaseView> {

    lateinit var view: V

    private val disposables = CompositeDisposable()

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        disposables.clear()
    }

    fun <T> bindObservableLifeCycle(observable: Observable<T>): Observable<T> =
        observable.doOnSubscribe { disposables.add(it) }

    fun <T> bindObservableLifeCycle(single: Single<T>): Single<T> =
        single.doOnSubscribe { disposables.add(it) }

    @JvmName("bindObservableLifeCycleOf")
    fun <T> Observable<T>.bindObservableLifeCycle(): Observable<T> = bindObservableLifeCycle(this)
}
