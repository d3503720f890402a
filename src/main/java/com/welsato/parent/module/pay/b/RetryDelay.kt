/*
 * Turns an attempt number into an Observable that logs, waits 500 ms and then emits that same
 * number once; each emission drives one resubscription in the retry chain.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

object RetryDelay : Function<Int, Observable<Int>> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(retryCount: Int): Observable<Int> {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(retryCount),
            this,
            changeQuickRedirect,
            false,
            23344
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Observable<Int>
        }
        HLogger.tag("module-pay").d("ServerValidator.validateServerStatus() 等待500ms")
        // Observable.timer uses RxJava's computation scheduler by default and emits 0L once;
        // RetryCountMapper swaps that for the attempt number, so attempt 2 yields 2 after half a
        // second.
        return Observable.timer(500, TimeUnit.MILLISECONDS)
            .map(RetryCountMapper(retryCount))
    }
}
