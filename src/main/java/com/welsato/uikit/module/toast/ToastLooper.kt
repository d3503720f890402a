/*
 * Queues toast requests on one looper thread (the main looper unless another is given), drops
 * unwanted ones, and passes them one at a time to ToastCompat. The public calls run their handler
 * directly when made on that looper and post a message otherwise, so the queue, the current
 * request and both background flags are only touched on that thread. Each display is scheduled
 * through MSG_SHOW, either after a new request arrives or from ToastCompat's callback once nothing
 * is showing or pending. Activity lifecycle events go through maybeBackground and maybeForeground,
 * which debounce going to the background by 300 ms.
 */
package com.welsato.uikit.module.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.LinkedList

/**
 * 实现轻提示队列功能、判断是否满足显示要求，真正显示时交给 [ToastCompat] 实现
 */
internal class ToastLooper(application: Application, looper: Looper? = null) :
    Handler.Callback {
    companion object {
        /**
         * Once the queue holds two requests, the oldest is dropped: with [A, B] queued, enqueuing
         * C gives [B, C].
         */
        const val MAX_QUEUE_SIZE = 2

        private const val MSG_ENQUEUE = 1
        private const val MSG_SHOW = 2
        private const val MSG_CANCEL = 3
        private const val MSG_CHECK_BACKGROUND = 4
        private const val MSG_BACKGROUND = 5
    }

    private val handler: Handler = Handler(looper ?: Looper.getMainLooper(), this)

    /**
     * True only during the 300 ms wait between maybeBackground and MSG_BACKGROUND.
     */
    private var pendingBackground: Boolean = false

    /**
     * While true, intercept rejects every new request.
     */
    private var background: Boolean = false

    /**
     * The request last handed to ToastCompat; intercept compares against it only while ToastCompat
     * reports a toast showing.
     */
    private var request: ToastRequest? = null

    private val toastCompat by lazy {
        ToastCompat(application) { isShowing, isPending ->
            // 当前时没有在展示的 Toast 或等待定时展示的 Toast，就展示队列中的
            if (!isShowing && !isPending && pendingQueue.isNotEmpty()) {
                // A request arriving inside the 50 ms delay is still shown, because handleShow
                // pops from the queue only when the message runs.
                handler.sendEmptyMessageDelayed(MSG_SHOW, 50)
            }
        }

    }
    private val pendingQueue: LinkedList<ToastRequest> = LinkedList<ToastRequest>()

    init {
        application.registerActivityLifecycleCallbacks(
            ToastBackgroundListener(
                this
            )
        )
    }

    fun show(request: ToastRequest) {
        if (Looper.myLooper() == handler.looper) {
            handleEnqueue(request)
        } else {
            handler.obtainMessage(MSG_ENQUEUE, request).sendToTarget()
        }
    }

    fun hide(cleanQueue: Boolean = true) {
        if (Looper.myLooper() == handler.looper) {
            handleCancel(cleanQueue)
        } else {
            handler.obtainMessage(MSG_CANCEL, if (cleanQueue) 1 else 0, 0).sendToTarget()
        }
    }

    internal fun maybeBackground() {
        if (Looper.myLooper() == handler.looper) {
            handleCheckBackground(true)
        } else {
            handler.obtainMessage(MSG_CHECK_BACKGROUND, 1, 0).sendToTarget()
        }
    }

    internal fun maybeForeground() {
        if (Looper.myLooper() == handler.looper) {
            handleCheckBackground(false)
        } else {
            handler.obtainMessage(MSG_CHECK_BACKGROUND, 0, 0).sendToTarget()
        }
    }

    /**
     * 将请求加入到队列中
     *
     * @param request 当前的请求
     */
    private fun handleEnqueue(request: ToastRequest) {
        // 判断这次请求是否要被拦截，不符合条件的要加入到队列中
        if (!intercept(request)) {
            // A loop rather than a single remove, so the queue never exceeds MAX_QUEUE_SIZE after
            // the offer.
            while (pendingQueue.size >= MAX_QUEUE_SIZE) {
                pendingQueue.remove()
            }
            pendingQueue.offer(request)
            // When a toast is showing or pending, no show is scheduled here; ToastCompat's
            // callback schedules it once both states clear.
            if (!toastCompat.isShowing && !toastCompat.isPending) {
                handler.sendEmptyMessageDelayed(MSG_SHOW, 50)
            }
        }
    }

    private fun handleShow() {
        if (pendingQueue.isNotEmpty()) {
            // pop takes the head, so requests are shown in arrival order.
            val request = pendingQueue.pop()
            this.request = request
            HToast.pf("ToastLooper:show," + request.toShortString())
            toastCompat.show(request)
        } else {
            HToast.pf("ToastLooper:show empty")
        }
    }

    private fun handleCancel(cleanQueue: Boolean) {
        HToast.pf("ToastLooper:cancel")
        if (cleanQueue) {
            pendingQueue.clear()
        }
        toastCompat.hide()
    }

    private fun handleCheckBackground(maybeBackground: Boolean) {
        if (maybeBackground) {
            if (!pendingBackground && !background) {
                pendingBackground = true
                // Repeated background hints within the window do not reschedule, because the flags
                // are checked first.
                handler.sendEmptyMessageDelayed(MSG_BACKGROUND, 300)
            }
        } else {
            if (pendingBackground) {
                // Clearing the flag and removing the scheduled MSG_BACKGROUND keep it from
                // committing the background later.
                pendingBackground = false
                handler.removeMessages(MSG_BACKGROUND)
            }
            // On return to the foreground, anything still queued is shown at once, with no 50 ms
            // delay.
            if (background) {
                background = false
                HToast.pf("ToastLooper:++++++++++++ foreground ++++++++++++")
                if (pendingQueue.isNotEmpty()) {
                    handler.sendEmptyMessage(MSG_SHOW)
                }
            }
        }
    }

    private fun handleBackground() {
        if (pendingBackground && !background) {
            pendingBackground = false
            background = true
            if (pendingQueue.isNotEmpty()) {
                // Only waiting requests are discarded; a toast already handed to ToastCompat is
                // not hidden here.
                pendingQueue.clear()
            }
            HToast.pf("ToastLooper:------------ background ------------")
        }
    }

    /**
     * 判断这次请求是否要直接丢弃
     *
     * @param r 当前的请求
     */
    private fun intercept(r: ToastRequest): Boolean {
        // 切换到后台，直接拦截
        if (background) {
            HToast.pf("ToastLooper:intercept for background," + r.toShortString())
            return true
        }
        // 空提示拦截
        if (r.msgId == 0 && r.titleId == 0 && (r.title?.isBlank() != false) && (r.msg?.isBlank() != false)) {
            HToast.pf("ToastLooper:intercept for empty," + r.toShortString())
            return true
        }
        // 两次提示之间间隔太小，进行拦截
        if (r.enqueueTime > 0 && System.currentTimeMillis() - toastCompat.getLastShowTime() < r.enqueueTime) {
            HToast.pf("ToastLooper:intercept for too closely,," + r.toShortString())
            return true
        }
        // 目前存在的 toast 中存在相同内容的 toast，拦截
        val size: Int = pendingQueue.size
        // The elvis operator binds tighter than &&, so this reads isShowing && (request matches,
        // or false when request is null).
        var found = toastCompat.isShowing && this.request?.isContentSame(r) ?: false
        var i = 0
        while (!found && (i < size)) {
            val record: ToastRequest = pendingQueue[i]
            found = record.isContentSame(r)
            ++i
        }
        if (found) {
            HToast.pf("ToastLooper:intercept for same at now or in queue,," + r.toShortString())
        }
        return found
    }

    /**
     * Compares only content fields; duration, gravity, offsets, style and callbacks do not count,
     * so two requests that differ only there are treated as duplicates.
     */
    private fun ToastRequest.isContentSame(other: ToastRequest): Boolean =
        this.iconId == other.iconId &&
                this.titleId == other.titleId &&
                this.msgId == other.msgId &&
                this.icon == other.icon &&
                this.title == other.title &&
                this.msg == other.msg

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_ENQUEUE -> handleEnqueue(msg.obj as ToastRequest)
            MSG_SHOW -> handleShow()
            MSG_CANCEL -> handleCancel(1 == msg.arg1)
            MSG_CHECK_BACKGROUND -> handleCheckBackground(1 == msg.arg1)
            MSG_BACKGROUND -> handleBackground()
            else -> {
            }
        }
        // Returning true marks every message as handled, including unknown ones, which are
        // ignored.
        return true
    }
}
