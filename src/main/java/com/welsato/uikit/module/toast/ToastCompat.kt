/*
 * Shows a ToastRequest through one of two lazily built FinalToast objects and tracks whether it is
 * showing and whether a change is still pending. show() and hide() set pending=true. The
 * FinalToast then reports attach or detach as a message whose obj is itself, and that report
 * clears pending. HToast.MSG_HIDE messages are held back while the exit animation plays. Every
 * state change goes through updateStatus, which calls the callback only when the state changes.
 */
package com.welsato.uikit.module.toast

import android.app.Application
import android.os.Handler
import android.os.Message

import androidx.core.app.NotificationManagerCompat

internal class ToastCompat(
    val application: Application,
    private val callback: (shown: Boolean, pending: Boolean) -> Unit
) : Handler.Callback {

    /**
     * The pairs mean: (true, true) shown but not yet attached; (true, false) attached; (false,
     * true) hide requested; (false, false) detached.
     */
    var isShowing: Boolean = false
        private set
    var isPending: Boolean = false
        private set
    private var toast: FinalToast? = null
    /**
     * This is stamped when shown turns true, which happens in show(), so it is the request time,
     * not the attach time.
     */
    private var lastShowTime = 0L

    /**
     * Each toast is built with a ToastProxyHandler around this object, and the last argument
     * selects the window variant.
     */
    private val normalToast: FinalToast by lazy {
        FinalToast(application, ToastProxyHandler(this@ToastCompat), false)
    }
    private val windowToast: FinalToast by lazy {
        FinalToast(application, ToastProxyHandler(this@ToastCompat), true)
    }

    private fun updateStatus(shown: Boolean, pending: Boolean) {
        if (shown != isShowing || pending != isPending) {
            if (shown && shown != isShowing) {
                lastShowTime = System.currentTimeMillis()
            }
            this.isShowing = shown
            this.isPending = pending
            HToast.pf("ToastCompat:shown=$isShowing,pending=$isPending")
            callback.invoke(shown, pending)
        }
        // onShow and onHide fire on every non-pending call, even if the state did not change; with
        // no current toast they are skipped.
        if (!(pending)) {
            if (shown) toast?.getRequest()?.onShow?.invoke()
            else toast?.getRequest()?.onHide?.invoke()
        }
    }

    fun getLastShowTime(): Long {
        return lastShowTime
    }

    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        // Attach and detach reports are consumed here; any other what carrying a FinalToast obj is
        // also consumed, doing nothing.
        if (msg.obj is FinalToast) {
            when (what) {
                MSG_DETACHED -> {
                    HToast.pf("ToastCompat:detached")
                    // hide() clears the reference before this report arrives, so the reporting toast
                    // is used for the onHide callback.
                    val restored = toast == null
                    if (restored) toast = msg.obj as FinalToast
                    updateStatus(shown = false, pending = false)
                    // Clearing the reference keeps a later hide() or attach from acting on the
                    // finished toast.
                    if (restored) toast = null
                }

                MSG_ATTACHED -> {
                    HToast.pf("ToastCompat:attached")
                    updateStatus(shown = true, pending = false)
                    val inAnim =
                        (toast?.getRequest()?.style?.window ?: Style.defaultWindowStyle).animateEnterId
                            .takeIf { it != 0 }
                    if (inAnim != null) {
                        toast?.playAnimator(
                            id = inAnim,
                            message = null
                        )
                    }
                }
            }
            return true
        }
        HToast.pf("ToastCompat:handMessage(msg={w=${msg.what},a1=${msg.arg1},a2=${msg.arg2},obj=${msg.obj}})")
        // The exit animation gets a copy of the message. If playAnimator returns true, this method
        // consumes the hide. Otherwise it returns false, so the Handler processes the message
        // itself.
        if (what == HToast.MSG_HIDE) {
            updateStatus(shown = false, pending = true)
            val outAnim =
                (toast?.getRequest()?.style?.window ?: Style.defaultWindowStyle).animateExitId
                    .takeIf { it != 0 }
            if (outAnim != null) {
                if (toast?.playAnimator(
                        id = outAnim,
                        message = Message.obtain(msg)
                    ) == true
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun show(request: ToastRequest) {
        val target = when {
            // Notifications enabled selects normalToast; otherwise windowToast is used.
            NotificationManagerCompat.from(application).areNotificationsEnabled() -> normalToast
            else -> windowToast
        }
        // The toast is stored before the status update so that the attach report and hide() can
        // find it.
        toast = target
        updateStatus(shown = true, pending = true)
        target.show(request, MSG_ATTACHED, MSG_DETACHED)
    }

    fun hide() {
        updateStatus(shown = false, pending = true)
        toast?.cancel()
        // Clearing after cancel makes the later detach report take the restore path in
        // handleMessage.
        toast = null
    }

    companion object {
        // message codes the toast reports when its view gets attached / detached
        private const val MSG_ATTACHED = 1073741823
        private const val MSG_DETACHED = 1073741822
    }
}
