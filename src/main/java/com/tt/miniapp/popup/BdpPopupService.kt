/*
 * Queues popup tasks on the main thread and keeps the head of a priority queue shown while a
 * settings switch is on; with the switch off, each task is shown at once and never queued. submit
 * hands work to the UI thread, and addInUiThread stamps the task, enqueues it and attaches the
 * shared dismiss listener. When a task is dismissed, the listener removes it, and if it was the
 * head, it shows the next head. The switch is read from settings in the background at
 * construction, but a check made before that read finishes fixes it to false.
 */
package com.tt.miniapp.popup

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.thread.MainThreadRunner
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.TimeMeter
import java.util.PriorityQueue

class BdpPopupService(ctx: BdpAppContext) : ContextService<BdpAppContext>(ctx) {
    companion object {
        private const val TAG = "bdp.popup.service"
    }

    /**
     * Null means not yet decided; whichever of the background read or isSwitchOn writes it first
     * fixes the value for this service.
     */
    @JvmField
    @Volatile
    var mSwitchOn: Boolean? = null
    @JvmField
    val mQueue = PriorityQueue<PopupTask>()
    @JvmField
    var mShowingTask: PopupTask? = null
    private val dismissListener = object : DismissListener {
        override fun onDismiss(task: PopupTask) {
            if (mShowingTask == task) {
                mShowingTask = null
            }
            val topTask = mQueue.peek()
            // Only the head is polled and followed by a new show; a dismissed task further back is
            // removed without changing what is displayed.
            if (topTask == task) {
                AppBrandLogger.d(TAG, "onDismiss Poll And Trigger Show:", topTask)

                // remove top
                mQueue.poll()

                // show top
                val nextTask = mQueue.peek()
                showTopTask(nextTask)
            } else {
                AppBrandLogger.d(TAG, "onDismiss Remove:", task)
                mQueue.remove(task)
            }
        }
    }

    init {
        BdpPool.runOnAsyncIfMain {
            // Any nonzero setting value turns queuing on.
            val switchOn = SettingsHelper2.getInt(ctx.applicationContext, 0) != 0
            AppBrandLogger.d(TAG, "switchOn?$switchOn,mSwitchOn?$mSwitchOn")
            if (mSwitchOn == null) {
                mSwitchOn = switchOn
            }
        }
    }

    fun submit(task: PopupTask?) {
        if (task == null) {
            return
        }
        if (MainThreadRunner.isMainThread()) {
            addInUiThread(task)
        } else {
            MainThreadRunner.runOnUIThread(Runnable { addInUiThread(task) })
        }
    }

    override fun onDestroy() {
        mQueue.clear()
    }

    fun addInUiThread(task: PopupTask) {
        if (!isSwitchOn) {
            task.show()
            return
        }

        task.setSubmitTime(TimeMeter.currentMillis())
        if (mQueue.add(task)) {
            task.setDismissListener(dismissListener)
            AppBrandLogger.d(TAG, "addInUiThread:", task)

            val top = mQueue.peek()
            /**
             * 下面的情况必须显示:
             * 1. 第一个添加的弹窗
             * 2. 加入后位于头部的弹窗
             */
            if (mQueue.size == 1 || top == task) {
                mShowingTask?.hide()
                showTopTask(top)
                val msg = if (mQueue.size == 1) "showNow" else "refresh"
                AppBrandLogger.d(TAG, "addInUiThread Trigger Show:", msg)
            } else if (!top.isShowing()) {
                // 确保顶层弹窗一定是显示的
                AppBrandLogger.e(TAG, "addInUiThread Top Not Showing:", top)
                // A head that is not showing is treated as dismissed, so it is polled and the next
                // head is shown.
                dismissListener.onDismiss(top)
            }
        }
    }

    /**
     * 显示top弹窗
     */
    fun showTopTask(task: PopupTask?) {
        if (task == null) {
            return
        }
        task.show()
        task.setHidden(false)
        mShowingTask = task
    }

    /**
     * Reading before the setting arrives stores false, so the later background result is ignored.
     */
    private val isSwitchOn: Boolean
        get() {
            val switchOn = mSwitchOn
            if (switchOn == null) {
                mSwitchOn = false
                return false
            }
            return switchOn
        }
}
