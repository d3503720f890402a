/*
 * Holds the app's shared schedulers. io, network and trace share one executor-backed scheduler, db
 * and single share another, cpu has its own, and main is Android's main-thread scheduler. init
 * installs handlers so RxJava's built-in io, newThread, single and computation schedulers resolve
 * to these.
 */
package com.welsato.common.thread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins

object HSchedulers {
    private val ioScheduler: Scheduler = ExecutorScheduler("io", HExecutors.io())

    fun io(): Scheduler {
        return ioScheduler
    }

    fun network(): Scheduler {
        return ioScheduler
    }

    fun trace(): Scheduler {
        return ioScheduler
    }

    private val computation: Scheduler = ExecutorScheduler("cpu", HExecutors.cpu())

    fun cpu(): Scheduler {
        return computation
    }

    private val single: Scheduler = ExecutorScheduler("single", HExecutors.single())

    fun db(): Scheduler {
        return single
    }

    fun single(): Scheduler {
        return single
    }

    private val main: Scheduler = AndroidSchedulers.mainThread()

    fun main(): Scheduler {
        return main
    }

    /**
     * Must run before RxJava first initializes its default schedulers, because the init handlers
     * are only consulted at that point.
     */
    fun init() {
        injectRxDefaultScheduler()
    }

    private fun injectRxDefaultScheduler() {
        HExecutors.debug { "HSchedulers injectRxDefaultScheduler" }
        RxJavaPlugins.setInitSingleSchedulerHandler(SingleSchedulerHandler)
        RxJavaPlugins.setInitIoSchedulerHandler(IoSchedulerHandler)
        RxJavaPlugins.setInitNewThreadSchedulerHandler(NewThreadSchedulerHandler)
        RxJavaPlugins.setInitComputationSchedulerHandler(ComputationSchedulerHandler)
    }

}
