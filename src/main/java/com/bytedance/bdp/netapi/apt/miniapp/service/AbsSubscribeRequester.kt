/*
 * Builds four POST requests to subscribe-notification endpoints: show, subscribe, query and
 * update. Each one is wrapped in a Chain that is run through onIO and tied to the app context's
 * lifecycle when its task is built. Every request follows the same path: check params, build the
 * URL from a new host and a fixed path, send a JSON body holding the caller's post data plus aid
 * and app_id, run the subclass request hook, send, then turn the response into a NetResult. The
 * inherited stage hooks run in a fixed order: stageCreate when the chain is built, then
 * stageStartUp, stageRequest, stageResponse and stageFinish on each run. Subclasses must supply
 * getAidNumParam and may override the check hooks, which reject a request or result by throwing.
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
import org.json.JSONObject

/**
 * The same appContext goes to the base requester and is also cast to LifecycleOwner each time a
 * task is built, so it must implement that interface or the cast throws.
 */
abstract class AbsSubscribeRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    /**
     * Supplies the numeric aid put into every request body; it is called inside the try block, so
     * an exception here becomes an error NetResult instead of escaping the chain.
     */
    @kotlin.jvm.Throws(Exception::class)
    protected abstract fun getAidNumParam(): Long

    /**
     * Called after the body is set but before stageRequest and sending; throwing here means no
     * request is sent, and the catch block turns the exception into an error result. The default
     * accepts everything.
     */
    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeShow_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeShowObj) {
    }

    /**
     * Called only when the HTTP call succeeded and err_no is 0, after parsing; throwing drops the
     * parsed model and gives an error result with an empty header map from the catch block.
     */
    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeShow_ResultValidOrThrow(data: SubscribeShowModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeShowObj) {
    }

    /**
     * stageCreate runs once, when this method is called, and one ReqInfoCollect is shared by every
     * run of the returned chain; the other stages run each time the chain body executes.
     */
    fun requestSubscribeShow(): Chain<SubscribeShowParams, NetResult<SubscribeShowModel>> {
        val infoCollect = ReqInfoCollect("SubscribeShow")
        stageCreate(infoCollect)
        return CnFactory.create { params: SubscribeShowParams, _: Flow<NetResult<SubscribeShowModel>> ->
            var result: NetResult<SubscribeShowModel>? = null
            try {
                val newHostUrl = getNewHostUrl("SubscribeShow")
                val urlPath = "/api/apps/subscribe_notification/user/v3/show"
                stageStartUp(infoCollect, newHostUrl, urlPath)
                // A non-null message from paramErrMsg stops the run before any request is built;
                // the ReqParamError is caught below and reported as an error result.
                val paramErr = params.paramErrMsg()
                if (paramErr != null)
                    throw ReqParamError("API : SubscribeShow request param $paramErr")
                val queries = hashMapOf<String, String>()

                val uriBuilder = Uri.parse(newHostUrl).buildUpon().path(urlPath)
                for ((key, value) in queries) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.setMethod("POST")
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
                // aid and app_id are put after the caller's fields, and JSONObject.put replaces an
                // existing mapping, so any same-named keys in the post data are overwritten.
                val jObj = postData.toJSON().apply {
                    put("aid", getAidNumParam())
                    put("app_id", getAppIdParam())
                }
                request.setData(postJsonToBytes(jObj, request))
                check_SubscribeShow_RequestValidOrThrow(queries, request.headers, postData)
                stageRequest(infoCollect, queries, request)
                val response = doRequest("SubscribeShow", request)
                stageResponse(infoCollect, response)

                // There are three outcomes. HTTP success with err_no 0 gives the parsed data and
                // the success code. HTTP success with, say, err_no 1001 keeps the raw JSON and
                // headers but no data, and uses err_tips as the message. A failed HTTP call keeps
                // only the headers and maps the status code, message and throwable.
                result = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    // getInt throws JSONException if err_no is missing or not numeric, and a body
                    // that is not a JSON object fails in the constructor above; both go to the
                    // catch block.
                    val errNo = respObj.getInt("err_no")
                    if (errNo == 0) {
                        val data = SubscribeShowModel.parseModel(respObj)
                        check_SubscribeShow_ResultValidOrThrow(data, response.headers, queries, request.headers, postData)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        NetResult<SubscribeShowModel>(data, respObj, response.headers, errInfo)
                    } else {
                        // optString gives an empty string when err_tips is absent, so the error
                        // info always gets a non-null tip.
                        val errinfo = createErrorInfo(errNo, respObj.optString("err_tips"), null, null)
                        NetResult<SubscribeShowModel>(null, respObj, response.headers, errinfo)
                    }
                } else {
                    // A null response message is replaced by an empty string before the network
                    // error info is built.
                    val errinfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                    NetResult<SubscribeShowModel>(null, null, response.headers, errinfo)
                }
            } catch (e: Throwable) {
                // Every Throwable ends up here: failed param checks, hook rejections, parse errors
                // and request failures. No response headers are at hand, so an empty map is used.
                result = NetResult<SubscribeShowModel>(null, null, HashMap<String, String>(), createErrorInfo(null, null, null, e))
            } finally {
                // stageFinish sees every outcome, success or failure, once per run.
                stageFinish(infoCollect, result!!)
            }
            result!!
        }.onIO().onBuilder { builder: BdpTask.Builder ->
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("SubscribeShow", builder)
        }
    }


    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_Subscribe_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeObj) {
    }

    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_Subscribe_ResultValidOrThrow(data: SubscribeModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeObj) {
    }

    /**
     * Same flow as requestSubscribeShow, but it uses the subscribe path and Subscribe types, and
     * the request also carries the host session header.
     */
    fun requestSubscribe(): Chain<SubscribeParams, NetResult<SubscribeModel>> {
        val infoCollect = ReqInfoCollect("Subscribe")
        stageCreate(infoCollect)
        return CnFactory.create { params: SubscribeParams, _: Flow<NetResult<SubscribeModel>> ->
            var result: NetResult<SubscribeModel>? = null
            try {
                val newHostUrl = getNewHostUrl("Subscribe")
                val urlPath = "/api/apps/subscribe_notification/user/v2/subscribe"
                stageStartUp(infoCollect, newHostUrl, urlPath)
                val paramErr = params.paramErrMsg()
                if (paramErr != null)
                    throw ReqParamError("API : Subscribe request param $paramErr")
                val queries = hashMapOf<String, String>()

                val uriBuilder = Uri.parse(newHostUrl).buildUpon().path(urlPath)
                for ((key, value) in queries) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.setMethod("POST")
                // The header value comes from getHostSessionParam. It is added before
                // Content-Type, so it is already in request.headers when the request hook and
                // stageRequest see them.
                request.addHeader("X-Tma-Host-Sessionid", getHostSessionParam())
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
                val jObj = postData.toJSON().apply {
                    put("aid", getAidNumParam())
                    put("app_id", getAppIdParam())
                }
                request.setData(postJsonToBytes(jObj, request))
                check_Subscribe_RequestValidOrThrow(queries, request.headers, postData)
                stageRequest(infoCollect, queries, request)
                val response = doRequest("Subscribe", request)
                stageResponse(infoCollect, response)

                result = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errNo = respObj.getInt("err_no")
                    if (errNo == 0) {
                        val data = SubscribeModel.parseModel(respObj)
                        // The hook receives both response and request headers along with the
                        // original post data, so an override can compare what was sent with what
                        // came back.
                        check_Subscribe_ResultValidOrThrow(data, response.headers, queries, request.headers, postData)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        NetResult<SubscribeModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errinfo = createErrorInfo(errNo, respObj.optString("err_tips"), null, null)
                        NetResult<SubscribeModel>(null, respObj, response.headers, errinfo)
                    }
                } else {
                    val errinfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                    NetResult<SubscribeModel>(null, null, response.headers, errinfo)
                }
            } catch (e: Throwable) {
                result = NetResult<SubscribeModel>(null, null, HashMap<String, String>(), createErrorInfo(null, null, null, e))
            } finally {
                stageFinish(infoCollect, result!!)
            }
            result!!
        }.onIO().onBuilder { builder: BdpTask.Builder ->
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("Subscribe", builder)
        }
    }


    /**
     * Unlike the other request hooks, this one gets no post data, because the query body is built
     * only from aid and app_id.
     */
    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeQuery_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
    }

    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeQuery_ResultValidOrThrow(data: SubscribeQueryModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
    }

    /**
     * The chain's input value is ignored. There is no paramErrMsg step, and the body is a fresh
     * JSONObject holding only aid and app_id.
     */
    fun requestSubscribeQuery(): Chain<Any?, NetResult<SubscribeQueryModel>> {
        val infoCollect = ReqInfoCollect("SubscribeQuery")
        stageCreate(infoCollect)
        return CnFactory.create { _: Any?, _: Flow<NetResult<SubscribeQueryModel>> ->
            var result: NetResult<SubscribeQueryModel>? = null
            try {
                val newHostUrl = getNewHostUrl("SubscribeQuery")
                val urlPath = "/api/apps/subscribe_notification/user/v2/query"
                stageStartUp(infoCollect, newHostUrl, urlPath)

                val queries = hashMapOf<String, String>()

                val uriBuilder = Uri.parse(newHostUrl).buildUpon().path(urlPath)
                for ((key, value) in queries) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.setMethod("POST")
                request.addHeader("X-Tma-Host-Sessionid", getHostSessionParam())
                request.addHeader("Content-Type", "application/json")
                // With no caller data, the body is just these two fields, so for example an aid of
                // 1234 gives a body with aid set to 1234 and the app id.
                val jObj = JSONObject().apply {
                    put("aid", getAidNumParam())
                    put("app_id", getAppIdParam())
                }
                request.setData(postJsonToBytes(jObj, request))
                check_SubscribeQuery_RequestValidOrThrow(queries, request.headers)
                stageRequest(infoCollect, queries, request)
                val response = doRequest("SubscribeQuery", request)
                stageResponse(infoCollect, response)

                result = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errNo = respObj.getInt("err_no")
                    if (errNo == 0) {
                        val data = SubscribeQueryModel.parseModel(respObj)
                        // This result hook has no post-data argument, matching the request hook
                        // above.
                        check_SubscribeQuery_ResultValidOrThrow(data, response.headers, queries, request.headers)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        NetResult<SubscribeQueryModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errinfo = createErrorInfo(errNo, respObj.optString("err_tips"), null, null)
                        NetResult<SubscribeQueryModel>(null, respObj, response.headers, errinfo)
                    }
                } else {
                    val errinfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                    NetResult<SubscribeQueryModel>(null, null, response.headers, errinfo)
                }
            } catch (e: Throwable) {
                result = NetResult<SubscribeQueryModel>(null, null, HashMap<String, String>(), createErrorInfo(null, null, null, e))
            } finally {
                stageFinish(infoCollect, result!!)
            }
            result!!
        }.onIO().onBuilder { builder: BdpTask.Builder ->
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("SubscribeQuery", builder)
        }
    }


    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeUpdate_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeUpdateObj) {
    }

    @kotlin.jvm.Throws(Exception::class)
    protected open fun check_SubscribeUpdate_ResultValidOrThrow(data: SubscribeUpdateModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>, postData: SubscribeUpdateObj) {
    }

    /**
     * Same flow as requestSubscribe, but against the update path, with SubscribeUpdateParams as
     * input and SubscribeUpdateModel as output.
     */
    fun requestSubscribeUpdate(): Chain<SubscribeUpdateParams, NetResult<SubscribeUpdateModel>> {
        val infoCollect = ReqInfoCollect("SubscribeUpdate")
        stageCreate(infoCollect)
        return CnFactory.create { params: SubscribeUpdateParams, _: Flow<NetResult<SubscribeUpdateModel>> ->
            var result: NetResult<SubscribeUpdateModel>? = null
            try {
                val newHostUrl = getNewHostUrl("SubscribeUpdate")
                val urlPath = "/api/apps/subscribe_notification/user/v2/update"
                stageStartUp(infoCollect, newHostUrl, urlPath)
                val paramErr = params.paramErrMsg()
                if (paramErr != null)
                    throw ReqParamError("API : SubscribeUpdate request param $paramErr")
                val queries = hashMapOf<String, String>()

                val uriBuilder = Uri.parse(newHostUrl).buildUpon().path(urlPath)
                for ((key, value) in queries) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.setMethod("POST")
                request.addHeader("X-Tma-Host-Sessionid", getHostSessionParam())
                request.addHeader("Content-Type", "application/json")
                val postData = params.postData
                val jObj = postData.toJSON().apply {
                    put("aid", getAidNumParam())
                    put("app_id", getAppIdParam())
                }
                request.setData(postJsonToBytes(jObj, request))
                check_SubscribeUpdate_RequestValidOrThrow(queries, request.headers, postData)
                stageRequest(infoCollect, queries, request)
                val response = doRequest("SubscribeUpdate", request)
                stageResponse(infoCollect, response)

                result = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    // Only err_no 0 counts as success; any other value, negative ones included,
                    // takes the error branch.
                    val errNo = respObj.getInt("err_no")
                    if (errNo == 0) {
                        val data = SubscribeUpdateModel.parseModel(respObj)
                        check_SubscribeUpdate_ResultValidOrThrow(data, response.headers, queries, request.headers, postData)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        NetResult<SubscribeUpdateModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errinfo = createErrorInfo(errNo, respObj.optString("err_tips"), null, null)
                        NetResult<SubscribeUpdateModel>(null, respObj, response.headers, errinfo)
                    }
                } else {
                    val errinfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                    NetResult<SubscribeUpdateModel>(null, null, response.headers, errinfo)
                }
            } catch (e: Throwable) {
                // The exception goes to createErrorInfo as its fourth argument, with no code or
                // tip, so the error comes from the throwable alone.
                result = NetResult<SubscribeUpdateModel>(null, null, HashMap<String, String>(), createErrorInfo(null, null, null, e))
            } finally {
                stageFinish(infoCollect, result!!)
            }
            // The non-null assertion holds because both the try outcomes and the catch block
            // assign result before this line.
            result!!
        }.onIO().onBuilder { builder: BdpTask.Builder ->
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("SubscribeUpdate", builder)
        }
    }
}
