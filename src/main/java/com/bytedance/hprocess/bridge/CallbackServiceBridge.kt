/*
 * Ties a callback Binder's registration to a ServiceBridge connection. When the service is set,
 * the parent stores it and notifies observers, then registerCallback hands the callback to the
 * remote side. When the service is cleared, the parent resets its state first, then the callback
 * is unregistered. Remote failures in either step are logged and swallowed, so the connection
 * state still changes.
 */
package com.bytedance.hprocess.bridge

import android.os.Binder
import android.os.IInterface
import android.os.RemoteException
import com.bytedance.hprocess.common.LogDispatcher

abstract class CallbackServiceBridge<I : IInterface, C : Binder> protected constructor(
    serviceClass: Class<*>,
    private val callback: C
) : ServiceBridge<I>(serviceClass) {

    override fun setService(service: I) {
        super.setService(service)
        try {
            registerCallback(service, callback)
        } catch (e: RemoteException) {
            LogDispatcher.instance.error(
                "MainProcessCallbackBridge",
                "registerCallback failed",
                e
            )
        }

    }

    override fun clearService(service: I?, died: Boolean) {
        super.clearService(service, died)
        // Unregistering is skipped after a death, since the remote end can no longer be called.
        if (!died && service != null) {
            try {
                unregisterCallback(service, callback)
            } catch (e: RemoteException) {
                LogDispatcher.instance.error(
                    "MainProcessCallbackBridge",
                    "unregisterCallback failed",
                    e
                )
            }

        }
    }

    @Throws(RemoteException::class)
    protected abstract fun registerCallback(service: I, callback: C)

    @Throws(RemoteException::class)
    protected abstract fun unregisterCallback(service: I, callback: C)
}
