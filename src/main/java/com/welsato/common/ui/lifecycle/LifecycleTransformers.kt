package com.welsato.common.ui.lifecycle

import io.reactivex.Observable

/**
 * Builds the [LifecycleTransformer] that ends a stream once a lifecycle stream emits the given
 * event.
 */
object LifecycleTransformers {
    fun <T, E> bindUntil(lifecycle: Observable<E>, event: E): LifecycleTransformer<T> =
        LifecycleTransformer(lifecycle.filter { it == event }.take(1))
}
