package com.bytedance.bdp.cpapi.impl.handler

import android.os.Looper
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * For the tests: the script's side of a mini-app, calling APIs through the context's CpApiService
 * runtime and keeping the events (on... calls) that handlers send back to it, by name.
 */
class RecordingScriptHost(private val context: BdpAppContext) : IApiRuntime {
    val events = ArrayList<Pair<String, JSONObject>>()
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    override val appContext: BdpAppContext get() = context
    override val isDestroyed get() = false

    override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        events += apiInvokeInfo.apiName to (apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson()
        return ApiInvokeResult(true, null)
    }

    /** The call's callback data, after the main looper has run what the handler posted to it. */
    fun call(apiName: String, params: String): JSONObject {
        var async: ApiCallbackData? = null
        val info = ApiInvokeInfo.Builder.create(this, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async = it })
            .build()
        val sync = runtime.handleApiInvoke(info).syncApiCallbackData
        shadowOf(Looper.getMainLooper()).idle()
        return (sync ?: async)!!.toJson()
    }

    fun errMsg(apiName: String, params: String = "{}"): String = call(apiName, params).getString("errMsg")
}
