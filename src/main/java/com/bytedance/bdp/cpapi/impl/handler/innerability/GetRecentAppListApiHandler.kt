/*
 * Handles getRecentAppList through the host's BdpAppHistoryService, looked up from BdpManager
 * rather than from the app context; if none is registered, the call fails as not supported.
 * Otherwise the list the service calls back with becomes an appList array of objects with seven
 * fields each, and the service's fromCache flag is passed along.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.history.BdpAppHistoryService
import com.bytedance.bdp.appbase.history.BdpGetAppHistoryCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapphost.entity.AppLaunchInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user's recent apps from the host's history service; without that service the feature is
 * not supported.
 */
class GetRecentAppListApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val historyService = BdpManager.getInst().getService(BdpAppHistoryService::class.java)
        if (historyService == null) {
            callbackFeatureNotSupport()
            return
        }
        // The current activity is passed only if it is a LifecycleOwner; otherwise the service
        // receives null.
        historyService.getRecentAppList(context.currentActivity as? LifecycleOwner, object : BdpGetAppHistoryCallback {
            override fun result(list: List<AppLaunchInfo>?, fromCache: Boolean) {
                val apps = JSONArray()
                // A null list still succeeds, with an empty appList.
                list?.forEach { info ->
                    apps.put(JSONObject()
                        .put("appId", info.appId)
                        .put("appName", info.appName)
                        .put("icon", info.icon)
                        .put("schema", info.schema)
                        .put("type", info.type)
                        .put("summary", info.summary)
                        .put("timestamp", info.timestamp))
                }
                // The answer is given inside result, so the call completes only when the service
                // calls back, and each invocation of result sends its own callbackOk.
                callbackOk(SandboxJsonObject().put("appList", apps).put("fromCache", fromCache))
            }
        })
    }
}
