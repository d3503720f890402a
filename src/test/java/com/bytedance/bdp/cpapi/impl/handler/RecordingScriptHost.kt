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
import java.util.concurrent.atomic.AtomicReference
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

    /**
     * The call's callback data, after the main looper has run what the handler posted to it; an
     * answer from a worker thread is waited for (10 seconds at most).
     */
    fun call(apiName: String, params: String): JSONObject {
        val async = AtomicReference<ApiCallbackData>()
        val info = ApiInvokeInfo.Builder.create(this, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { async.set(it) })
            .build()
        val sync = runtime.handleApiInvoke(info).syncApiCallbackData
        val deadline = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (sync == null && async.get() == null && System.currentTimeMillis() < deadline && sleep())
        return (sync ?: async.get())!!.toJson()
    }

    private fun sleep(): Boolean {
        Thread.sleep(10)
        return true
    }

    fun errMsg(apiName: String, params: String = "{}"): String = call(apiName, params).getString("errMsg")
}
