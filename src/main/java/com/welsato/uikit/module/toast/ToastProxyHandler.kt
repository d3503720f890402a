package com.welsato.uikit.module.toast

import android.os.Handler
import android.os.Message
import android.view.WindowManager

/**
 * 代理一层 [Handler]，来兼容一些 Android 版本的不支持问题
 */
class ToastProxyHandler(callback: Handler.Callback) : Handler(callback) {
    /**
     * While null, every message is dropped.
     */
    var handler: Handler? = null

    override fun handleMessage(msg: Message) {
        // Window-add failures are swallowed, so that toast is lost instead of crashing the app.
        try {
            handler?.handleMessage(msg)
        } catch (e: IllegalStateException) {
            /*
             * ToastCompat.SDK25#handleMessage -> windowManager.addView
             * java.lang.IllegalStateException
             *     ...
             * Caused by: android.view.WindowManager$BadTokenException
             *     ...
             *
             */
        } catch (e: WindowManager.BadTokenException) {
            /*
             * ToastCompat.SDK25#handleMessage -> windowManager.addView
             * android.view.WindowManager$BadTokenException: Unable to add window -- token android.os.BinderProxy@3e5850d is not valid; is your activity running?
             */
        }
    }
}
