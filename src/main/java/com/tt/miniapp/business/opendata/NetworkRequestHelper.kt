package com.tt.miniapp.business.opendata

import android.net.Uri
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.OpenDataError
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONObject

/**
 * What the open-data requests share: the reporter of a request that could not be made (an
 * "mp_start_error" event with its code and message), and the client that sends a request with
 * its params through the host's network service and reads the platform's JSON answer
 * ("err_no" 0 and its "data").
 */
object NetworkRequestHelper {

    @JvmField
    val client = Client()

    @JvmField
    val errorReporter: ErrorReporter = client

    open class ErrorReporter {
        fun report(appContext: BdpAppContext, errCode: Int, errMsg: String) {
            ApiReportHelper.reportEvent(appContext, null, null, "mp_start_error",
                JsonBuilder().put("errCode", errCode).build(), null,
                JsonBuilder().put("errMsg", errMsg).build())
        }
    }

    class Client : ErrorReporter() {
        /** A GET carries the params in its query, another method as a form body. */
        fun send(url: String, method: String, params: Map<String, String>, callback: JsonRequestCallback) {
            BdpPool.execute {
                val request = BdpRequest().setMethod(method)
                if (method == "GET") {
                    val builder = Uri.parse(url).buildUpon()
                    params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
                    request.setUrl(builder.build().toString())
                } else {
                    request.setUrl(url).setData(params.entries.joinToString("&") {
                        Uri.encode(it.key) + "=" + Uri.encode(it.value)
                    }.toByteArray())
                    request.addHeader("Content-Type", "application/x-www-form-urlencoded")
                }
                try {
                    val response = BdpManager.getInst().getService(BdpNetworkService::class.java)
                        .request(BdpBaseApp.getApplication(), request)
                    val body = response.stringBody
                    if (!response.isSuccessful || body.isNullOrEmpty()) {
                        callback.answer { onFailure(OpenDataError.SERVER_RESPONSE_NULL, "response code:" + response.code) }
                        return@execute
                    }
                    val json = JSONObject(body)
                    val errNo = json.optInt("err_no", -1)
                    if (errNo == 0) {
                        callback.answer { onSuccess(json.optJSONObject("data")) }
                    } else {
                        callback.answer { onFailure(OpenDataError.SERVER_ERROR, json.optString("err_tips", "err_no:$errNo")) }
                    }
                } catch (e: Throwable) {
                    callback.answer { onException(e) }
                }
            }
        }
    }

    /** The answer of a request; a main-line request is answered on the main thread. */
    abstract class JsonRequestCallback(private val isMainLine: Boolean) {
        abstract fun onSuccess(data: JSONObject?)
        abstract fun onFailure(type: OpenDataError, errMsg: String)
        abstract fun onException(e: Throwable)

        internal fun answer(block: JsonRequestCallback.() -> Unit) {
            if (isMainLine) BdpPool.runOnMain { block() } else block()
        }
    }
}
