/*
 * Shows toasts from any thread. Every public overload funnels into show(context, message,
 * duration), which drops a null context or message, lets an optional interceptor swallow the
 * message, and moves to the main looper before showToast builds the toast. On O_MR1 and newer,
 * each call makes a new toast. Below that, one toast kept in cachedToast is reused across calls.
 */
package com.welsato.common.ui.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils2 {
    private var cachedToast: Toast? = null

    private var interceptor: ToastInterceptor? = null

    @JvmStatic
    fun show(context: Context?, message: CharSequence?, duration: Int) {
        if (context == null || message == null) return
        // An interceptor that returns true consumes the message, and nothing is shown.
        if (interceptor?.intercept(message) == true) return

        if (isMainThread()) {
            showToast(context, duration, message)
        } else {
            // Posting to the main looper lets background threads call show, because the toast is
            // then built and shown on the main thread.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    showToast(context, duration, message)
                }
            })
        }
    }

    private fun showToast(context: Context, duration: Int, message: CharSequence?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The application context keeps the toast from holding a reference to the caller's
            // Activity.
            val toast = Toast.makeText(context.applicationContext, "", duration)
            toast.setText(message)
            toast.show()
        } else {
            // Older versions reuse a single cached toast
            if (cachedToast == null) {
                // Only the first call's duration is used, since later calls reuse this toast and
                // ignore their own duration.
                cachedToast = Toast.makeText(context.applicationContext, "", duration)
            }
            cachedToast?.apply {
                setText(message)
                show()
            }
        }
    }

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = ToastUtils2.show(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showToastById(context: Context?, resId: Int) = show(context, context?.getString(resId))

    private fun isMainThread() = (Looper.getMainLooper() == Looper.myLooper())

    interface ToastInterceptor {
        fun intercept(message: CharSequence?): Boolean
    }
}
