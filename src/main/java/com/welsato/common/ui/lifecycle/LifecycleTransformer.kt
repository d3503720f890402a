/*
 * Cuts off an upstream Observable, Flowable, Single or Maybe when a stored stop observable fires.
 * It implements all four RxJava transformer interfaces, so one instance can be passed to compose
 * on any of them. Each apply first consults PatchProxy.proxy and otherwise applies takeUntil,
 * adapting the stop observable to the upstream's type.
 */
package com.welsato.common.ui.lifecycle

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

import org.reactivestreams.Publisher

public class LifecycleTransformer<T> constructor(observable: Observable<*>) : FlowableTransformer<T, T>, MaybeTransformer<T, T>, ObservableTransformer<T, T>, SingleTransformer<T, T> {
    /**
     * Stop signal: the value of its first item is ignored; only its arrival ends the upstream.
     */
    private val observable: Observable<*>

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        this.observable = observable
    }

    public override fun apply(upstream: Observable<T>): ObservableSource<T> {
        val result = PatchProxy.proxy(arrayOf<Any?>(upstream), this, changeQuickRedirect, false, 2840)
        return if (result.isSupported) (result.result as ObservableSource<T>) else upstream.takeUntil(this.observable)
    }

    public override fun apply(upstream: Flowable<T>): Publisher<T> {
        val result = PatchProxy.proxy(arrayOf<Any?>(upstream), this, changeQuickRedirect, false, 2841)
        // Converted with the LATEST backpressure strategy; only its first item matters to
        // takeUntil.
        return if (result.isSupported) (result.result as Publisher<T>) else upstream.takeUntil(this.observable.toFlowable(BackpressureStrategy.LATEST))
    }

    public override fun apply(upstream: Single<T>): SingleSource<T> {
        val result = PatchProxy.proxy(arrayOf<Any?>(upstream), this, changeQuickRedirect, false, 2842)
        // Single.takeUntil signals a CancellationException downstream when the stop source
        // succeeds, so a cut-off Single ends in error rather than success.
        return if (result.isSupported) (result.result as SingleSource<T>) else upstream.takeUntil(this.observable.firstOrError())
    }

    public override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        val result = PatchProxy.proxy(arrayOf<Any?>(upstream), this, changeQuickRedirect, false, 2839)
        // Maybe.takeUntil completes the Maybe without a value once the stop source emits its first
        // element.
        return if (result.isSupported) (result.result as MaybeSource<T>) else upstream.takeUntil(this.observable.firstElement())
    }

}
