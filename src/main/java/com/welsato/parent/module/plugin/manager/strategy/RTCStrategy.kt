/*
 * Holds a plugin load until the user scans a device QR code or selects the lamp, sell_lamp or
 * parents_community home tab, then waits for the upstream observables through whenUpstreamReady. A
 * timeout of delaySeconds covers the whole chain and falls back to a single Unit, so a subscriber
 * gets one Unit either way.
 */
package com.welsato.parent.module.plugin.manager.strategy

import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit

class RTCStrategy : DelayStrategy(120) {

    // Loads once a device QR code is scanned or a lamp/community tab is selected; the timeout emits anyway.
    override fun loadObservable(upstreams: Array<Observable<Any>>): Observable<out Any> {
        // Only the first trigger counts: after onComplete, the RxJava create emitter ignores later
        // onNext calls, so a scan followed by a tab switch still yields one Unit.
        return Observable.create { emitter: ObservableEmitter<Any> ->
            HEventPool.addListener("scan_device_qr_code",
                object : HEventListener() {
                    override fun callback(event: HEvent): Boolean {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                        return true
                    }
                })
            HEventPool.addListener("HomeTabSelected", object : HEventListener() {
                override fun callback(event: HEvent): Boolean {
                    if (event.obj == "lamp" || event.obj == "sell_lamp" || event.obj == "parents_community") {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                        return false
                    }
                    return false
                }
            })
        }
            .flatMap { whenUpstreamReady(upstreams) { Observable.just(Unit) } }
            .timeout(delaySeconds.toLong(), TimeUnit.SECONDS, Observable.just(Unit))
    }
}
