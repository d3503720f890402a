/*
 * Maps each incoming value to a new 2000 ms timer Observable and ignores the value itself, so a
 * flatMap using it adds a fixed delay; callers share the one companion instance.
 */
package com.welsato.parent.module.homeworksubmit.submit

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class DelayTimerFunction private constructor() : Function<Long, Observable<Long>> {

    override fun apply(aLong: Long): Observable<Long> {
        return createDelayTimer(aLong)
    }

    fun createDelayTimer(aLong: Long): Observable<Long> {
        return Observable.timer(2000, TimeUnit.MILLISECONDS)
    }

    companion object {
        val instance = DelayTimerFunction()
    }

}
