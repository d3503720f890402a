/*
 * Runs a seconds countdown for the cashier page on a background thread, posting each tick to a
 * TimerHandler that formats it for CountdownListener.onTick and ends it through onTimeUp. start()
 * takes the initial seconds from the counter config only once. onPause stops the thread and notes
 * the time, and onResume subtracts the time away from the last tick, then restarts or ends the
 * count. running, remainingSeconds and lastTickSeconds are shared by the thread, the handler and
 * these lifecycle calls, and a thread keeps ticking only while it is still timerThread. At time-up
 * the manager may show a finish dialog, and it posts an EmptyEvent.
 */
package com.android.ttcjpaysdk.integrated.counter.countdown

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import com.android.ttcjpaysdk.base.PayConfig
import com.android.ttcjpaysdk.base.eventbus.EventBus
import com.android.ttcjpaysdk.base.framework.event.EmptyEvent
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialog
import com.android.ttcjpaysdk.base.ui.dialog.CJPayDialogBuilder
import com.android.ttcjpaysdk.integrated.counter.common.CounterDataHolder
import com.welsato.android.h.parent.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

class CountdownManager(val context: Context) {

    companion object {
        /**
         * If a_2.a() returns true, the given thread becomes the Runnable of a new Thread with the
         * same group and name, so starting the result runs the given thread's run() on the new
         * one; otherwise the thread is returned as it is.
         */
        fun wrapThread(thread: Thread): Thread {
            return if (com.bytedance.platform.godzilla.thread.b.a_2.a()) {
                Thread(thread.threadGroup, thread, thread.name, com.bytedance.platform.godzilla.thread.b.a_2.b)
            } else {
                thread
            }
        }
    }

    var listener: CountdownListener? = null
    internal var dialog: CJPayDialog? = null // 倒计时结束弹窗

    // 倒计时开始/恢复
    internal val running = AtomicBoolean(false)
    // 无倒计时配置时为 true
    @Volatile
    private var paused = false

    /**
     * Created by start or onResume on the calling thread, so ticks are handled on that thread's
     * looper; null after stop(true).
     */
    private var handler: TimerHandler? = null
    /**
     * The only thread allowed to tick; a running loop exits once this no longer points at it.
     */
    @Volatile
    private var timerThread: Thread? = null

    // 剩余时间（s）
    internal var remainingSeconds: Long = 0
    // 上次响应ui（或handler）回调剩余时间（用于页面恢复时计算剩余时间）
    internal var lastTickSeconds: Long = -1
    // 倒计时暂停时间
    private var pauseTimeMillis: Long = 0

