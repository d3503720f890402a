/*
 * Makes RxJava's default single scheduler resolve to the shared single scheduler, the same one db
 * returns; the passed supplier goes unused.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.Callable

object SingleSchedulerHandler : Function<Callable<Scheduler>, Scheduler> {
    override fun apply(callable: Callable<Scheduler>): Scheduler {
        return getSingleScheduler(callable)
    }

    fun getSingleScheduler(callable: Callable<Scheduler>): Scheduler {
        return HSchedulers.single()
    }
}
