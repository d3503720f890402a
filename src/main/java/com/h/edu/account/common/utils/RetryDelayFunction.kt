/*
 * Maps each incoming error to a timer for the next configured delay in seconds, or to that error
 * itself once every delay has been used.
 */
package com.h.edu.account.common.utils

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 重试回调
 */
class RetryDelayFunction(private val timeDelayInSeconds: IntArray) :
        io.reactivex.functions.Function<Observable<Throwable>, Observable<Any>> {
    /**
     * Starts at -1 so the first error reads index 0, and it is never reset, so one instance counts
     * errors across its whole lifetime.
     */
    private var retryCount = -1

    @Suppress("UNCHECKED_CAST")
    override fun apply(throwableObservable: Observable<Throwable>): Observable<Any> {

        return throwableObservable.flatMap { it ->
            retryCount++

            if (retryCount < timeDelayInSeconds.size) {
                Observable.timer(timeDelayInSeconds[retryCount].toLong(),
                        TimeUnit.SECONDS)
            } else {
                Observable.error(it)//不要重试了
            }

        }
    }
}
