package com.tt.miniapp.service.hostevent

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.host.method.IHostEventCallback
import com.bytedance.bdp.bdpbase.service.IBdpService
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The mini-app process's host event listeners, one a name for each app context (by its uniqueId).
 * A host event that the main process sends for an app reaches the listeners of its contexts.
 */
class HostEventMiniAppService : IBdpService {
    private val listeners = ConcurrentHashMap<String, MutableMap<String, IHostEventCallback>>()

    fun addHostEventListener(id: String, callback: IHostEventCallback) {
        listeners.getOrPut(id) { ConcurrentHashMap() }[callback.eventName] = callback
    }

    fun getHostEventListener(id: String, eventName: String): IHostEventCallback? = listeners[id]?.get(eventName)

    /** A null name removes all of the context's listeners. */
    fun removeHostEventListener(id: String, eventName: String?) {
        if (eventName == null) listeners.remove(id) else listeners[id]?.remove(eventName)
    }

    fun onReceiveMiniAppHostEvent(event: String, appId: String, params: JSONObject) {
        for (context in MiniAppContextManager.getAllAppContext()) {
            if (context.appInfo.appId == appId) {
                getHostEventListener(context.uniqueId, event)?.onEventCallback(params)
            }
        }
    }
}
