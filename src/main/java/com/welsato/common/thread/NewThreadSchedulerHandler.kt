/*
 * Makes RxJava's newThread scheduler reuse the shared io scheduler instead of its own per-worker
 * threads; the default supplier is never called.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.Callable

object NewThreadSchedulerHandler : Function<Callable<Scheduler>, Scheduler> {
    override fun apply(callable: Callable<Scheduler>): Scheduler {
        return getNewThreadScheduler(callable)
    }

    fun getNewThreadScheduler(callable: Callable<Scheduler>): Scheduler {
        return HSchedulers.io()
    }
}
