/*
 * Holds back start-up work until resume is called. suspended starts true only when the privacy
 * dialog has not been shown and c_2.a() returns true. While it is set, addPeriod queues periods,
 * and addTask queues runnables by calling thread. resume clears the flag and replays the queued
 * work: main tasks and periods are posted to the main executor, and io tasks run on the io
 * executor. Once the flag is clear, work runs at once on the caller's thread.
 */
package com.welsato.parent.module.basebiz.init

import android.os.Looper

import com.bytedance.lego.init.f
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.util.c_2
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs

import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The task barrier before privacy agreement.
 */
object InitTaskBarrier {
    /**
     * Volatile so that addTask on other threads sees the write made in resume.
     */
    @Volatile
    private var suspended = (!DefaultSharedPs.isPrivacyDialogShown && c_2.a()).also {
        HLogger.tag("InitTaskBarrier").i("Suspend init task: $it")
    }

    private val mainTasks = LinkedList<Runnable>()
    private val ioTasks = ConcurrentLinkedQueue<Runnable>()

    private val periods = LinkedList<InitPeriod>()

    fun addPeriod(period: InitPeriod) {
        if (suspended) {
            periods.add(period)
        } else {
            f.a(period)
            f.b(period)
        }
    }

    fun addTask(runnable: Runnable) {
        if (!suspended) {
            runnable.run()
        } else {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                mainTasks.add(runnable)
            } else {
                ioTasks.offer(runnable)
                // If resume ran between the earlier check and offer, the queue may already be
                // drained. Because remove succeeds only once, the task runs either here or through
                // resume, never both.
                if (!suspended && ioTasks.remove(runnable)) {
                    runnable.run()
                }
            }
        }
    }

    /**
     * Runs the runnable only while suspended, the opposite of addTask.
     */
    fun runIfSuspended(runnable: Runnable) {
        if (suspended) {
            runnable.run()
        }
    }

    fun resume() {
        // Later calls do nothing because the flag is already cleared.
        if (suspended) {
            suspended = false
            mainTasks.forEach {
                HExecutors.main().post(it)
            }
            mainTasks.clear()
            while (true) {
                val task = ioTasks.poll() ?: break
                HExecutors.io().execute(task)
            }
            periods.forEach {task ->
                HExecutors.main().post {
                    f.a(task)
                    f.b(task)
                }
            }
            periods.clear()
        }
    }
}
