/*
 * Sends three history requests (query, add and remove) through the shared AbsNetRequester
 * machinery, each built as a lazy Chain that does its work only when the chain runs. Each request
 * method records a ReqInfoCollect with stageCreate right away. The chain body then resolves the
 * host URL, collects query parameters, builds the request with a session header, runs the subclass
 * request check and sends it. It then maps the HTTP outcome, the JSON err_no field or any thrown
 * error into a NetResult. The stage hooks fire in the order stageCreate, stageStartUp,
 * stageRequest, stageResponse and stageFinish, and stageFinish always receives the result that the
 * chain returns.
 */
package com.bytedance.bdp.netapi.apt.miniprogram.service

import android.net.Uri
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.chain.Flow
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject

/**
 * Subclasses must supply the five abstract QueryHistory parameter getters and may override the
 * tma_jssdk_version default and the six check hooks.
 */
abstract class AbsHistoryRequester : AbsNetRequester() {

    /**
     * Getters are read inside the chain's try block, so an exception thrown by a subclass getter
     * becomes a failed NetResult rather than escaping the chain.
     */
    @get:Throws(Exception::class)
    protected abstract val query_QueryHistory_Channel: String

    @get:Throws(Exception::class)
    protected abstract val query_QueryHistory_Deviceplatform: String

    @get:Throws(Exception::class)
    protected abstract val query_QueryHistory_Devicetype: String

    @get:Throws(Exception::class)
    protected abstract val query_QueryHistory_Hostversionname: String

    @get:Throws(Exception::class)
    protected abstract val query_QueryHistory_Osversion: String

    /**
     * The default is a two-character string made of two double-quote characters, not an empty
     * string, so it passes the empty check below and is sent as that literal value unless a
     * subclass overrides it.
     */
    @get:Throws(Exception::class)
    protected open val query_QueryHistory_Tmajssdkversion: String
        get() = "\"\""

