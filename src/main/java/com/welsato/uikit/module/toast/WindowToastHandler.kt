package com.welsato.uikit.module.toast

import android.app.Application
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import android.widget.Toast

/**
 * Shows a FinalToast's view in a window of its own, for when the system toast cannot show (app
 * notifications off). It takes the place of the system toast's handler behind the proxy: the
 * show, hide and cancel messages pass ToastCompat first, as they do for the system toast.
 */
internal class WindowToastHandler(
    private val toast: FinalToast,
    application: Application,
    private val proxy: ToastProxyHandler
) : Handler(Looper.getMainLooper()) {
    private val windowManager = application.getSystemService(Application.WINDOW_SERVICE) as WindowManager

    init {
        proxy.handler = this
    }

    fun show() {
        proxy.removeMessages(HToast.MSG_HIDE)
        proxy.obtainMessage(HToast.MSG_SHOW).sendToTarget()
    }

    fun cancel() {
        proxy.removeMessages(HToast.MSG_HIDE)
        proxy.obtainMessage(HToast.MSG_CANCEL).sendToTarget()
    }

    override fun handleMessage(msg: Message) {
        val view = toast.view ?: return
        when (msg.what) {
            HToast.MSG_SHOW -> {
                if (view.parent != null) windowManager.removeViewImmediate(view)
                val params = WindowManager.LayoutParams().apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    format = PixelFormat.TRANSLUCENT
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    gravity = toast.gravity
                    x = toast.xOffset
                    y = toast.yOffset
                }
                windowManager.addView(view, params)
                val shown = if (toast.duration == Toast.LENGTH_LONG) 3500L else 2000L
                proxy.sendMessageDelayed(proxy.obtainMessage(HToast.MSG_HIDE), shown)
            }
            HToast.MSG_HIDE, HToast.MSG_CANCEL -> {
                proxy.removeMessages(HToast.MSG_HIDE)
                if (view.parent != null) windowManager.removeViewImmediate(view)
            }
        }
    }
}
