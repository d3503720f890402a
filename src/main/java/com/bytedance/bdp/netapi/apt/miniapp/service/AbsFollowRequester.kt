/*
 * Builds POST calls to three follow endpoints (state, media get and media follow) and wraps each
 * one in a Chain that yields a NetResult. Each request method first records a create stage. Inside
 * the chain block it picks a host by request name and sets a fixed path, then fills a JSON body
 * from the aid and device id getters, the app id and an optional session. It runs an overridable
 * request check, sends the request and folds the outcome into one NetResult. That result carries
 * success info, a server err_no, a network error or a caught exception. Subclasses must supply
 * both Long getters, and appContext must be a LifecycleOwner.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject

/**
 * 为后端接口提供调用服务和一些基本校验
 */
abstract class AbsFollowRequester(val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    /**
     * 用于拼接aid相同的获取的Long的值
     *
     * 后端接口参数的Param 字段命名，使用此方法
     */
    @Throws(Exception::class)
    abstract protected fun getAidNumParam(): Long

    /**
     * 用于拼接DevicesId 相同的获取的Long的值
     *
     * 后端接口参数的Param 字段命名，使用此方法
     */
    @Throws(Exception::class)
    abstract protected fun getDevicesIdNumParam(): Long


    /**
     * Calling this only runs stageCreate right away; the request itself is built and sent inside
     * the chain block, each time that block runs.
     */
    fun requestState(): Chain<Any, NetResult<StateModel>> {
        val requestName = "state"
        val reqInfo = ReqInfoCollect(requestName)
        // The create stage is recorded on reqInfo at call time, so it comes before the start-up,
        // request, response and finish stages that the block records.
        stageCreate(reqInfo)
        return CnFactory.create<Any, NetResult<StateModel>> {  _, flow ->
            var netResult: NetResult<StateModel>? = null
            try {
                // The host is looked up with the key "state", which must match the name given to
                // ReqInfoCollect and buildTask so that all stages and the task refer to one
                // request.
                val newHostUrl = getNewHostUrl(requestName)
                stageStartUp(reqInfo, newHostUrl, "/api/apps/follow/state")
                val hostUrl = newHostUrl

                // Nothing adds to queries here, so the loop appends no parameters and the URL is
                // just host plus path. The same empty map still goes to the check hooks and
                // stageRequest.
                var queries: MutableMap<String, String> = HashMap<String, String>()
                val uriBuilder = Uri.parse(hostUrl).buildUpon()
                    .path("/api/apps/follow/state")
                for (query in queries) {
                    uriBuilder.appendQueryParameter(query.key, query.value)
                }
                val url = uriBuilder.build().toString()

                val request = BdpRequest()
                    .setUrl(url)
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")

                var reqBody: JSONObject? = null
                reqBody = JSONObject()
                // The aid and device id getters may throw. Any such exception, like every other
                // failure in this block, lands in the catch below and becomes an error NetResult
                // instead of escaping.
                reqBody.put("aid", getAidNumParam())
                reqBody.put("app_id", getAppIdParam())
                val session = getPlatformSessionParam()
                // The "session" key is left out of the body when there is no session, so the body
                // has either three or four keys.
                if (session != null) {
                    reqBody.put("session", session)
                }
                reqBody.put("device_id", getDevicesIdNumParam())
                // The body is serialized here, after every field has been put, so anything added
                // to reqBody after this line would not be sent.
                request.data = postJsonToBytes(reqBody, request)

                // The request check runs after the body is built but before stageRequest and
                // doRequest. If it throws, the request is never sent and the catch branch builds
                // the result.
                check_State_RequestValidOrThrow(queries, request.headers)

                stageRequest(reqInfo, queries, request)

                val response = doRequest(requestName,request)
                stageResponse(reqInfo, response)
                // isSuccessful only covers the transport level. A successful response can still
                // carry a nonzero err_no in its JSON body.
                if (response.isSuccessful) {
                    // A body that is not JSON, or one with no integer err_no, throws here. The
                    // result then comes from the catch branch, so the response headers are lost.
                    val resultJson = JSONObject(response.stringBody)
                    val errNo = resultJson.getInt("err_no")
                    if (errNo == 0) {
                        // Data is parsed only when err_no is 0. If the result check then throws,
                        // the parsed data is dropped and the exception result is returned.
                        val data = StateModel.parseModel(resultJson)
                        check_State_ResultValidOrThrow(data, response.headers, queries, request.headers)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)

                        netResult = NetResult(
                            data,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    } else {
                        // For a server-side error, data is null but the raw JSON and headers are
                        // kept. optString yields an empty string when err_tips is missing.
                        val errInfo = createErrorInfo(
                            errNo,
                            resultJson.optString("err_tips"),
                            null,
                            null
                        )
                        netResult = NetResult(
                            null,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    }
                } else {
                    // 网络错误
                    val errInfo = createNetErrorInfo(
                        response.code,
                        response.message ?: "",
                        response.throwable
                    )
                    // A transport failure has no parsed JSON, so only the headers and the network
                    // error info are returned. A null response message is passed as an empty
                    // string.
                    netResult = NetResult(
                        null,
                        null,
                        response.headers,
                        errInfo
                    )
                }
            } catch (e: Throwable) {
                // Catching Throwable also covers failures from the getters, JSON parsing and both
                // check hooks. The headers are replaced by an empty map because no response may
                // exist.
                val errInfo = createErrorInfo(
                    null,
                    null,
                    null,
                    e
                )
                netResult = NetResult(
                    null,
                    null,
                    mutableMapOf(),
                    errInfo
                )
            } finally {
                // Every branch of the try and catch assigns netResult before this point, so
                // stageFinish sees the final result whether the call succeeded or failed.
                stageFinish(reqInfo, netResult!!)
            }
            // The chain's output is always a NetResult; failures are reported inside it through
            // its error info.
            netResult
        }.onIO().onBuilder {
            // This cast only works when appContext implements LifecycleOwner; otherwise it throws
            // ClassCastException when the builder block runs.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(requestName, it)
        }
    }

    /**
     * Default request check for the state call: it does nothing, so every request passes. Override
     * it and throw to reject a request before it is sent.
     */
    @Throws(Exception::class)
    protected open fun check_State_RequestValidOrThrow(
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 请求
        // 可重载
    }

    /**
     * Called only when err_no is 0 and StateModel has parsed. Throwing from an override turns a
     * server success into an exception result.
     */
    @Throws(Exception::class)
    protected open fun check_State_ResultValidOrThrow(
        data: StateModel,
        respHeader: MutableMap<String, String>,
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 解析结果
        // 可重载
    }

    /**
     * Follows the same stages and body as requestState. Only the request name "MediaGet", the path
     * and the parsed model type are different.
     */
    fun requestMediaGet(): Chain<Any, NetResult<MediaGetModel>> {
        val requestName = "MediaGet"
        val reqInfo = ReqInfoCollect(requestName)
        stageCreate(reqInfo)
        return CnFactory.create<Any, NetResult<MediaGetModel>> {  _, flow ->
            var netResult: NetResult<MediaGetModel>? = null
            try {
                // The host key here is "MediaGet", so a per-request host setting for the state
                // call does not apply to this one.
                val newHostUrl = getNewHostUrl(requestName)
                stageStartUp(reqInfo, newHostUrl, "/api/apps/follow/media/get")
                val hostUrl = newHostUrl

                var queries: MutableMap<String, String> = HashMap<String, String>()
                // With no queries, the final URL is the chosen host with its path replaced by
                // /api/apps/follow/media/get.
                val uriBuilder = Uri.parse(hostUrl).buildUpon()
                    .path("/api/apps/follow/media/get")
                for (query in queries) {
                    uriBuilder.appendQueryParameter(query.key, query.value)
                }
                val url = uriBuilder.build().toString()

                val request = BdpRequest()
                    .setUrl(url)
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")

                var reqBody: JSONObject? = null
                reqBody = JSONObject()
                reqBody.put("aid", getAidNumParam())
                reqBody.put("app_id", getAppIdParam())
                val session = getPlatformSessionParam()
                if (session != null) {
                    reqBody.put("session", session)
                }
                reqBody.put("device_id", getDevicesIdNumParam())
                request.data = postJsonToBytes(reqBody, request)

                // The media get request check runs before stageRequest, so a request it rejects is
                // never recorded as sent.
                check_MediaGet_RequestValidOrThrow(queries, request.headers)

                stageRequest(reqInfo, queries, request)

                val response = doRequest(requestName,request)
                stageResponse(reqInfo, response)
                if (response.isSuccessful) {
                    val resultJson = JSONObject(response.stringBody)
                    // The err_no check decides between parsing MediaGetModel and returning a
                    // server error that keeps the raw JSON.
                    val errNo = resultJson.getInt("err_no")
                    if (errNo == 0) {
                        val data = MediaGetModel.parseModel(resultJson)
                        check_MediaGet_ResultValidOrThrow(data, response.headers, queries, request.headers)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)

                        netResult = NetResult(
                            data,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    } else {
                        val errInfo = createErrorInfo(
                            errNo,
                            resultJson.optString("err_tips"),
                            null,
                            null
                        )
                        netResult = NetResult(
                            null,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    }
                } else {
                    // 网络错误
                    val errInfo = createNetErrorInfo(
                        response.code,
                        response.message ?: "",
                        response.throwable
                    )
                    netResult = NetResult(
                        null,
                        null,
                        response.headers,
                        errInfo
                    )
                }
            } catch (e: Throwable) {
                // Any Throwable from building, sending, parsing or checking ends up here as an
                // exception NetResult with empty headers.
                val errInfo = createErrorInfo(
                    null,
                    null,
                    null,
                    e
                )
                netResult = NetResult(
                    null,
                    null,
                    mutableMapOf(),
                    errInfo
                )
            } finally {
                // The finish stage is recorded once per run of the block, whichever branch set the
                // result.
                stageFinish(reqInfo, netResult!!)
            }
            netResult
        }.onIO().onBuilder {
            // The media get chain is tied to the same lifecycle and built into a task under the
            // "MediaGet" name.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(requestName, it)
        }
    }

    /**
     * Default media get request check that does nothing. An override that throws stops the call
     * before doRequest.
     */
    @Throws(Exception::class)
    protected open fun check_MediaGet_RequestValidOrThrow(
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 请求
        // 可重载
    }

    /**
     * Runs after MediaGetModel has parsed and only when err_no is 0. Throwing replaces the success
     * result with an exception result.
     */
    @Throws(Exception::class)
    protected open fun check_MediaGet_ResultValidOrThrow(
        data: MediaGetModel,
        respHeader: MutableMap<String, String>,
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 解析结果
        // 可重载
    }

    /**
     * Same flow as the two calls above, under the name "MediaFollow". It posts to
     * /api/apps/follow/media/follow with the same four-key or three-key body.
     */
    fun requestMediaFollow(): Chain<Any, NetResult<MediaFollowModel>> {
        val requestName = "MediaFollow"
        val reqInfo = ReqInfoCollect(requestName)
        stageCreate(reqInfo)
        return CnFactory.create<Any, NetResult<MediaFollowModel>> {  _, flow ->
            var netResult: NetResult<MediaFollowModel>? = null
            try {
                val newHostUrl = getNewHostUrl(requestName)
                stageStartUp(reqInfo, newHostUrl, "/api/apps/follow/media/follow")
                val hostUrl = newHostUrl

                var queries: MutableMap<String, String> = HashMap<String, String>()
                val uriBuilder = Uri.parse(hostUrl).buildUpon()
                    .path("/api/apps/follow/media/follow")
                for (query in queries) {
                    uriBuilder.appendQueryParameter(query.key, query.value)
                }
                val url = uriBuilder.build().toString()

                val request = BdpRequest()
                    .setUrl(url)
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")

                var reqBody: JSONObject? = null
                reqBody = JSONObject()
                // This body carries the same aid, app id, optional session and device id fields as
                // the other two calls. Nothing specific to the followed media is added.
                reqBody.put("aid", getAidNumParam())
                reqBody.put("app_id", getAppIdParam())
                val session = getPlatformSessionParam()
                if (session != null) {
                    reqBody.put("session", session)
                }
                reqBody.put("device_id", getDevicesIdNumParam())
                request.data = postJsonToBytes(reqBody, request)

                // The MediaFollow request check gets the empty queries map and the request
                // headers, which include the Content-Type set above.
                check_MediaFollow_RequestValidOrThrow(queries, request.headers)

                stageRequest(reqInfo, queries, request)

                val response = doRequest(requestName,request)
                stageResponse(reqInfo, response)
                if (response.isSuccessful) {
                    val resultJson = JSONObject(response.stringBody)
                    val errNo = resultJson.getInt("err_no")
                    if (errNo == 0) {
                        // MediaFollowModel is parsed from the whole response JSON, not from a
                        // nested field. The result check then sees both the request and the
                        // response headers.
                        val data = MediaFollowModel.parseModel(resultJson)
                        check_MediaFollow_ResultValidOrThrow(data, response.headers, queries, request.headers)
                        val errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)

                        netResult = NetResult(
                            data,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    } else {
                        val errInfo = createErrorInfo(
                            errNo,
                            resultJson.optString("err_tips"),
                            null,
                            null
                        )
                        netResult = NetResult(
                            null,
                            resultJson,
                            response.headers,
                            errInfo
                        )
                    }
                } else {
                    // 网络错误
                    val errInfo = createNetErrorInfo(
                        response.code,
                        response.message ?: "",
                        response.throwable
                    )
                    netResult = NetResult(
                        null,
                        null,
                        response.headers,
                        errInfo
                    )
                }
            } catch (e: Throwable) {
                // Exceptions from the MediaFollow flow are wrapped the same way as in the other
                // calls: no data, no JSON and an empty header map.
                val errInfo = createErrorInfo(
                    null,
                    null,
                    null,
                    e
                )
                netResult = NetResult(
                    null,
                    null,
                    mutableMapOf(),
                    errInfo
                )
            } finally {
                // netResult is not null here because each try path and the catch assign it before
                // the finally runs.
                stageFinish(reqInfo, netResult!!)
            }
            netResult
        }.onIO().onBuilder {
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(requestName, it)
        }
    }

    /**
     * Default MediaFollow request check that does nothing. Override it to throw when a header or
     * query is not acceptable.
     */
    @Throws(Exception::class)
    protected open fun check_MediaFollow_RequestValidOrThrow(
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 请求
        // 可重载
    }

    /**
     * Called only for err_no 0 after MediaFollowModel has parsed. Throwing from it makes the chain
     * return an exception NetResult instead of data.
     */
    @Throws(Exception::class)
    protected open fun check_MediaFollow_ResultValidOrThrow(
        data: MediaFollowModel,
        respHeader: MutableMap<String, String>,
        queries: MutableMap<String, String>,
        reqHeader: MutableMap<String, String>
    ) {
        // 用于check 解析结果
        // 可重载
    }


}