    /**
     * 最近使用的小程序接口
     */
    fun requestQueryHistory(): Chain<Any?, NetResult<QueryHistoryModel>> {
        // The ReqInfoCollect is created once per requestQueryHistory call, outside the lambda, so
        // every run of the returned chain reports to the same instance.
        val reqInfo = ReqInfoCollect("QueryHistory")
        // stageCreate runs as soon as the chain is built, before the chain runs and before any
        // network work.
        this.stageCreate(reqInfo)
        // The chain's input value and the Flow argument are not used; all inputs come from the
        // requester's own getters.
        return CnFactory.create { it: Any?, cc: Flow<NetResult<QueryHistoryModel>> ->
            var result: NetResult<QueryHistoryModel>? = null

            // Any Throwable in this block is caught below and turned into an error result. That
            // includes ReqParamError for an empty parameter, a JSON parse or missing err_no
            // failure, and an exception from a check hook.
            try {
                this.getNewHostUrl("QueryHistory").also { hostUrl ->
                    val path = "/api/apps/v2/history/list"

                    this.stageStartUp(reqInfo, hostUrl, path)

                    // A HashMap is used, so the order of query parameters in the URL follows hash
                    // order, not the order of the put calls.
                    val reqParams = HashMap<String, String>()
                    reqParams.put("device_id", this.getDeviceIdParam())

                    // Each subclass-provided value is read, rejected with ReqParamError if empty,
                    // and only then added. The first empty value stops the request before any
                    // network call.
                    this.query_QueryHistory_Tmajssdkversion.also { tmaJssdkVersion ->
                        if (tmaJssdkVersion.isEmpty()) {
                            throw ReqParamError("tma_jssdk_version is empty!")
                        }

                        reqParams.put("tma_jssdk_version", tmaJssdkVersion)
                    }

                    this.query_QueryHistory_Devicetype.also { deviceType ->
                        if (deviceType.isEmpty()) {
                            throw ReqParamError("device_type is empty!")
                        }

                        reqParams.put("device_type", deviceType)
                    }

                    // device_id and aid come from the base class and are added without an empty
                    // check, unlike the subclass getters.
                    reqParams.put("aid", this.getAidParam())

                    this.query_QueryHistory_Hostversionname.also { hostVersionName ->
                        if (hostVersionName.isEmpty()) {
                            throw ReqParamError("host_version_name is empty!")
                        }

                        reqParams.put("host_version_name", hostVersionName)
                    }

                    this.query_QueryHistory_Channel.also { channel ->
                        if (channel.isEmpty()) {
                            throw ReqParamError("channel is empty!")
                        }

                        reqParams.put("channel", channel)
                    }

                    this.query_QueryHistory_Osversion.also { osVersion ->
                        if (osVersion.isEmpty()) {
                            throw ReqParamError("os_version is empty!")
                        }

                        reqParams.put("os_version", osVersion)
                    }

                    this.query_QueryHistory_Deviceplatform.also { devicePlatform ->
                        if (devicePlatform.isEmpty()) {
                            throw ReqParamError("device_platform is empty!")
                        }

                        reqParams.put("device_platform", devicePlatform)
                    }


                    // path() replaces whatever path the host URL had, and appendQueryParameter
                    // encodes each key and value as it is added.
                    Uri.parse(hostUrl).buildUpon()
                        .path(path)
                        .also {
                            reqParams.forEach { entry ->
                                it.appendQueryParameter(entry.key, entry.value)
                            }
                        }
                        .build()
                        .also { uri ->
                            BdpRequest()
                                .setUrl(uri.toString())
                                .also { req ->
                                    req.setMethod("GET")

                                    // The session header is added before the request check, so the
                                    // hook sees it in req.headers.
                                    req.addHeader("X-Tma-Host-Sessionid", this.getHostSessionParam())

                                    // The request check runs after all parameters and headers are
                                    // final but before stageRequest and doRequest, so throwing
                                    // here prevents the network call.
                                    check_QueryHistory_RequestValidOrThrow(reqParams, req.headers)

                                    this.stageRequest(reqInfo, reqParams, req)

                                    val response = this.doRequest("QueryHistory", req)

                                    this.stageResponse(reqInfo, response)

                                    // Only a successful response has its body parsed. Any other
                                    // response becomes a network error result without reading the
                                    // body.
                                    if (response.isSuccessful) {
                                        // JSONObject throws on a body that is not a JSON object,
                                        // and getInt throws if err_no is absent or not numeric.
                                        // Both cases fall into the catch block below.
                                        JSONObject(response.stringBody).also { json ->
                                            val errNo = json.getInt("err_no")
                                            // A nonzero err_no is a server-side failure. For
                                            // example, err_no 1 gives a result with null data, the
                                            // parsed JSON as origin, and an error built from 1 and
                                            // err_tips, which is an empty string when missing.
                                            if (errNo != 0) {

                                                result =
                                                    NetResult(
                                                        data = null,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = this.createErrorInfo(
                                                            errCode = errNo,
                                                            errMsg = json.optString("err_tips"),
                                                            allError = null,
                                                            tr = null
                                                        )
                                                    )
                                            } else {
                                                // The model is parsed only on the err_no 0 path, so
                                                // error responses never reach parseModel.
                                                val model =
                                                    QueryHistoryModel.parseModel(json)

                                                // The result check sees the parsed model plus both
                                                // header maps and the query parameters. If it
                                                // throws, the model is discarded and the catch
                                                // result is used instead.
                                                check_QueryHistory_ResultValidOrThrow(
                                                    model,
                                                    response.headers,
                                                    reqParams,
                                                    req.headers
                                                )

                                                result =
                                                    NetResult(
                                                        data = model,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = ErrorInfo(
                                                            DefLocalErrorCode.success.code,
                                                            DefLocalErrorCode.success.msg
                                                        )
                                                    )
                                            }
                                        }
                                    } else {
                                        // On a failed response the origin is null and a null
                                        // message is replaced with an empty string before building
                                        // the network error info.
                                        result =
                                            NetResult(
                                                data = null,
                                                origin = null,
                                                header = response.headers,
                                                errInfo = this.createNetErrorInfo(
                                                    code = response.code,
                                                    msg = response.message ?: "",
                                                    e = response.throwable
                                                )
                                            )
                                    }
                                }
                        }
                }
            } catch (e: Throwable) {
                // Errors caught here carry an empty header map and no origin, and their error info
                // is built only from the throwable.
                result =
                    NetResult(
                        data = null,
                        origin = null,
                        header = HashMap(),
                        errInfo = createErrorInfo(null, null, null, e)
                    )
            } finally {
                // stageFinish runs in finally, so it reports the same result on success, server
                // error, network error and caught exception.
                this.stageFinish(reqInfo, result!!)
            }
            // This result is the chain's output value for the caller.
            result!!
        }
        .onIO()
        .onBuilder {
            // Hands the chain builder to buildTask under the same API name used for the host URL
            // and doRequest.
            this.buildTask("QueryHistory", it)
        }
    }


