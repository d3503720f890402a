/*
 * Singleton listener that relays every process event to one delegate, a ToastBridgeListener by
 * default; ProcessCallRouter reports through it.
 */
package com.bytedance.hprocess

import android.os.RemoteException
import com.bytedance.hprocess.bridge.ServiceBridge

object ProcessEventDispatcher : ProcessEventListener {
    val instance: ProcessEventDispatcher get() = this

    private var listener: ProcessEventListener? = ToastBridgeListener()

    override fun onRemoteException(e: RemoteException) {
        listener?.onRemoteException(e)
    }

    /**
     * The spread operator passes the vararg array on as separate arguments, not as one nested
     * array.
     */
    override fun onEventRecorded(name: String, code: Int, vararg objects: Any?) {
        listener?.onEventRecorded(name, code, *objects)
    }

    override fun onEventFailed(name: String, code: Int, vararg objects: Any?) {
        listener?.onEventFailed(name, code, *objects)
    }

    /**
     * Kept separate from onRemoteException; ProcessCallRouter reports caught RemoteExceptions only
     * through this callback.
     */
    override fun onRemoteFailure(e: RemoteException) {
        listener?.onRemoteFailure(e)
    }

    override fun onServiceReady(bridge: ServiceBridge<*>) {
        listener?.onServiceReady(bridge)
    }

    override fun onServiceStarting(bridge: ServiceBridge<*>) {
        listener?.onServiceStarting(bridge)
    }
}
