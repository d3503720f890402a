/*
 * Routes RxJava's default computation scheduler to the shared cpu scheduler; the default supplier
 * passed in is never called here.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.Callable

object ComputationSchedulerHandler : Function<Callable<Scheduler>, Scheduler> {
    override fun apply(callable: Callable<Scheduler>): Scheduler {
        return getComputationScheduler(callable)
    }

    fun getComputationScheduler(callable: Callable<Scheduler>): Scheduler {
        return HSchedulers.cpu()
    }
}