    /**
     * 添加历史记录接口
     */
    fun requestAddHistory(): Chain<AddHistoryParams, NetResult<JSONObject>> {
        // A fresh ReqInfoCollect per requestAddHistory call, shared by every run of the returned
        // chain.
        val reqInfo = ReqInfoCollect("AddHistory")
        this.stageCreate(reqInfo)
        // Unlike the query request, the chain's input here is an AddHistoryParams that supplies
        // the app id for each run.
        return CnFactory.create { it: AddHistoryParams, cc: Flow<NetResult<JSONObject>> ->
            var result: NetResult<JSONObject>? = null

            try {
                this.getNewHostUrl("AddHistory").also { hostUrl ->
                    val path = "/api/apps/v2/history/add"

                    this.stageStartUp(reqInfo, hostUrl, path)
                    // Parameter validation runs after stageStartUp but before any parameters are
                    // built. For an empty app id the thrown message reads "API : AddHistory
                    // request param queryAppid is empty!".
                    it.paramErrMsg()?.also { errorMsg ->
                        throw ReqParamError("API : AddHistory request param $errorMsg")
                    }

                    // Only device_id, aid and appid are sent, and none of them get an empty check
                    // here. appid was already checked by paramErrMsg.
                    val reqParams = HashMap<String, String>()
                    reqParams.put("device_id", this.getDeviceIdParam())

                    reqParams.put("aid", this.getAidParam())

                    reqParams.put("appid", it.queryAppid)


                    Uri.parse(hostUrl).buildUpon()
                        .path(path)
                        .also {
                            reqParams.forEach { entry ->
                                it.appendQueryParameter(entry.key, entry.value)
                            }
                        }
                        .build()
                        .also { uri ->
                            BdpRequest()
                                .setUrl(uri.toString())
                                .also { req ->
                                    req.setMethod("POST")

                                    req.addHeader("X-Tma-Host-Sessionid", this.getHostSessionParam())

                                    // Throwing here stops the add before stageRequest and the
                                    // network call.
                                    check_AddHistory_RequestValidOrThrow(reqParams, req.headers)

                                    this.stageRequest(reqInfo, reqParams, req)

                                    val response = this.doRequest("AddHistory", req)

                                    this.stageResponse(reqInfo, response)

                                    if (response.isSuccessful) {
                                        // The same err_no handling as the query request applies,
                                        // and parse failures are likewise caught below.
                                        JSONObject(response.stringBody).also { json ->
                                            val errNo = json.getInt("err_no")
                                            if (errNo != 0) {

                                                result =
                                                    NetResult(
                                                        data = null,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = this.createErrorInfo(
                                                            errCode = errNo,
                                                            errMsg = json.optString("err_tips"),
                                                            allError = null,
                                                            tr = null
                                                        )
                                                    )
                                            } else {
                                                // The result check receives the raw JSON, since
                                                // there is no model type for this response.
                                                check_AddHistory_ResultValidOrThrow(
                                                    json,
                                                    response.headers,
                                                    reqParams,
                                                    req.headers
                                                )

                                                // data and origin are the same JSONObject instance.
                                                result =
                                                    NetResult(
                                                        data = json,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = ErrorInfo(
                                                            DefLocalErrorCode.success.code,
                                                            DefLocalErrorCode.success.msg
                                                        )
                                                    )
                                            }
                                        }
                                    } else {
                                        result =
                                            NetResult(
                                                data = null,
                                                origin = null,
                                                header = response.headers,
                                                errInfo = this.createNetErrorInfo(
                                                    code = response.code,
                                                    msg = response.message ?: "",
                                                    e = response.throwable
                                                )
                                            )
                                    }
                                }
                        }
                }
            } catch (e: Throwable) {
                // A caught error here also covers a failed paramErrMsg check.
                result =
                    NetResult(
                        data = null,
                        origin = null,
                        header = HashMap(),
                        errInfo = createErrorInfo(null, null, null, e)
                    )
            } finally {
                // As in the other requests, stageFinish always receives the returned result.
                this.stageFinish(reqInfo, result!!)
            }
            result!!
        }
        .onIO()
        .onBuilder {
            this.buildTask("AddHistory", it)
        }
    }


