/*
 * Builds the retryWhen notifier: each error gets a number, waits in RetryDelay, is logged and is
 * emitted to trigger one resubscription, with a terminal error after the numbers run out.
 */
package com.welsato.parent.module.pay.b

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 每次失败后等待再重试，重试 retryCount 次后仍失败则抛出异常
 */
class RetryHandler(private val retryCount: Int) : Function<Observable<Throwable>, Observable<Int>> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun apply(attempts: Observable<Throwable>): Observable<Int> {
        val redirectTarget = PatchProxy.proxy(
            arrayOf<Any?>(attempts),
            this,
            changeQuickRedirect,
            false,
            23346
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Observable<Int>
        }
        // range supplies 1 to retryCount, so at most retryCount errors become delayed retries;
        // once zip and flatMap complete, concatWith emits IllegalStateException and retryWhen
        // passes it on. A negative count makes range throw IllegalArgumentException.
        return attempts.zipWith(
            Observable.range(1, retryCount),
            AttemptCounter
        ).flatMap(RetryDelay)
            .doOnNext(RetryLogger)
            .concatWith(
                Observable.error(
                    IllegalStateException("重试了${retryCount}次，未从服务端获得准确结果")
                )
            )
    }
}
