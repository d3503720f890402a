package com.welsato.parent.module.commonui.toast

import android.os.Handler
import android.os.Message
import android.view.WindowManager

/**
 * Forwards messages to the wrapped handler and does nothing while it is null. Window errors it
 * throws are caught here.
 */
class ToastProxyHandler(callback: Callback) : Handler(callback) {
    var handler: Handler? = null

    override fun handleMessage(msg: Message) {
        try {
            handler?.handleMessage(msg)
        } catch (e: IllegalStateException) {
            // Swallowed so a failing toast window does not crash the app.
        } catch (e: WindowManager.BadTokenException) {
            // Swallowed so a failing toast window does not crash the app.
        }
    }
}
