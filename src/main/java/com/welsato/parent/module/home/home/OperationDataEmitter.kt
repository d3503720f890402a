/*
 * Supplies a single stored StartupActionData to each subscriber of an RxJava Observable. It emits
 * that value once per subscription and never calls onComplete or onError. The stream therefore
 * stays open after the one item.
 */
package com.welsato.parent.module.home.home

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.home.startup.StartupActionData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class OperationDataEmitter(private val operationData: StartupActionData) :
    ObservableOnSubscribe<StartupActionData> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun subscribe(emitter: ObservableEmitter<StartupActionData>) {
        // The emitter is passed into the proxy call, and when that call reports support, subscribe
        // returns at once without emitting anything.
        if (PatchProxy.proxy(
                arrayOf<Any>(emitter),
                this,
                changeQuickRedirect,
                false,
                18729
            ).isSupported
        ) {
            return
        }
        // The same operationData instance goes to every subscriber.
        emitter.run { onNext(operationData) }
    }
}
