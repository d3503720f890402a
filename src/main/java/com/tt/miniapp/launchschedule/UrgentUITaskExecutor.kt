/*
 * Runs queued UI tasks on the main thread ahead of ordinary message order. runUrgentUITask stores
 * each runnable with a copy of the current trace list and drains the queue at once: inline when
 * already on main, otherwise by posting a drain task to the head of the main queue. After
 * onAppCreated registers the looper printer, each main looper message also drains, but only while
 * a settings flag is on. onDestroy must run to remove that printer.
 */
package com.tt.miniapp.launchschedule

import android.text.TextUtils
import android.util.Printer
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.bdptask.TracePoint
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.monitor.MainLooperMonitor
import com.tt.miniapp.settings.helper.SettingsHelper2
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedDeque

class UrgentUITaskExecutor(mAppContext: MiniAppContext) : ContextService<MiniAppContext>(mAppContext) {

    /**
     * Concurrent because producers may be on any thread, while polling happens only inside the
     * drain, which only runs on main.
     */
    val mUrgentUIQueue: Queue<Pair<Runnable, LinkedList<TracePoint>>> = ConcurrentLinkedDeque()
    /**
     * Starts at 0, so the first tagged check logs the whole current epoch time as its interval.
     */
    private var lastCheckTime: Long = 0

    private val urgentInsertEnabledLazy: Lazy<Boolean> = lazy {
        SettingsHelper2.getBoolean(mAppContext.applicationContext, false)
    }

    /**
     * Polls until empty, so tasks added during a drain run in the same pass, each through
     * BdpPool.directRun with the trace list captured when it was queued.
     */
    private val urgentDrainRunnable = Runnable {
        var pair = mUrgentUIQueue.poll()
        while (pair != null) {
            val high = pair.first
            BdpPool.directRun("HighPriorityUIRunnable Run:" + high.javaClass.name, pair.second, Callable {
                high.run()
            })
            pair = mUrgentUIQueue.poll()
        }
    }

    // Invoked for each main looper message, giving queued urgent tasks a chance to run.
    private val looperPrinter = Printer {
        checkExecuteUrgentTasks(null)
    }

    fun onAppCreated() {
        MainLooperMonitor.register(looperPrinter)
    }

    fun runUrgentUITask(runnable: Runnable) {
        BdpPool.appendTrace(TracePoint("RunUrgentUITask clz:" + runnable.javaClass.name, "", 3))
        val list = BdpPool.copyTraceList() ?: LinkedList<TracePoint>()
        val pair = Pair(runnable, list)
        mUrgentUIQueue.add(pair)

        // Drains even when the settings flag is off; the flag only gates the looper-driven path.
        drainUrgentTasks()
    }


    fun checkExecuteUrgentTasks(tag: String?) {
        if (!isUrgentInsertEnabled) {
            return
        }
        if (!TextUtils.isEmpty(tag)) {
            val currentTime = System.currentTimeMillis()
            BdpLogger.d("UrgentUITaskExecutor", tag, currentTime - lastCheckTime, mUrgentUIQueue.size)
            lastCheckTime = currentTime
        }
        drainUrgentTasks()
    }

    private fun drainUrgentTasks() {
        if (BdpPool.isOnMain()) {
            urgentDrainRunnable.run()
        } else {
            // Drops a previously posted drain before posting a fresh one at the head, so repeated
            // background calls do not stack up drains.
            BdpPool.cancelRunnable(urgentDrainRunnable)
            BdpTask.Builder().head().onMain().runnable(urgentDrainRunnable).start()
        }
    }

    override fun onDestroy() {
        MainLooperMonitor.unregister(looperPrinter)
    }

    /**
     * Read from settings on first access, then cached for this instance.
     */
    private val isUrgentInsertEnabled: Boolean by urgentInsertEnabledLazy

    companion object
}
