/*
 * Default listener: shows the starting toast while a service connects and dismisses it once the
 * service is ready; every other callback does nothing.
 */
package com.bytedance.hprocess

import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.bytedance.hprocess.bridge.ServiceBridge

/**
 * 默认的Toast提示，服务启动中会显示
 */
open class ToastBridgeListener : ProcessEventListener {
    override fun onRemoteException(e: RemoteException) = Unit

    override fun onEventRecorded(name: String, code: Int, vararg objects: Any?) = Unit

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onServiceStarting(bridge: ServiceBridge<*>) {
        // The toast is shown from the main looper, and one shared Runnable is reused for every
        // post.
        mainHandler.post(ShowToastRunnable)
    }

    override fun onRemoteFailure(e: RemoteException) {
    }

    override fun onServiceReady(bridge: ServiceBridge<*>) {
        // Runs on the caller's thread, unlike onServiceStarting.
        StartingToast.dismiss()
    }

    override fun onEventFailed(name: String, code: Int, vararg objects: Any?) = Unit

    private object ShowToastRunnable : Runnable {
        override fun run() {
            StartingToast.show()
        }
    }
}
