/*
 * Builds and sends two POST requests for facial recognition, get_ticket and wrap_res, and turns
 * each reply into a NetResult. Each public method returns a Chain whose task runs on the IO side
 * and is bound to the app context's lifecycle. Inside the task, the code checks params, builds the
 * URI and a JSON body, and runs an overridable request check. It then sends the request, reads
 * err_no and runs an overridable result check. Telemetry stages on one ReqInfoCollect bracket this
 * work in a fixed order: create, startUp, request, response, finish.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import org.json.JSONObject
import java.util.HashMap

/**
 * Subclasses supply the body fields through the abstract getters. They may override the four no-op
 * check hooks to reject a request or a parsed result by throwing.
 */
abstract class AbsFacialVerifyRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {
    /**
     * Runs after the body is built but before stageRequest and doRequest. Throwing here stops the
     * network call, and the catch turns the exception into an error NetResult.
     */
    @Throws(Exception::class)
    protected open fun check_FacialGetTicket_RequestValidOrThrow(
        queries: Map<String, String>,
        reqHeader: Map<String, String>,
        postData: FacialGetTicketObj
    ) {}

    /**
     * Runs only when HTTP succeeded and err_no is 0, after parsing. Throwing here replaces the
     * success result with an error result built from the exception.
     */
    @Throws(Exception::class)
    protected open fun check_FacialGetTicket_ResultValidOrThrow(
        data: FacialGetTicketModel,
        respHeader: Map<String, String>,
        queries: Map<String, String>,
        reqHeader: Map<String, String>,
        postData: FacialGetTicketObj
    ) {}
    /**
     * Same place in the flow as the get_ticket request hook: an exception here means wrap_res is
     * never sent.
     */
    @Throws(Exception::class)
    protected open fun check_FacialWrapRes_RequestValidOrThrow(
        queries: Map<String, String>,
        reqHeader: Map<String, String>,
        postData: FacialWrapResObj
    ) {}

    /**
     * Same place in the flow as the get_ticket result hook: an exception here downgrades a parsed
     * wrap_res reply to an error result.
     */
    @Throws(Exception::class)
    protected open fun check_FacialWrapRes_ResultValidOrThrow(
        data: FacialWrapResModel,
        respHeader: Map<String, String>,
        queries: Map<String, String>,
        reqHeader: Map<String, String>,
        postData: FacialWrapResObj
    ) {}

    /**
     * ---------------------------FacialGetTicket START----------------------------------
     */
    fun requestFacialGetTicket(): Chain<FacialGetTicketParams, NetResult<FacialGetTicketModel>> {
        // One collector is created per call to requestFacialGetTicket, not per run of the chain.
        // stageCreate is recorded here, before any params exist.
        val collect = ReqInfoCollect("FacialGetTicket")
        stageCreate(collect)
        // The flow argument is not used. The lambda's last expression, netResult, is the chain's
        // output.
        return CnFactory.create { params: FacialGetTicketParams, flow: Flow<NetResult<FacialGetTicketModel>> ->
            var netResult: NetResult<FacialGetTicketModel>? = null
            try {
                // The host is looked up by API name at run time. stageStartUp is recorded before
                // param validation, so a param error still has a start stage.
                val newHost = getNewHostUrl("FacialGetTicket")
                stageStartUp(collect, newHost, "/api/apps/facial_recognition/v2/get_ticket")
                // A non-null message raises ReqParamError, which the catch below turns into an
                // error result with empty headers.
                val paramErrMsg = params.paramErrMsg()
                if (paramErrMsg != null) {
                    throw ReqParamError("API : FacialGetTicket request param $paramErrMsg")
                }
                val queries = HashMap<String, String>()
                // Uri.Builder.path replaces any path already in newHost with the fixed endpoint
                // path.
                val uriBuilder =
                    Uri.parse(newHost)
                        .buildUpon()
                        .path("/api/apps/facial_recognition/v2/get_ticket")
                for (entry in queries.entries) {
                    uriBuilder.appendQueryParameter(entry.key, entry.value)
                }
                val request = BdpRequest()
                    .setUrl(uriBuilder.build().toString())
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
                val postBodyJson = postData.toJSON()
                // These keys are added after toJSON, so they overwrite any same-named keys from
                // postData. Any getter that throws ends in the catch.
                postBodyJson.put("aid", getAidParam())
                postBodyJson.put("app_id", getEncryptAppIdParam())
                postBodyJson.put("host_version", getHostVersionParam())
                postBodyJson.put("ttcode", getTtCodeParam())
                // postJsonToBytes receives the request as well as the JSON.
                request.setData(postJsonToBytes(postBodyJson, request))
                check_FacialGetTicket_RequestValidOrThrow(queries, request.headers, postData)
                stageRequest(collect, queries, request)
                // The response is recorded before it is inspected, so stageResponse also sees
                // failed HTTP replies.
                val res: BdpResponse = doRequest("FacialGetTicket", request)
                stageResponse(collect, res)
                if (res.isSuccessful) {
                    val resObj = JSONObject(res.stringBody)
                    // getInt throws JSONException if err_no is missing or not numeric, and the
                    // outer catch reports that. An unparsable body is reported the same way.
                    val errNo = resObj.getInt("err_no")
                    // A non-zero err_no, for example 1, yields no data. The raw resObj and the
                    // response headers are kept so callers can still read the server's reply.
                    if (errNo != 0) {
                        val errTips = resObj.optString("err_tips")
                        val errorInfo =
                            createErrorInfo(errNo, errTips, null, null)
                        netResult =
                            NetResult(null, resObj, res.headers, errorInfo)
                    } else {
                        val data = FacialGetTicketModel.parseModel(resObj)
                        check_FacialGetTicket_ResultValidOrThrow(
                            data,
                            res.headers,
                            queries,
                            request.headers,
                            postData
                        )
                        // Only this branch builds a NetResult with data and the success code.
                        val errorInfo =
                            ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult =
                            NetResult(data, resObj, res.headers, errorInfo)
                    }
                } else {
                    // An HTTP failure keeps the response headers but has no JSON. A null message
                    // is passed on as an empty string.
                    val errorInfo =
                        createNetErrorInfo(
                            res.code,
                            if (res.message == null) "" else res.message!!,
                            res.throwable
                        )
                    netResult =
                        NetResult(null, null, res.headers, errorInfo)
                }
            } catch (tr: Throwable) {
                // Every Throwable from validation, the getters, the hooks, the request or JSON
                // parsing ends here, with no data and an empty header map.
                val errorInfo =
                    createErrorInfo(null, null, null, tr)
                netResult =
                    NetResult(null, null, HashMap(), errorInfo)
            } finally {
                // stageFinish is given whichever result the try or the catch produced, so
                // telemetry closes once per run.
                stageFinish(collect, netResult!!)
            }
            netResult!!
        }.onIO().onBuilder { it: BdpTask.Builder ->
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            // appContext must be a LifecycleOwner, or the cast above throws ClassCastException.
            // The task is then named after the API.
            buildTask("FacialGetTicket", it)
        }
    }

