/*
 * Lets a mini app call host methods and subscribe to host events. Event monitoring is allowed only
 * when canInvokeHostMethod allows the normalized event name. That check uses the app's API
 * permissions only when BdpHostMethodService requests a check. Event listeners live in the
 * process-wide HostEventMiniAppService, keyed by the app context's uniqueId, so lookup, add and
 * remove all depend on that id. onDestroy removes listeners under that id with a null event name.
 * Sync and async calls wrap the app context, activity and extra JSON into BdpHostMethodParams for
 * BdpHostMethodManager.
 */
package com.tt.miniapp.business.host

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodResponseListener
import com.bytedance.bdp.appbase.service.protocol.host.method.IHostEventCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodParams
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodService
import com.tt.miniapp.service.hostevent.HostEventMiniAppService
import com.tt.miniapp.service.hostevent.HostEventNameUtil
import org.json.JSONObject

class HostMethodCtxServiceImpl(appContext: BdpAppContext) : HostMethodCtxService(appContext) {
    override fun canMonitorHostEvent(eventName: String): Boolean {
        @Suppress("NAME_SHADOWING") var eventName = eventName
        // The event name is mapped to its check form and then judged as if it were a host method
        // name.
        eventName = HostEventNameUtil.getEventNameForCheck(eventName)
        return canInvokeHostMethod(eventName)
    }

    override fun getHostEventCallback(@Suppress("NAME_SHADOWING") eventName: String): IHostEventCallback? {
        val eventMiniAppService: HostEventMiniAppService? = BdpManager.getInst().getService(HostEventMiniAppService::class.java)
        val id = appContext.uniqueId
        // Null when the event service is unavailable; otherwise whatever the service holds for
        // this app id and event name.
        return eventMiniAppService?.getHostEventListener(id, eventName)
    }

    override fun addHostEventListener(callback: IHostEventCallback) {
        val service = BdpManager.getInst().getService(HostEventMiniAppService::class.java)
        val id = appContext.uniqueId
        // Registration is skipped silently when the event service is missing or the app lifecycle
        // is already DESTROYED.
        if (service != null && appContext.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            service.addHostEventListener(id, callback)
        }
    }

    override fun removeHostEventListener(@Suppress("NAME_SHADOWING") eventName: String?) {
        val service: HostEventMiniAppService? = BdpManager.getInst().getService(HostEventMiniAppService::class.java)
        val id = appContext.uniqueId
        service?.removeHostEventListener(id, eventName)
    }

    override fun canInvokeHostMethod(methodName: String): Boolean {
        val isPermit = appContext.getService(ApiPermissionManager::class.java).canUseHostMethod(methodName)
        // Example: if shouldCheckPermissionBeforeCallHostMethod is false and canUseHostMethod is
        // false, the result is still true; with the check on, the result is whatever
        // canUseHostMethod returns.
        val bdpManager = BdpManager.getInst().getService(BdpHostMethodService::class.java).shouldCheckPermissionBeforeCallHostMethod()
        // The permission only matters when the host asks for the check.
        return if (!bdpManager) true else isPermit
    }

    override fun getCurrentActivity(): Activity? {
        return appContext.currentActivity
    }

    /**
     * The call itself does no permission check.
     */
    override fun callHostMethodSync(activity: Activity, method: String, extra: JSONObject): BdpHostMethodResult = BdpHostMethodManager.getInstance().callHostMethodSync(method, BdpHostMethodParams(this.appContext, activity, extra))

    override fun callHostMethodAsync(activity: Activity, method: String, extra: JSONObject, listener: HostMethodResponseListener) {
        // The listener is wrapped so that the manager's callback reply reaches it unchanged.
        BdpHostMethodManager.getInstance().callHostMethodAsync(method, BdpHostMethodParams(this.appContext, activity, extra), HostMethodCallbackAdapter(listener))
    }

    override fun onDestroy() {
        removeHostEventListener(null)
        BdpManager.getInst().getService(HostEventMiniAppService::class.java)?.removeHostEventListener(appContext.uniqueId, null)
    }
}
