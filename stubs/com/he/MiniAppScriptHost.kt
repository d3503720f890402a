// Stands in for the mini-app script host (the JavaScript engine of com.he and Lynx), which is not
// rebuilt: where a mini-app's script would call an API, this takes the API's name and its JSON
// parameters and goes through the app context's own CpApiService runtime (its pre-handlers and the
// API handler fetchers of the context's modules) to the handler, and hands back the callback data.
package com.he

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

class MiniAppScriptHost(private val appContext: BdpAppContext) {

    /**
     * Calls the API; the callback data as JSON, whether the handler answered at once or through
     * its callback (null while an asynchronous handler has not answered, or when no handler takes
     * the name).
     */
    fun invoke(apiName: String, params: String): JSONObject? {
        val runtime = appContext.getService(CpApiService::class.java).apiRuntime
        var async: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(runtime, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async = it })
            .build()
        val result = runtime.handleApiInvoke(info)
        return (result.syncApiCallbackData ?: async)?.toJson()
    }
}
