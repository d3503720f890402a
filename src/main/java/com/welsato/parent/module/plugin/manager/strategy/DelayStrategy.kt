/*
 * Waits until every upstream has emitted, then starts a timer of delaySeconds before emitting, so
 * the delay counts from when the upstreams are ready rather than from subscription.
 */
package com.welsato.parent.module.plugin.manager.strategy

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 *  应用启动后，过一段时间开始加载
 */
open class DelayStrategy(val delaySeconds: Int) : SelfControlledStrategy() {

    override fun loadObservable(upstreams: Array<Observable<Any>>): Observable<out Any> {
        return whenUpstreamReady(upstreams) { Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS) }
    }

    override fun toString(): String {
        return "${this::class.java.simpleName} $delaySeconds seconds"
    }
}
