/*
 * Wires RxJava loads into a presenter's view in two modes: a visible mode that drives loading and
 * retry states, and a silent mode that only reports success or failure. Both subscribe through
 * bindObservableLifeCycle after ioMain, map each response with a caller lambda into a
 * PresenterResult, and then split on whether its data is null. Null data is reported as a failure
 * with IllegalArgumentException, so caller callbacks only see results with data. The small nested
 * classes adapt lambdas and no-op callbacks to the RxJava interfaces that subscribe expects.
 */
package com.welsato.parent.module.basebiz.components.presenter

import com.welsato.common.rx.ioMain
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.components.rx.exception.ErrorMessages
import com.welsato.parent.module.basebiz.components.view.BaseParentView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Presenter that loads data into a [BaseParentView].
 * [load] drives the loading and retry states of the view, [loadSilence] only reports the result.
 */
abstract class BaseParentPresenter<V : BaseParentView> : BasePresenter<V>() {
    /**
     * Each emitted item runs the success path. Stream errors and null data both end in
     * onLoadError, but only stream errors reach the caller's onError.
     */
    fun <T, Resp> load(dataClass : Class<T>, observable: Observable<Resp>, map: (Resp?) -> PresenterResult<T>,
                       onSuccess : ((PresenterResult<T>) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        bindObservableLifeCycle(observable.ioMain())
            .map(MapFunction(map))
            .subscribe(object : Consumer<PresenterResult<T>> {
                override fun accept(o: PresenterResult<T>) {
                    handleResult(o)
                }
                private fun handleResult(result: PresenterResult<T>) {
                    val data  = result.data
                    val isEmpty = result.isEmpty
                    // On null data, neither onLoadResult nor onSuccess runs, so the view gets the
                    // error retry state.
                    if(data != null){
                        onLoadResult(result,isEmpty)
                        onSuccess?.invoke(result)
                    }else {
                        onLoadError(IllegalArgumentException())
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    handleError(e)
                }
                private fun handleError(e: Throwable) {
                   onLoadError(e)
                   onError?.invoke(e)
                }
            }, NoOpAction(), object : Consumer<Disposable> {
                override fun accept(disposable: Disposable) {
                    handleDisposable(disposable)
                }

                private fun handleDisposable(disposable: Disposable) {
                    view.showLoading()
                }
            })
    }

    /**
     * Same flow as load, but the view never gets showLoading, hideLoading or retry calls. It only
     * gets onLoadSuccess or onLoadFail.
     */
    fun <T, Resp> loadSilence(dataClass : Class<T>, observable: Observable<Resp>, map: (Resp?) -> PresenterResult<T>,
                              onSuccess : ((PresenterResult<T>) -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        bindObservableLifeCycle(observable.ioMain())
            .map(SilentMapFunction(map))
            .subscribe({
                handleResult(it, onSuccess)
            }, {
                handleError(it, onError)
            }, SilentNoOpAction(), NoOpDisposableConsumer())


    }

    /**
     * Unlike load's handler, onSuccess here is invoked only when data is non-null.
     */
    private fun <T> handleResult(result: PresenterResult<T>, onSuccess: ((PresenterResult<T>) -> Unit)?) {
        val data  = result.data
        val isEmpty = result.isEmpty
        if(data != null){
            view.onLoadSuccess(result)
            onSuccess?.invoke(result)
        }else {
            view.onLoadFail(IllegalArgumentException())
        }

    }

    private fun handleError(e: Throwable, onError: ((Throwable) -> Unit)?) {
        view.onLoadFail(e)
        onError?.invoke(e)
    }

    /**
     * isEmpty picks the empty retry state, passing an empty message, over the content state.
     * onLoadSuccess is called in both cases.
     */
    private fun onLoadResult(result: PresenterResult<*>, isEmpty: Boolean){
        if (isEmpty) {
            view.showRetryEmpty("")
        } else{
            view.showRetryContent()
        }
        view.hideLoading()
        view.onLoadSuccess(result)
    }


    /**
     * The message is computed first, but it is shown only when the network is available. Otherwise
     * the network-error state wins.
     */
    private fun onLoadError(throwable: Throwable){
        val errorMessage = ErrorMessages.instance.toMessage(throwable)
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showRetryNetError()
        } else {
            view.showRetryError(errorMessage)
        }
        view.hideLoading()
        view.onLoadFail(throwable)
    }

    private class MapFunction<I, T>(private val mapper: (I) -> PresenterResult<T>) : Function<I, PresenterResult<T>> {
        /**
         * RxJava 2 never passes null to map, so the mapper declared for Resp? always receives a
         * non-null value here.
         */
        override fun apply(t: I & Any): PresenterResult<T> = this.transform(t)

        private fun transform(o: I): PresenterResult<T> {
            return mapper(o)
        }
    }

    private class SilentMapFunction<I, T>(private val mapper: (I) -> PresenterResult<T>) : Function<I, PresenterResult<T>> {
        override fun apply(t: I & Any): PresenterResult<T> = this.transform(t)
        private fun transform(o: I): PresenterResult<T> {
            return mapper(o)
        }
    }

    /**
     * Completion needs no handling, because each result was already handled in onNext.
     */
    private class NoOpAction : Action {
        override fun run() {
        }
    }

    private class SilentNoOpAction : Action {
        override fun run() {

        }
    }

    /**
     * Silent loads show nothing when the subscription starts.
     */
    private class NoOpDisposableConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable?) {
        }
    }
}
