/*
 * Defers loading until a HomeTabSelected event from HEventPool carries "lamp", "sell_lamp" or
 * "parents_community", then waits for every upstream before emitting Unit. The listener is only
 * registered once the returned observable is subscribed.
 */
package com.welsato.parent.module.plugin.manager.strategy

import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import io.reactivex.Observable

/**
 *  当用户第一次切到 lamp / sell_lamp / parents_community Tab 时，开始加载
 */
class LampTabStrategy : SelfControlledStrategy() {

    override fun loadObservable(upstreams: Array<Observable<Any>>): Observable<out Any> {
        return Observable.create<Any> { emitter ->
            HEventPool.addListener("HomeTabSelected", object : HEventListener() {
                override fun callback(event: HEvent): Boolean {
                    if (event.obj == "lamp" || event.obj == "sell_lamp" || event.obj == "parents_community") {
                        // The first matching tab emits once and completes, and later matching
                        // events reach an already completed emitter, which drops them.
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }
                    return false
                }
            })
        }.flatMap { whenUpstreamReady(upstreams) { Observable.just(Unit) } }
    }

    override fun toString(): String {
        return this::class.java.simpleName
    }
}
