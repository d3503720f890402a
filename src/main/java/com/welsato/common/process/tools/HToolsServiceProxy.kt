/*
 * Client-side IHTools. The CallbackServiceBridge base is given HToolsService and one
 * ToolsCallbackBinder, and it uses the hooks here to turn the service binder into an interface and
 * to register or unregister that callback. Repo reports stay local.
 */
package com.welsato.common.process.tools

import android.os.IBinder
import android.os.RemoteException
import com.bytedance.hprocess.bridge.CallbackServiceBridge

class HToolsServiceProxy private constructor() : CallbackServiceBridge<IHToolsService, ToolsCallbackBinder>(HToolsService::class.java, ToolsCallbackBinder()), IHTools {
    companion object {
        val instance = HToolsServiceProxy()
    }

    override fun asInterface(service: IBinder): IHToolsService {
        return IHToolsService.Stub.asInterface(service)
    }

    @Throws(RemoteException::class)
    override fun registerCallback(service: IHToolsService, callback: ToolsCallbackBinder) {
        service.registerCallback(callback)
    }

    @Throws(RemoteException::class)
    override fun unregisterCallback(service: IHToolsService, callback: ToolsCallbackBinder) {
        service.unregisterCallback(callback)
    }

    /**
     * Recorded only in this process's tracker, not sent across the binder.
     */
    override fun reportRepoUsage(repo: String, process: String) {
        RepoProcessTracker.trackRepoUsage(repo, process)
    }

    // Asks the connected tools service for its value, null while no service is bound
    object PendingCountProvider : () -> Int? {
        override fun invoke(): Int? {
            val proxyService = instance.service
            // The remote call returns the service's pid, taken from
            // HToolsServiceBinder.getPendingCount. A RemoteException from it is not caught here.
            return proxyService?.let { return it.getPendingCount() }
        }
    }
}
