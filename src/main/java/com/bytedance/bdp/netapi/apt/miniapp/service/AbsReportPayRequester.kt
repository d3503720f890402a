/*
 * Builds a JSON POST that uploads order details for the current app to a fixed order-info path and
 * turns the reply into a NetResult<JSONObject>. requestReportPay registers a ReqInfoCollect, then
 * hands the work to a chain whose body resolves the host, fills the body from overridable
 * parameter hooks, sends the request and classifies the outcome. Subclasses supply uid,
 * sec_user_id and order_no, and may reject the request or the reply through two check hooks that
 * do nothing by default.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject
import java.util.HashMap

open class AbsReportPayRequester(val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    fun requestReportPay(): Chain<Any?, NetResult<JSONObject>> {

        val path = "/api/apps/order/upload_order_info"

        val reqCollect = ReqInfoCollect("ReportPay")

        stageCreate(reqCollect)

        // Any exception in the try block, including ones from the parameter hooks, the check hooks
        // or JSON parsing, is caught below and turned into an error NetResult.
        val result = CnFactory.create<Any?, NetResult<JSONObject>> { _: Any?, flow: Flow<NetResult<JSONObject>> ->

            var netResult: NetResult<JSONObject>? = null

            try {

                val host = getHostUrl("ReportPay")
                stageStartUp(reqCollect, host, path)

                // Stays empty, so the loop below appends no query parameters and both check hooks
                // receive an empty map.
                val queries: MutableMap<String, String> = HashMap()

                val uri = Uri.parse(host).buildUpon()
                    .path(path)

                for ((k, v) in queries) {
                    uri.appendQueryParameter(k, v)
                }

                val request = BdpRequest().setUrl(uri.build().toString())
                request.setMethod("POST")
                request.addHeader("Content-Type", "application/json")
                val postData = JSONObject()
                postData.put("aid", getAidParam())
                // Each optional field is written only when its hook returns non-null; with the
                // default hooks, uid, sec_user_id and order_no are left out.
                getAppIdParam()?.let {
                    postData.put("app_id", it)
                }

                getUidParam()?.let {
                    postData.put("uid", it)
                }

                getSecUidParam()?.let {
                    postData.put("sec_user_id", it)
                }

                getOrderOnParam()?.let {
                    postData.put("order_no", it)
                }

                request.data = postJsonToBytes(postData, request)

                // Runs after the body is encoded, so a subclass sees the final headers; throwing
                // here skips doRequest and yields an error result.
                check_ReportPay_RequestValidOrThrow(queries, request.headers)

                stageRequest(reqCollect, queries, request)

                val netResp = doRequest("ReportPay", request)

                stageResponse(reqCollect, netResp)

                // Three outcomes: an HTTP failure goes through createNetErrorInfo, a non-zero
                // errcode keeps the body but no data, and errcode 0 is success. A body that is not
                // JSON or lacks an integer errcode makes getInt throw and ends in the catch
                // branch.
                if (netResp.isSuccessful) {
                    val bodyJson = JSONObject(netResp.stringBody)
                    val errCode = bodyJson.getInt("errcode")

                    if (errCode == 0) {
                        // A throw from this hook discards the good reply: the catch branch returns
                        // no body and empty headers.
                        check_ReportPay_ResultValidOrThrow(bodyJson, netResp.headers, queries, request.headers)
                        val errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)

                        netResult = NetResult(bodyJson, bodyJson, netResp.headers, errorInfo)
                    } else {
                        val errMsg = bodyJson.optString("errmsg")
                        val errorInfo = createErrorInfo(errCode, errMsg, null, null)
                        netResult = NetResult(null, bodyJson, netResp.headers, errorInfo)
                    }
                } else {
                    val errorInfo = createNetErrorInfo(netResp.code, netResp.message ?: "", netResp.throwable)
                    netResult = NetResult(null, null, netResp.headers, errorInfo)
                }
                netResult
            } catch (t: Throwable) {
                val errorInfo = createErrorInfo(null, null, null, t)
                netResult = NetResult(null, null, HashMap(), errorInfo)
                netResult
            } finally {
                // Both the try and catch paths assign netResult before leaving, so the assertion
                // holds whenever either completes.
                stageFinish(reqCollect, netResult!!)
            }

        }.onIO()
            .onBuilder {
                // The cast throws ClassCastException if the constructor's context is not a
                // LifecycleOwner.
                it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                buildTask("ReportPay", it)
            }

        return result
    }

    @Throws(Exception::class)
    protected open fun getUidParam(): String? = null

    @Throws(Exception::class)
    protected open fun getSecUidParam(): String? = null

    @Throws(Exception::class)
    protected open fun getOrderOnParam(): String? = null

    @Throws(Exception::class)
    protected open fun check_ReportPay_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String>
                                                          , queries: Map<String, String>, reqHeader: Map<String, String>) {}

    @Throws(Exception::class)
    protected open fun check_ReportPay_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {}
}
