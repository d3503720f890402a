/*
 * Adds bindObservableLifeCycle to Observable, Single, Flowable and Maybe, each composing the
 * source with the transformer from RxLifecycle.bindLifeCycle for a LifecycleOwner. The View
 * overloads take the owner by casting view.context, so that context must itself be a
 * LifecycleOwner, or the cast throws ClassCastException. Each function first passes the receiver
 * and argument to PatchProxy.proxy and returns its result when it is supported.
 */
@file:JvmName("RxLifeExtKt")

package com.welsato.common.ui.lifecycle

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

public fun <T> Observable<T>.bindObservableLifeCycle(owner: LifecycleOwner): Observable<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, owner), null, changeQuickRedirect, true, 2845)
    // The composed stream is cast back to Observable<T> so callers can keep chaining on the same
    // type.
    return if (result.isSupported) (result.result as Observable<T>) else this.compose(RxLifecycle.bindLifeCycle(owner)) as Observable<T>
}

public fun <T> Observable<T>.bindObservableLifeCycle(view: View): Observable<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2848)
    // A View whose context is a wrapper, such as a ContextThemeWrapper, fails this cast even when
    // the host Activity is a LifecycleOwner.
    return if (result.isSupported) (result.result as Observable<T>) else this.compose(RxLifecycle.bindLifeCycle(view.context as LifecycleOwner)) as Observable<T>
}

public fun <T> Single<T>.bindObservableLifeCycle(owner: LifecycleOwner): Single<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, owner), null, changeQuickRedirect, true, 2843)
    return if (result.isSupported) (result.result as Single<T>) else this.compose(RxLifecycle.bindLifeCycle(owner)) as Single<T>
}

public fun <T> Single<T>.bindObservableLifeCycle(view: View): Single<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2844)
    // Same context cast rule as the Observable View overload.
    return if (result.isSupported) (result.result as Single<T>) else this.compose(RxLifecycle.bindLifeCycle(view.context as LifecycleOwner)) as Single<T>
}

public fun <T> Flowable<T>.bindObservableLifeCycle(owner: LifecycleOwner): Flowable<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, owner), null, changeQuickRedirect, true, 2850)
    return if (result.isSupported) (result.result as Flowable<T>) else this.compose(RxLifecycle.bindLifeCycle(owner)) as Flowable<T>
}

public fun <T> Flowable<T>.bindObservableLifeCycle(view: View): Flowable<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2846)
    // Same context cast rule as the Observable View overload.
    return if (result.isSupported) (result.result as Flowable<T>) else this.compose(RxLifecycle.bindLifeCycle(view.context as LifecycleOwner)) as Flowable<T>
}

public fun <T> Maybe<T>.bindObservableLifeCycle(owner: LifecycleOwner): Maybe<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, owner), null, changeQuickRedirect, true, 2847)
    return if (result.isSupported) (result.result as Maybe<T>) else this.compose(RxLifecycle.bindLifeCycle(owner)) as Maybe<T>
}

public fun <T> Maybe<T>.bindObservableLifeCycle(view: View): Maybe<T> {
    val result = PatchProxy.proxy(arrayOf<Any?>(this, view), null, changeQuickRedirect, true, 2849)
    // Same context cast rule as the Observable View overload.
    return if (result.isSupported) (result.result as Maybe<T>) else this.compose(RxLifecycle.bindLifeCycle(view.context as LifecycleOwner)) as Maybe<T>
}
