/*
 * Runs all toast work on one handler thread, either the given looper or the main looper. Each
 * public entry point runs directly when called on that thread and otherwise posts a message, so
 * the queue and flags are only touched there. Accepted requests pass through intercept into a
 * short queue and are handed one at a time to a lazily built ToastCompat, whose callback schedules
 * the next show. maybeBackground and maybeForeground drive a two-step background check: a pending
 * flag, then a delayed message that clears the queue and blocks new requests until foreground.
 */
package com.welsato.parent.module.commonui.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.LinkedList

class ToastLooper(
    application: Application,
    looper: Looper? = null
) : Handler.Callback {

    /**
     * Codes 4 (background check, arg1 1 means maybe background) and 5 (enter background) are
     * written as bare numbers below and must not collide with these.
     */
    companion object {
        private const val WHAT_ENQUEUE = 1
        private const val WHAT_SHOW = 2
        private const val WHAT_CANCEL = 3
    }

    /**
     * Holds at most two waiting requests; handleEnqueue drops the oldest ones to make room.
     */
    private val pendingQueue = LinkedList<ToastRequest>()
    private val handler = Handler(looper ?: Looper.getMainLooper(), this)

    /**
     * 当前请求
     */
    private var request: ToastRequest? = null

    /**
     * 处于后台的标记
     */
    private var background = false

    /**
     * 即将进入后台的标记
     */
    private var pendingBackground = false

    /**
     * 真正执行 show 的代理
     */
    private val toastCompatDelegate = lazy {
        ToastCompat(application) { tryShow, delay ->
            // 不尝试显示，显示队列不为空，就通过 handler 触发下一次 show ，规避递归
            if (!tryShow && !delay && pendingQueue.isNotEmpty()) {
                handler.sendEmptyMessageDelayed(WHAT_SHOW, 50)
            }
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(ToastBackgroundListener(this))
    }

    /**
     * Returns true for every code, including unknown ones, so the Handler's own handleMessage is
     * never reached.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            WHAT_ENQUEUE -> handleEnqueue(msg.obj as ToastRequest)

            WHAT_SHOW -> handleShow()

            // arg1 of 1 means the waiting queue is cleared as well.
            WHAT_CANCEL -> handleCancel(1 == msg.arg1)

            4 -> handleCheckBackground(1 == msg.arg1)

            5 -> handleBackground()
        }
        return true
    }

    /**
     * From any other thread the request is posted, so it is handled after messages already on the
     * handler.
     */
    fun show(request: ToastRequest) {
        if (Looper.myLooper() == handler.looper) {
            handleEnqueue(request)
        } else {
            handler.obtainMessage(WHAT_ENQUEUE, request).sendToTarget()
        }
    }

    fun hide(cleanQueue: Boolean = true) {
        if (Looper.myLooper() == handler.looper) {
            handleCancel(cleanQueue)
        } else {
            handler.obtainMessage(WHAT_CANCEL, if (cleanQueue) 1 else 0, 0).sendToTarget()
        }
    }

    internal fun maybeBackground() {
        if (Looper.myLooper() == handler.looper) {
            handleCheckBackground(true)
        } else {
            handler.obtainMessage(4, 1, 0).sendToTarget()
        }
    }

    internal fun maybeForeground() {
        if (Looper.myLooper() == handler.looper) {
            handleCheckBackground(false)
        } else {
            handler.obtainMessage(4, 0, 0).sendToTarget()
        }
    }

    /**
     * Example: with [A, B] waiting, C drops A, leaving [B, C], and the handleShow call then pops B
     * right away.
     */
    private fun handleEnqueue(request: ToastRequest) {
        if (!intercept(request)) {
            while (pendingQueue.size >= 2) {
                pendingQueue.remove()
            }

            // 入队
            pendingQueue.offer(request)

            // 触发显示
            handleShow()
        }
    }

    /**
     * The popped request becomes the current one, which intercept uses to reject a duplicate of
     * the toast on screen.
     */
    private fun handleShow() {
        if (pendingQueue.isNotEmpty()) {
            val request = pendingQueue.pop()
            this.request = request
            HToast.pf("ToastLooper:show,${request.toShortString()}")
            toastCompat.show(request)
        } else {
            HToast.pf("ToastLooper:show empty")
        }
    }

    /**
     * The visible toast is hidden even when the queue is kept.
     */
    private fun handleCancel(cleanQueue: Boolean) {
        HToast.pf("ToastLooper:cancel")

        if (cleanQueue) {
            pendingQueue.clear()
        }

        toastCompat.hide()
    }

    /**
     * Example: maybeBackground followed by maybeForeground within 300 ms removes code 5, so
     * background is never set.
     */
    private fun handleCheckBackground(maybeBackground: Boolean) {
        if (maybeBackground) {
            if (!pendingBackground && !background) {
                pendingBackground = true
                handler.sendEmptyMessageDelayed(5, 300)
            }
        } else {
            if (pendingBackground) {
                pendingBackground = false
                handler.removeMessages(5)
            }

            if (background) {
                background = false

                HToast.pf("ToastLooper:++++++++++++ foreground ++++++++++++")

                // 回到前台后继续显示队列
                if (pendingQueue.isNotEmpty()) {
                    handler.sendEmptyMessage(WHAT_SHOW)
                }
            }
        }
    }

    /**
     * The pendingBackground check makes a code 5 that arrives after a foreground event do nothing.
     */
    private fun handleBackground() {
        if (pendingBackground && !background) {
            pendingBackground = false
            background = true

            pendingQueue.takeIf { it.isNotEmpty() }?.apply { clear() }

            HToast.pf("ToastLooper:------------ background ------------")
        }
    }

    /**
     * Returns true to drop the request. The checks run in this order: background, no text, too
     * soon, duplicate. enqueueTime is a minimum gap in milliseconds since the last show. Example:
     * with enqueueTime 2000 and a show 1500 ms ago, the request is dropped.
     */
    private fun intercept(r: ToastRequest): Boolean {
        // 后台
        if (background) {
            HToast.pf("ToastLooper:intercept for background,${r.toShortString()}")
            return true
        }

        // 空字符
        if (r.msgId == 0 && r.msg.isNullOrBlank()) {
            HToast.pf("ToastLooper:intercept for empty,${r.toShortString()}")
            return true
        }

        // 太靠近
        if (r.enqueueTime > 0 &&
            ((System.currentTimeMillis() - toastCompat.lastShowTime) < r.enqueueTime)
        ) {
            HToast.pf("ToastLooper:intercept for too closely,,${r.toShortString()}")
            return true
        }

        val size = pendingQueue.size
        val current = request
        // The current request counts only while it is still showing, so the same text can appear
        // again once it has gone.
        var result = isToastShowing() && current != null && isContentSame(current, r)
        var i = 0
        while (!result && i < size) {
            result = isContentSame(pendingQueue[i], r)
            i++
        }

        if (result) {
            HToast.pf("ToastLooper:intercept for same at now or in queue,,${r.toShortString()}")
        }

        return result
    }

    /**
     * Only icon and text are compared. Style, duration, placement and callbacks are ignored.
     */
    private fun isContentSame(a: ToastRequest, b: ToastRequest): Boolean {
        return a.iconId == b.iconId && a.msgId == b.msgId &&
                a.icon == b.icon && a.msg == b.msg
    }

    /**
     * The first access builds the ToastCompat through the lazy delegate.
     */
    private val toastCompat: ToastCompat
        get() = toastCompatDelegate.value

    private fun isToastShowing() = toastCompat.isShowing
}