    /**
     * time is in milliseconds and is printed as mm:ss in GMT so no zone offset is added, e.g.
     * 125000 gives 02:05; hours are not shown.
     */
    fun formatRemainingTime(context: Context, time: Long): String {
        val remainingDateFormat = SimpleDateFormat("mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        return context.resources.getString(R.string.cj_pay_remaining_time, remainingDateFormat.format(time))
    }

    fun start() {
        val showConfManage = CounterDataHolder.instance?.let { it.data.cashdesk_show_conf }
        // A missing config or a left_time_s of 0 or less marks the countdown paused, which makes
        // onPause and onResume do nothing.
        if (showConfManage != null && showConfManage.left_time_s > 0) {
            paused = false
            // lastTickSeconds is -1 only before the first tick, so later start() calls after a
            // pause or a time-up do not reset the count.
            if (!running.get() && lastTickSeconds == -1L) {
                remainingSeconds = showConfManage.left_time_s
                if (handler == null) {
                    handler = TimerHandler(this)
                }
                startTimerThread()
            }
        } else
            paused = true
    }

    private fun startTimerThread() {
        running.set(true)

        // A still-alive current thread keeps counting now that running is true, and no second
        // thread is made; stop() clears timerThread, so a stopped thread still sleeping does not
        // block a new one.
        timerThread?.run {
            if (isAlive) return
        }

        timerThread = wrapThread(object : Thread() {
            override fun run() {
                super.run()

                var i = remainingSeconds
                var msg: Message? = null
                // Each pass posts a what 0 message carrying i and sleeps a second; with
                // remainingSeconds 3 the ticks are 3, 2 and 1, and time-up follows about 3 s
                // later.
                while (i >= 1 && running.get() && currentThread() === timerThread) {
                    msg = handler?.obtainMessage()
                    msg?.obj = i
                    msg?.what = 0

                    // Set before sending so onResume can count on from the last shown second.
                    lastTickSeconds = i

                    handler?.sendMessage(msg)
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    i--
                    msg = null
                }

                // 倒计时结束
                if (running.get() && currentThread() === timerThread) {
                    // Time-up is sent only if stop was not called meanwhile and no newer thread
                    // took over.
                    msg = handler?.obtainMessage()

                    lastTickSeconds = 0
                    msg?.what = 17
                    handler?.sendMessage(msg)
                }
            }
        })
        timerThread?.start()
    }

    fun stop(releaseHandler: Boolean) {
        // Clearing running ends the loop after its current sleep, removing messages drops ticks
        // not yet handled, and nulling timerThread keeps the old thread from sending time-up.
        running.set(false)

        handler?.removeCallbacksAndMessages(null)

        if (releaseHandler) handler = null

        timerThread = null
    }

    /**
     * While counting, the handler is kept and the time saved so onResume can restart; otherwise
     * the zeroed state makes onResume return early.
     */
    fun onPause() {
        if (!paused) {
            if (running.get()) {
                stop(false)
                pauseTimeMillis = System.currentTimeMillis()
            } else {
                pauseTimeMillis = 0
                lastTickSeconds = 0
                remainingSeconds = 0
            }
        }
    }

    /**
     * Resumes from lastTickSeconds minus whole seconds away, e.g. last tick 60 and 25.4 s away
     * gives 35 s left; 60 s or more away ends the countdown through onTimeUp instead.
     */
    fun onResume() {
        // 页面后台时间
        val elapsedTime = System.currentTimeMillis() - pauseTimeMillis

        // Returns when there is no countdown, no pause was recorded, or a thread is already
        // counting.
        if (paused || pauseTimeMillis <= 0 || running.get())
            return

        // 剩余时间在页面后台期间是否还大于0
        if (lastTickSeconds - (elapsedTime / 1000) > 0) {
            // 设置倒计时启动
            remainingSeconds = lastTickSeconds - elapsedTime / 1000

            if (handler == null) {
                handler = TimerHandler(this)
            }

            if (CounterDataHolder.instance?.let { it.data.cashdesk_show_conf.whether_show_left_time } == true)
                listener?.onTick(formatRemainingTime(context, remainingSeconds * 1000))

            // 重启
            startTimerThread()
        } else {
            // 关闭倒计时
            onTimeUp(remainingSeconds)
        }
    }

    fun release() {
        stop(true)

        dialog?.dismiss()
    }

    /**
     * Negative times show as 0, and the zeroed state keeps start and onResume from restarting the
     * count.
     */
    fun onTimeUp(time: Long) {
        var tmpTime = time
        if (tmpTime < 0) tmpTime = 0

        running.set(false)

        pauseTimeMillis = 0
        lastTickSeconds = 0
        remainingSeconds = 0

        if (CounterDataHolder.instance?.let { it.data.cashdesk_show_conf.whether_show_left_time } == true)
            listener?.onTick(formatRemainingTime(context, tmpTime * 1000))

        val result = PayConfig.getInstance().getResult()
        // The finish dialog appears only when no result is set or its code is not 0.
        if (result == null || result.code != 0) {
            showFinishDialog()
        }

        // QrCodePayFragment stops its polling on this event.
        EventBus.postToMainThread(EmptyEvent())
    }

    private fun showFinishDialog() {
        // context must be an Activity or the cast throws; a finishing Activity gets no dialog.
        if ((context as Activity).isFinishing) return
        // Built once and shown again on any later time-up.
        if (dialog == null) {
            dialog = CJPayDialogBuilder.build(CJPayDialogBuilder.builder(context as Activity)
                    .setTitle(context.resources.getString(R.string.cj_pay_time_countdown_finish_dialog_title))
                    .setConfirmText(context.resources.getString(R.string.cj_pay_i_know))
                    .setConfirmListener(object : View.OnClickListener {

                        override fun onClick(view: View?) {
                            dialog?.dismiss()

                            listener?.onFinish()
                        }

                    })
                    .setHeight(270)
                    .setStyle(R.style.CJ_Pay_Dialog_Without_Layer))
        }

        dialog?.show()
    }

    // 倒计时回调
    interface CountdownListener {
        fun onTick(remainingStr: String)

        fun onFinish()
    }

    /**
     * Holds the manager weakly so a queued message does not keep it alive; what 0 shows a tick
     * whose obj is the seconds as a Long, and what 17 calls onTimeUp(0).
     */
    private class TimerHandler(countdownManager: CountdownManager) : Handler() {

        private val managerRef = WeakReference<CountdownManager>(countdownManager)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val manager = managerRef.get() ?: return
            when (msg.what) {
                0 -> if (CounterDataHolder.instance?.let { it.data.cashdesk_show_conf.whether_show_left_time } == true) {
                    manager.listener?.onTick(manager.formatRemainingTime(manager.context, msg.obj as Long * 1000))
                }
                17 -> manager.onTimeUp(0)
            }
        }
    }
}
