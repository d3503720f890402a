/*
 * Binder stub exposing the shared callback bridge: remote register and unregister calls go
 * straight to it.
 */
package com.welsato.common.process.tools

import android.os.Process

class HToolsServiceBinder(private val callbackBridge: HToolsCallbackBridge) : IHToolsService.Stub() {
    override fun registerCallback(callback: IHToolsCallback) {
        callbackBridge.register(callback)
    }

    override fun unregisterCallback(callback: IHToolsCallback) {
        callbackBridge.unregister(callback)
    }

    override fun getCallbackCount() = callbackBridge.getCallbackCount()

    /**
     * Returns this service process's pid rather than any queue length. PendingCountProvider reads
     * it from the client side.
     */
    override fun getPendingCount() = Process.myPid()
}