    /**
     *
     * type参数
     */
    @Throws(Exception::class)
    protected abstract fun getTypeParam(): Long

    /**
     *
     * app_id(密文)参数
     */
    @Throws(Exception::class)
    protected abstract fun getEncryptAppIdParam(): String

    /**
     *
     * host_version参数
     */
    @Throws(Exception::class)
    protected abstract fun getHostVersionParam(): String

    /**
     *
     * ttcode参数
     */
    @Throws(Exception::class)
    protected abstract fun getTtCodeParam(): String

    /**
     * ---------------------------FacialGetTicket END----------------------------------
     */
    /**
     * ---------------------------FacialWrapRes START----------------------------------
     */
    fun requestFacialWrapRes(): Chain<FacialWrapResParams, NetResult<FacialWrapResModel>> {
        // Mirrors requestFacialGetTicket, with its own collector and endpoint.
        val collect = ReqInfoCollect("FacialWrapRes")
        stageCreate(collect)
        return CnFactory.create { params: FacialWrapResParams, flow: Flow<NetResult<FacialWrapResModel>> ->
            var netResult: NetResult<FacialWrapResModel>? = null
            try {
                val newHost = getNewHostUrl("FacialWrapRes")
                stageStartUp(collect, newHost, "/api/apps/facial_recognition/v2/wrap_res")
                val paramErrMsg = params.paramErrMsg()
                if (paramErrMsg != null) {
                    throw ReqParamError("API : FacialWrapRes request param $paramErrMsg")
                }
                val queries = HashMap<String, String>()
                val uriBuilder =
                    Uri.parse(newHost)
                        .buildUpon()
                        .path("/api/apps/facial_recognition/v2/wrap_res")
                for (entry in queries.entries) {
                    uriBuilder.appendQueryParameter(entry.key, entry.value)
                }
                val request = BdpRequest()
                    .setUrl(uriBuilder.build().toString())
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
                val postBodyJson = postData.toJSON()
                postBodyJson.put("aid", getAidParam())
                // This body differs from get_ticket's: it adds type from getTypeParam and omits
                // host_version.
                postBodyJson.put("type", getTypeParam())
                postBodyJson.put("app_id", getEncryptAppIdParam())
                postBodyJson.put("ttcode", getTtCodeParam())
                request.setData(postJsonToBytes(postBodyJson, request))
                // The hook receives the same map, headers and postData that go to stageRequest, so
                // an override sees what will be sent.
                check_FacialWrapRes_RequestValidOrThrow(queries, request.headers, postData)
                stageRequest(collect, queries, request)
                val res: BdpResponse = doRequest("FacialWrapRes", request)
                stageResponse(collect, res)
                if (res.isSuccessful) {
                    val resObj = JSONObject(res.stringBody)
                    val errNo = resObj.getInt("err_no")
                    if (errNo != 0) {
                        val errTips = resObj.optString("err_tips")
                        val errorInfo =
                            createErrorInfo(errNo, errTips, null, null)
                        netResult =
                            NetResult(null, resObj, res.headers, errorInfo)
                    } else {
                        // The model is parsed only when err_no is 0. Non-zero codes skip parsing
                        // and the result hook.
                        val data = FacialWrapResModel.parseModel(resObj)
                        check_FacialWrapRes_ResultValidOrThrow(
                            data,
                            res.headers,
                            queries,
                            request.headers,
                            postData
                        )
                        val errorInfo =
                            ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult =
                            NetResult(data, resObj, res.headers, errorInfo)
                    }
                } else {
                    val errorInfo =
                        createNetErrorInfo(
                            res.code,
                            if (res.message == null) "" else res.message!!,
                            res.throwable
                        )
                    netResult =
                        NetResult(null, null, res.headers, errorInfo)
                }
            } catch (tr: Throwable) {
                val errorInfo =
                    createErrorInfo(null, null, null, tr)
                netResult =
                    NetResult(null, null, HashMap(), errorInfo)
            } finally {
                // As in get_ticket, finish is recorded with the final result whether the run
                // succeeded or failed.
                stageFinish(collect, netResult!!)
            }
            netResult!!
        }.onIO().onBuilder { it: BdpTask.Builder ->
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            // The same lifecycle cast applies here, so a context that is not a LifecycleOwner
            // makes the cast throw ClassCastException.
            buildTask("FacialWrapRes", it)
        }
    }

    /**
     * ---------------------------FacialWrapRes END----------------------------------
     */
}
