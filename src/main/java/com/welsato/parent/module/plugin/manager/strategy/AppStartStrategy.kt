/*
 * Loads as soon as every upstream has emitted, then emits a single Unit with no further wait.
 */
package com.welsato.parent.module.plugin.manager.strategy

import io.reactivex.Observable

/**
 *  应用启动就开始加载
 */
class AppStartStrategy : SelfControlledStrategy() {

    override fun loadObservable(upstreams: Array<Observable<Any>>): Observable<out Any> {
        return whenUpstreamReady(upstreams) { Observable.just(Unit) }
    }
}
