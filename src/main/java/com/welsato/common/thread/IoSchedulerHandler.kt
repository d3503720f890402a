/*
 * Makes RxJava's default io scheduler resolve to the shared io scheduler; the default supplier
 * passed in is never called.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.Callable

object IoSchedulerHandler : Function<Callable<Scheduler>, Scheduler> {
    override fun apply(callable: Callable<Scheduler>): Scheduler {
        return getIoScheduler(callable)
    }

    fun getIoScheduler(callable: Callable<Scheduler>): Scheduler {
        return HSchedulers.io()
    }
}
