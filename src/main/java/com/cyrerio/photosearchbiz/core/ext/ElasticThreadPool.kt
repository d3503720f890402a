/*
 * Thread pool whose idle threads, core ones included, time out. Tasks it rejects are handed to a
 * newly created cached pool instead of failing the caller.
 */
package com.cyrerio.photosearchbiz.core.ext

import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ElasticThreadPool(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    threadFactory: ThreadFactory
) : ThreadPoolExecutor(
    corePoolSize,
    maximumPoolSize,
    keepAliveTime,
    unit,
    workQueue,
    threadFactory
) {
    init {
        rejectedExecutionHandler = CachedPoolFallbackHandler
        // Lets even core threads exit after keepAliveTime of idleness, so an unused pool holds no
        // threads.
        allowCoreThreadTimeOut(true)
    }
}

private object CachedPoolFallbackHandler : RejectedExecutionHandler {

    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        // A fresh cached pool is created for every rejected task, so that task starts on its own
        // new thread rather than being dropped.
        Executors.newCachedThreadPool().execute(r)
    }

}
