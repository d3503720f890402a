/*
 * Shows one ToastRequest at a time through a FinalToast and tracks its state in isShowing and
 * isPending. show() picks the lazily built normal toast when notifications are enabled, otherwise
 * the window toast, marks the state as shown but pending, and passes the attach and detach message
 * codes to the toast. Those codes return to handleMessage, which settles the state. updateStatus
 * invokes the request's onShow or onHide only when a state settles with pending false.
 */
package com.welsato.parent.module.commonui.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.app.NotificationManagerCompat

class ToastCompat(
    val application: Application,
    private val callback: (Boolean, Boolean) -> Unit
) : Handler.Callback {
    /**
     * 主要是反映此时 Toast 是否已经在屏幕上显示，区别于 isPending.
     */
    var isShowing = false
        private set

    /**
     * 主要是反映此时 Toast 正在显示的过程中，即可能是刚开始显示的动画中，或者此时正在关闭的动画中
     */
    var isPending = false
        private set

    var lastShowTime = 0L
        private set

    /**
     * Holds the toast in use. show() sets it and hide() clears it, so it is null between a hide
     * and the detach report.
     */
    private var toast: FinalToast? = null

    @get:JvmName("normalToastLazy")
    private val normalToast: FinalToast by lazy {
        // Each toast is built once on first use with a ToastProxyHandler around this object, then
        // reused for every later request of its kind.
        FinalToast(application, ToastProxyHandler(this), false)
    }

    @get:JvmName("windowToastLazy")
    private val windowToast: FinalToast by lazy {
        FinalToast(application, ToastProxyHandler(this), true)
    }

    /**
     * A message carrying a FinalToast is an attach or detach report and is consumed by returning
     * true. Any other message is only checked for HToast.MSG_HIDE and returns false, so the
     * Handler's own handling still runs.
     */
    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        val toast = msg.obj
        if (toast is FinalToast) {
            when (what) {
                MSG_TOAST_ATTACH -> {
                    HToast.pf("ToastCompat:attached")
                    updateStatus(true, false)
                    // Attach settles the state as shown and not pending, which fires onShow before
                    // the animator starts.
                    this.toast?.playAnimator(null)
                }
                MSG_TOAST_DETACH -> {
                    HToast.pf("ToastCompat:detached")
                    // hide() clears the reference before this report arrives, so the reporting toast
                    // is used for the onHide callback.
                    val restored = this.toast == null
                    if (restored) this.toast = toast
                    updateStatus(false, false)
                    if (restored) this.toast = null
                }
            }
            return true
        }
        HToast.pf("ToastCompat:handMessage(msg={w=${msg.what},a1=${msg.arg1},a2=${msg.arg2},obj=${msg.obj}})")
        if (what == HToast.MSG_HIDE) {
            // A hide message marks the toast as hiding but unsettled; onHide waits for the detach
            // report.
            updateStatus(false, true)
        }
        return false
    }

    fun show(request: ToastRequest) {
        // hide() clears isShowing at once, so the retry posted 50 ms later takes the normal path
        // unless an attach report arrived meanwhile.
        if (isShowing) {
            hide()
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
                override fun run() {
                    show(request)
                }
            }, 50)
            return
        }
        val toast = if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            getNormalToast()
        } else {
            getWindowToast()
        }
        this.toast = toast
        // Shown but pending: no onShow yet; the attach report settles it.
        updateStatus(true, true)
        toast.show(application.baseContext, request, MSG_TOAST_ATTACH,
            MSG_TOAST_DETACH)
    }

    fun hide() {
        // Pending hide, so onHide is not invoked here but when the detach report arrives.
        updateStatus(false, true)
        toast?.cancel()
        toast = null
        HToast.pf("ToastCompat:hide")
    }

    private fun getNormalToast(): FinalToast {
        return normalToast
    }

    private fun getWindowToast(): FinalToast {
        return windowToast
    }

    /**
     * Does nothing when both flags are unchanged, so a repeated report fires no callback twice.
     * Example: show() gives (true,true) with no callback, attach gives (true,false) and onShow,
     * hide() gives (false,true), and detach gives (false,false) and onHide. lastShowTime is
     * stamped only when shown changes from false to true.
     */
    private fun updateStatus(shown: Boolean, pending: Boolean) {
        if (shown != isShowing || pending != isPending) {
            if (shown && shown != isShowing) {
                lastShowTime = System.currentTimeMillis()
            }
            isShowing = shown
            isPending = pending
            HToast.pf("ToastCompat:shown=$isShowing,pending=$isPending")
            if (!pending) {
                if (shown) {
                    toast?.request?.onShow?.invoke()
                } else {
                    toast?.request?.onHide?.invoke()
                }
            }
        }
    }

    companion object {
        // Message codes the toast view reports when it is attached to / detached from its window
        private const val MSG_TOAST_ATTACH = 1073741823
        private const val MSG_TOAST_DETACH = 1073741822
    }
}
