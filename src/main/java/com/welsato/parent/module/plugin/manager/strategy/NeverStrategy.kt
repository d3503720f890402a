/*
 * Returns an empty observable that completes without emitting and ignores upstreams, so this
 * strategy never signals a load.
 */
package com.welsato.parent.module.plugin.manager.strategy

import com.welsato.parent.module.plugin.manager.api.model.Plugin
import io.reactivex.Observable

/**
 *  "永远"都不加载这个 Message，由其自己维护加载时机
 */
class NeverStrategy: SelfControlledStrategy() {

    override fun loadObservable(upstreams: Array<Observable<Any>>): Observable<Plugin> {
        return Observable.empty()
    }
}
