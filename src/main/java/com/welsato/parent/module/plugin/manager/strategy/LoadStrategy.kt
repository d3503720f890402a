/*
 * Base for plugin load strategies: loadObservable returns an observable whose emission marks when
 * a plugin may load, usually gated by whenUpstreamReady.
 */
package com.welsato.parent.module.plugin.manager.strategy

import io.reactivex.Observable
import io.reactivex.functions.Function

abstract class LoadStrategy {

    /**
     *  先等upstream全部"ready"了，再发起当前observable
     */
    fun <T> whenUpstreamReady(upstreams: Array<Observable<Any>>, block: () -> Observable<T>): Observable<T> {
        // Fires once each upstream has emitted an item, and any upstream error ends the chain.
        return Observable.zipIterable<Any, Unit>(
                upstreams.toMutableList(),
                Function { Unit },
                false,
                upstreams.size
        ).flatMap { _ ->
            block()
        }
    }

    abstract fun loadObservable(upstreams: Array<Observable<Any>>): Observable<out Any>

    override fun toString(): String {
        return this::class.java.simpleName
    }
}
