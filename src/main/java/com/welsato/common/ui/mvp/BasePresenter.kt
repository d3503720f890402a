package com.welsato.common.ui.mvp

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The presenter side of a presenter and view pair: holds the attached view, and ends the streams
 * bound to it when the view is detached.
 */
abstract class BasePresenter<V : BaseView> {
    private var attachedView: V? = null
    private var detached = PublishSubject.create<Unit>()
    private val singles = CompositeDisposable()

    /** The attached view; after detachView it is null, as it was before attachView. */
    @Suppress("UNCHECKED_CAST")
    fun getView(): V = attachedView as V

    val view: V
        @JvmName("view") get() = getView()

    /** Whether a view is attached now. */
    fun isBaseViewInitialized(): Boolean = attachedView != null

    open fun attachView(view: V) {
        attachedView = view
        detached = PublishSubject.create()
    }

    open fun detachView() {
        attachedView = null
        detached.onNext(Unit)
        detached.onComplete()
        singles.clear()
    }

    /** The stream ends when the view is detached. */
    fun <T> bindObservableLifeCycle(observable: Observable<T>): Observable<T> =
        observable.takeUntil(detached)

    /** The answer is dropped when the view is detached first. */
    fun <T> bindObservableLifeCycle(single: Single<T>): Single<T> =
        single.doOnSubscribe { singles.add(it) }

    @JvmName("bindObservableLifeCycleOf")
    fun <T> Observable<T>.bindObservableLifeCycle(): Observable<T> = takeUntil(detached)
}
