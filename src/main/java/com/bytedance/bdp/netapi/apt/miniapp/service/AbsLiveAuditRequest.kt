/*
 * Sends two live-audit requests on background tasks and reports each outcome through a
 * RequestCallback: one POSTs a JSON body to create an audit task, the other GETs audit results
 * with three query parameters. Both follow the same sequence on one ReqInfoCollect: stageCreate on
 * the caller's thread, then startUp, request, response and finish inside the task runnable, with
 * the callback last. A response with a zero err_no is parsed into a model. Nonzero codes, HTTP
 * failures and anything thrown become a NetResult with error info and a null model. Four open
 * hooks, two per request, let subclasses reject a request before it is sent or a parsed model
 * afterward.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject

open class AbsLiveAuditRequest(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    /**
     * Returns as soon as the task is started; the result arrives only through callback, after
     * stageFinish has run on the task.
     */
    fun requestCreateAuditTask(params: CreateAuditTaskParams, callback: RequestCallback<CreateAuditTaskModel?>) {
        val reqInfoCollect = ReqInfoCollect("CreateAuditTask")
        stageCreate(reqInfoCollect)
        val taskBuilder = BdpTask.Builder()
        // This cast runs on the caller's thread before any task exists, so an appContext that is
        // not a LifecycleOwner throws ClassCastException to the caller and callback is never
        // invoked.
        taskBuilder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
        buildTask("CreateAuditTask", taskBuilder)
                .runnable {
                    var ret: NetResult<CreateAuditTaskModel?>? = null
                    try {
                        val _host = "https://open-api.example"

                        val _uri = "/api/apps/live_audit/create_audit_task"
                        stageStartUp(reqInfoCollect, _host, _uri)
                        val errMsg = params.paramErrMsg()
                        if (errMsg != null) {
                            throw ReqParamError("API : CreateAuditTask request param $errMsg")
                        }
                        val _queries = hashMapOf<String, String>()
                        val builder = Uri.parse(_host).buildUpon()
                                .path(_uri)
                        // _queries is empty for this request, so the loop appends nothing and the
                        // URL is just the host with the path replaced.
                        _queries.forEach {
                            builder.appendQueryParameter(it.key, it.value)
                        }
                        val req = BdpRequest()
                                .setUrl(builder.build().toString())
                        req.setMethod("POST")
                        req.setNeedAddCommonParam(true)
                        req.addHeader("Content-Type", "application/json")
                        val _postData = params.postData
                        val _reqData = _postData.toJSON()
                        // The body is the JSON form of params.postData, and Content-Type is set to
                        // match before the request hook reads req.headers.
                        req.setData(postJsonToBytes(_reqData, req))

                        // If this hook throws, doRequest is skipped and the callback receives an
                        // error NetResult built in the catch block.
                        check_CreateAuditTask_RequestValidOrThrow(_queries, req.headers, _postData)
                        stageRequest(reqInfoCollect, _queries, req)
                        val httpResponse = doRequest("CreateAuditTask", req)
                        stageResponse(reqInfoCollect, httpResponse)
                        ret = if (httpResponse.isSuccessful) {
                            val _data = JSONObject(httpResponse.stringBody)
                            // This API reports its status in err_no and its text in err_tips,
                            // unlike the error and message pair read by the image md5 request; a
                            // missing or non-integer err_no throws and ends in the catch.
                            val _errno = _data.getInt("err_no")
                            if (_errno == 0) {
                                // The model is parsed before the result hook so that the hook
                                // receives it; if parseModel or the hook throws, the whole result
                                // becomes the catch block's error NetResult.
                                val _data_model = CreateAuditTaskModel.parseModel(
                                        _data)
                                check_CreateAuditTask_ResultValidOrThrow(_data_model,
                                        httpResponse.headers, _queries, req.headers, _postData)
                                NetResult(
                                        _data_model,
                                        _data,
                                        httpResponse.headers,
                                        ErrorInfo(
                                                DefLocalErrorCode.success.code,
                                                DefLocalErrorCode.success.msg)
                                )
                            } else {
                                // For {"err_no": 5, "err_tips": "x"} this yields NetResult(null,
                                // that JSON, headers, createErrorInfo(5, "x", null, null)); the
                                // raw JSON is kept even though there is no model.
                                NetResult(
                                        null,
                                        _data,
                                        httpResponse.headers,
                                        createErrorInfo(
                                                _errno,
                                                _data.optString("err_tips"),
                                                null,
                                                null)
                                )
                            }
                        } else {
                            // A non-successful HTTP response has no JSON, so both data slots are
                            // null; a status 502 with a null message becomes
                            // createNetErrorInfo(502, "", throwable).
                            NetResult(
                                    null,
                                    null,
                                    httpResponse.headers,
                                    createNetErrorInfo(
                                            httpResponse.code,
                                            httpResponse.message ?: "",
                                            httpResponse.throwable)
                            )
                        }
                    } catch (tr: Throwable) {
                        // The catch builds an empty header map, so any response headers already
                        // received are not carried into this result.
                        ret = NetResult(
                                null,
                                null,
                                hashMapOf(),
                                createErrorInfo(null, null, null, tr)
                        )
                    } finally {
                        // ret is non-null here because either the try or the catch has assigned
                        // it.
                        stageFinish(reqInfoCollect, ret!!)
                    }
                    // The callback runs on the task's thread with the same NetResult that was just
                    // passed to stageFinish.
                    callback.onResult(ret)
                }
                .start()

    }

    /**
     * Follows the same flow as requestCreateAuditTask but as a GET with no body; the tag
     * checkAuditResult is used for ReqInfoCollect, buildTask and doRequest alike.
     */
    fun requestCheckAuditResult(params: CheckAuditResultParams, callback: RequestCallback<CheckAuditResultModel?>) {
        val reqInfoCollect = ReqInfoCollect("checkAuditResult")
        stageCreate(reqInfoCollect)
        val taskBuilder = BdpTask.Builder()
        taskBuilder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
        buildTask("checkAuditResult", taskBuilder)
                .runnable {
                    var ret: NetResult<CheckAuditResultModel?>? = null
                    try {
                        val _host = "https://open-api.example"
                        val _uri = "/api/apps/live_audit/check_audit_result"

                        stageStartUp(reqInfoCollect, _host, _uri)
                        val errMsg = params.paramErrMsg()
                        if (errMsg != null) {
                            throw ReqParamError("API : checkAuditResult request param $errMsg")
                        }
                        val _queries = hashMapOf<String, String>()
                        // All three query values come straight from params, after paramErrMsg has
                        // had its chance to reject them.
                        _queries["aid"] = params.queryAid
                        _queries["app_id"] = params.queryAppid
                        _queries["audit_ids"] = params.queryAuditids
                        val builder = Uri.parse(_host).buildUpon()
                                .path(_uri)
                        // HashMap iteration order is unspecified, so aid, app_id and audit_ids can
                        // appear in any order in the URL; appendQueryParameter encodes each key
                        // and value.
                        _queries.forEach {
                            builder.appendQueryParameter(it.key, it.value)
                        }
                        val req = BdpRequest()
                                .setUrl(builder.build().toString())
                        req.setMethod("GET")
                        req.setNeedAddCommonParam(true)
                        // This request has no post data, so both of its hooks take one parameter
                        // fewer than the create-task hooks.
                        check_CheckAuditResult_RequestValidOrThrow(_queries, req.headers)
                        stageRequest(reqInfoCollect, _queries, req)
                        val httpResponse = doRequest("checkAuditResult", req)
                        stageResponse(reqInfoCollect, httpResponse)
                        ret = if (httpResponse.isSuccessful) {
                            val _data = JSONObject(httpResponse.stringBody)
                            val _errno = _data.getInt("err_no")
                            if (_errno == 0) {
                                val _data_model = CheckAuditResultModel.parseModel(
                                        _data)
                                // The result hook gets the parsed model along with the response
                                // and request headers and the queries, so it can cross-check the
                                // answer against what was asked.
                                check_CheckAuditResult_ResultValidOrThrow(_data_model, httpResponse.headers, _queries, req.headers)
                                NetResult(
                                        _data_model,
                                        _data,
                                        httpResponse.headers,
                                        ErrorInfo(
                                                DefLocalErrorCode.success.code,
                                                DefLocalErrorCode.success.msg)
                                )
                            } else {
                                NetResult(
                                        null,
                                        _data,
                                        httpResponse.headers,
                                        createErrorInfo(
                                                _errno,
                                                _data.optString("err_tips"),
                                                null,
                                                null)
                                )
                            }
                        } else {
                            NetResult(
                                    null,
                                    null,
                                    httpResponse.headers,
                                    createNetErrorInfo(
                                            httpResponse.code,
                                            httpResponse.message ?: "",
                                            httpResponse.throwable)
                            )
                        }
                    } catch (tr: Throwable) {
                        ret = NetResult(
                                null,
                                null,
                                hashMapOf(),
                                createErrorInfo(null, null, null, tr)
                        )
                    } finally {
                        stageFinish(reqInfoCollect, ret!!)
                    }
                    callback.onResult(ret)
                }
                .start()

    }

    // Hook for subclasses; the default accepts every request.
    @Throws(Exception::class)
    protected open fun check_CheckAuditResult_RequestValidOrThrow(
            queries: MutableMap<String, String>,
            reqHeader: MutableMap<String, String>,
    ) {
    }

    // Hook for subclasses; the default accepts every result.
    @Throws(Exception::class)
    protected open fun check_CheckAuditResult_ResultValidOrThrow(
            data: CheckAuditResultModel,
            respHeader: MutableMap<String, String?>,
            queries: MutableMap<String, String>,
            reqHeader: MutableMap<String, String>,
    ) {
    }

    // Hook for subclasses; the default accepts every request.
    @Throws(Exception::class)
    protected open fun check_CreateAuditTask_RequestValidOrThrow(
            queries: MutableMap<String, String>,
            reqHeader: MutableMap<String, String>,
            postData: CreateAuditTaskObj
    ) {
    }

    // Hook for subclasses; the default accepts every result.
    @Throws(Exception::class)
    protected open fun check_CreateAuditTask_ResultValidOrThrow(
            data: CreateAuditTaskModel,
            respHeader: MutableMap<String, String?>,
            queries: MutableMap<String, String>,
            reqHeader: MutableMap<String, String>,
            postData: CreateAuditTaskObj
    ) {
    }

}
