/*
 * Runs an Observable request for a presenter and turns each response into a LoadResult using a
 * caller-supplied map function. load drives the loading UI: the view shows loading when the stream
 * is subscribed. It then switches to an empty or content state, or to a network or error state,
 * and hides loading before calling onLoadSuccess or onLoadFail. loadSilence skips every screen
 * change and only passes success or failure to the view. In both, a result with null data counts
 * as a failure with an IllegalArgumentException, and the optional callbacks c and loadError run
 * after the view has been told.
 */
package com.welsato.parent.module.basebiz.base.presenter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.mvp.BasePresenter
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class BaseParentPresenter<V: BaseParentView>: BasePresenter<V>() {

    /**
     * Each mapped emission with non-null data goes through onLoadResult and then c. Null data and
     * stream errors both go through onLoadError, but loadError is called only for stream errors,
     * not for null data.
     */
    fun <T: Any, Resp: Any> load(
        dataClass: Class<T>,
        observable: Observable<Resp>,
        map: (Resp) -> LoadResult<T>,
        c: ((LoadResult<T>) -> Unit)? = null,
        loadError: ((Throwable) -> Unit)? = null
    ) {
        // When PatchProxy.proxy reports the call as supported, nothing is subscribed and the view
        // never enters loading.
        if (PatchProxy.proxy(
                arrayOf(dataClass, observable, map, c, loadError),
                this,
                changeQuickRedirect,
                false,
                11201
            ).isSupported
        ) return

        // The map step comes after ioMain and bindObservableLifeCycle. If map throws, RxJava ends
        // the stream through the error consumer below.
        observable.ioMain()
            .bindObservableLifeCycle()
            .map(LoadResultMapper(map))
            .subscribe(
                Consumer<LoadResult<T>> {
                    // If this hook is supported, the item is dropped after showLoading has already
                    // run, so loading is never hidden by this path.
                    if (PatchProxy.proxy(
                            arrayOf<Any>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            11190
                        ).isSupported
                    ) return@Consumer
                    val data = it.data
                    val isEmpty = it.isEmpty
                    // Only data decides success. For example, LoadResult(null, true) shows the
                    // error state, not the empty state.
                    if (data == null) {
                        this.onLoadError(IllegalArgumentException())
                    } else {
                        // c runs only after the view has switched state and received
                        // onLoadSuccess.
                        this.onLoadResult(it, isEmpty)
                        c?.invoke(it)
                    }
                },
                Consumer<Throwable> {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            11191
                        ).isSupported
                    ) return@Consumer
                    // This is the only place loadError is invoked.
                    this.onLoadError(it)
                    loadError?.invoke(it)
                },
                EmptyAction,
                Consumer<Disposable> {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            11192
                        ).isSupported
                    ) return@Consumer
                    // RxJava calls this on subscription, before any item arrives, so the loading
                    // indicator is up before onLoadResult or onLoadError hides it.
                    view.showLoading()
                }
            )
    }

    /**
     * Same pipeline as load, but the completion action and subscription consumer do nothing, so no
     * loading, retry or error state is shown.
     */
    fun <T: Any, Resp: Any> loadSilence(
        dataClass: Class<T>,
        observable: Observable<Resp>,
        map: (Resp) -> LoadResult<T>,
        c: ((LoadResult<T>) -> Unit)? = null,
        loadError: ((Throwable) -> Unit)? = null
    ): Unit {
        if(PatchProxy.proxy(
                arrayOf<Any?>(
                    dataClass,
                    observable,
                    map,
                    c,
                    loadError
                ),
                this,
                changeQuickRedirect,
                false,
                11198
            ).isSupported) {
            return
        } else {
            observable
                .ioMain()
                .bindObservableLifeCycle()
                .map(SilentLoadResultMapper(map))
                .subscribe(
                    Consumer<LoadResult<T>> {
                        if(PatchProxy.proxy(
                                arrayOf<Any>(it),
                                this,
                                changeQuickRedirect,
                                false,
                                11194
                            ).isSupported) {
                            return@Consumer
                        } else {
                            val data: T? = it.data
                            val isEmpty: Boolean = it.isEmpty
                            // With null data, neither c nor loadError is called, and the view gets
                            // a new IllegalArgumentException.
                            if(data != null) {
                                this.view.onLoadSuccess(it)
                                if(c != null) {
                                    c!!.invoke(it)
                                }
                            } else {
                                this.view.onLoadFail(IllegalArgumentException())
                            }
                        }
                    },
                    Consumer<Throwable> {
                        if(PatchProxy.proxy(
                                arrayOf<Any>(it),
                                this,
                                changeQuickRedirect,
                                false,
                                11195
                            ).isSupported) {
                            return@Consumer
                        } else {
                            // Stream errors reach the view unmapped, with no network check, unlike
                            // load.
                            this.view.onLoadFail(it)
                            if(loadError != null) {
                                loadError!!.invoke(it)
                            }
                        }
                    },
                    SilentEmptyAction,
                    NoOpDisposableConsumer
                )
        }
    }

    /**
     * isEmpty picks the state: true shows the empty retry state, false shows content. Loading is
     * hidden before the view hears of success.
     */
    private fun onLoadResult(result: LoadResult<*>, isEmpty: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(result, (if (isEmpty) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                11203
            ).isSupported
        ) return

        if (isEmpty) {
            view.showRetryEmpty("")
        } else {
            view.showRetryContent()
        }

        view.hideLoading()
        view.onLoadSuccess(result)
    }

    /**
     * Network availability decides the screen, not the throwable. With no network, the net-error
     * state is shown and the mapped message goes unused. Otherwise the message ErrorMessageMapper
     * resolves for the throwable is shown.
     */
    private fun onLoadError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                11199
            ).isSupported
        ) return

        val errorMessage = ErrorMessageMapper.resolveMessage(throwable)

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showRetryNetError()
        } else {
            view.showRetryError(errorMessage)
        }

        view.hideLoading()
        view.onLoadFail(throwable)
    }

    /**
     * changeQuickRedirect is a mutable static field that every PatchProxy.proxy call in this class
     * reads.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