    /**
     * 删除历史记录接口
     */
    fun requestRemoveHistory(): Chain<RemoveHistoryParams, NetResult<JSONObject>> {
        // A fresh ReqInfoCollect per requestRemoveHistory call, shared by every run of the
        // returned chain.
        val reqInfo = ReqInfoCollect("RemoveHistory")
        this.stageCreate(reqInfo)
        // The chain's input is a RemoveHistoryParams, whose queryAppid becomes the appid query
        // parameter.
        return CnFactory.create { it: RemoveHistoryParams, cc: Flow<NetResult<JSONObject>> ->
            var result: NetResult<JSONObject>? = null

            try {
                this.getNewHostUrl("RemoveHistory").also { hostUrl ->
                    val path = "/api/apps/v2/history/remove"

                    this.stageStartUp(reqInfo, hostUrl, path)
                    // A non-null message from the params object aborts the request with
                    // ReqParamError before any parameters are built.
                    it.paramErrMsg()?.also { errorMsg ->
                        throw ReqParamError("API : RemoveHistory request param $errorMsg")
                    }

                    // The remove request sends the same three query parameters as the add request
                    // and differs only in its path and API name.
                    val reqParams = HashMap<String, String>()
                    reqParams.put("device_id", this.getDeviceIdParam())

                    reqParams.put("aid", this.getAidParam())

                    reqParams.put("appid", it.queryAppid)


                    Uri.parse(hostUrl).buildUpon()
                        .path(path)
                        .also {
                            reqParams.forEach { entry ->
                                it.appendQueryParameter(entry.key, entry.value)
                            }
                        }
                        .build()
                        .also { uri ->
                            BdpRequest()
                                .setUrl(uri.toString())
                                .also { req ->
                                    req.setMethod("POST")

                                    req.addHeader("X-Tma-Host-Sessionid", this.getHostSessionParam())

                                    // Throwing here stops the removal before stageRequest and the
                                    // network call.
                                    check_RemoveHistory_RequestValidOrThrow(reqParams, req.headers)

                                    this.stageRequest(reqInfo, reqParams, req)

                                    val response = this.doRequest("RemoveHistory", req)

                                    this.stageResponse(reqInfo, response)

                                    if (response.isSuccessful) {
                                        // A non-object body or a missing err_no throws and ends up
                                        // in the catch block.
                                        JSONObject(response.stringBody).also { json ->
                                            val errNo = json.getInt("err_no")
                                            if (errNo != 0) {

                                                result =
                                                    NetResult(
                                                        data = null,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = this.createErrorInfo(
                                                            errCode = errNo,
                                                            errMsg = json.optString("err_tips"),
                                                            allError = null,
                                                            tr = null
                                                        )
                                                    )
                                            } else {
                                                // This check runs only when err_no is 0. A throw
                                                // replaces the success result with the catch result.
                                                check_RemoveHistory_ResultValidOrThrow(
                                                    json,
                                                    response.headers,
                                                    reqParams,
                                                    req.headers
                                                )

                                                // On success the raw JSON is returned as both data
                                                // and origin.
                                                result =
                                                    NetResult(
                                                        data = json,
                                                        origin = json,
                                                        header = response.headers,
                                                        errInfo = ErrorInfo(
                                                            DefLocalErrorCode.success.code,
                                                            DefLocalErrorCode.success.msg
                                                        )
                                                    )
                                            }
                                        }
                                    } else {
                                        result =
                                            NetResult(
                                                data = null,
                                                origin = null,
                                                header = response.headers,
                                                errInfo = this.createNetErrorInfo(
                                                    code = response.code,
                                                    msg = response.message ?: "",
                                                    e = response.throwable
                                                )
                                            )
                                    }
                                }
                        }
                }
            } catch (e: Throwable) {
                // Caught errors carry an empty header map and no origin.
                result =
                    NetResult(
                        data = null,
                        origin = null,
                        header = HashMap(),
                        errInfo = createErrorInfo(null, null, null, e)
                    )
            } finally {
                // stageFinish receives the same result that the chain returns.
                this.stageFinish(reqInfo, result!!)
            }
            result!!
        }
        .onIO()
        .onBuilder {
            this.buildTask("RemoveHistory", it)
        }
    }

    // Validation hooks for subclasses; they accept everything by default.

    @Throws(Exception::class)
    protected open fun check_AddHistory_RequestValidOrThrow(
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }

    /**
     * Called only after a successful response with err_no 0. A throw turns the outcome into an
     * error result with an empty header map.
     */
    @Throws(Exception::class)
    protected open fun check_AddHistory_ResultValidOrThrow(
        data: JSONObject,
        respHeader: Map<String, String>,
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }

    /**
     * Called after the session header is added and before stageRequest. A throw means no network
     * call is made.
     */
    @Throws(Exception::class)
    protected open fun check_QueryHistory_RequestValidOrThrow(
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }

    /**
     * Receives the already parsed model and is called only when err_no is 0. A throw discards the
     * model.
     */
    @Throws(Exception::class)
    protected open fun check_QueryHistory_ResultValidOrThrow(
        data: QueryHistoryModel,
        respHeader: Map<String, String>,
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }

    /**
     * A throw here prevents the remove request from being sent.
     */
    @Throws(Exception::class)
    protected open fun check_RemoveHistory_RequestValidOrThrow(
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }

    /**
     * Called only for an err_no 0 response. A throw yields the catch result instead of success.
     */
    @Throws(Exception::class)
    protected open fun check_RemoveHistory_ResultValidOrThrow(
        data: JSONObject,
        respHeader: Map<String, String>,
        queries: Map<String, String>,
        reqHeader: Map<String, String>
    ) {
    }
}
