/*
 * Builds four cloud-storage HTTP calls (get, set, remove, and get by relation) as lazily run Chain
 * tasks that turn call parameters into a NetResult. Each request method creates a ReqInfoCollect,
 * and the task lambda reports into it in a fixed order: startUp, request, response, finish.
 * Parameter errors, malformed replies and anything thrown along the way end up in the catch block
 * and come back as an error NetResult rather than an exception. Protected open check hooks, empty
 * by default, let a subclass reject a request before it is sent, or reject a parsed result, by
 * throwing.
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
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import org.json.JSONObject

/**
 * Base requester for the cloud-storage endpoints; each public method returns a fresh Chain, and a
 * subclass adds checks by overriding the matching check_* hooks.
 */
@Suppress("unused")
open class AbsOpenDataRequest(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    // API: getUserCloudStorage (获取托管数据) --> request method: [GET]
    fun requestGetUserCloudStorage(): Chain<GetUserCloudStorageParams, NetResult<GetUserCloudStorageModel>> {
        // The same tag names the stage collector and the built task, so the two can be matched up.
        val DefTag = "getUserCloudStorage"
        // Created once per call to this method and captured by the lambda, so every run of the
        // returned chain reports into this one collector.
        val left = ReqInfoCollect(DefTag)
        stageCreate(left)
        // The body runs only when the chain executes, on the IO scheduler set below, not when
        // requestGetUserCloudStorage is called.
        return CnFactory.create<GetUserCloudStorageParams, NetResult<GetUserCloudStorageModel>> { params, _ ->
            val apiName = "getUserCloudStorage"
            // Kept nullable and outside the try so that the finally block can report whichever
            // result the try or the catch produced.
            var result: NetResult<GetUserCloudStorageModel>? = null
            try {
                // stage 1
                val hostUrl = getHostUrl(apiName)
                val path = "/api/apps/storage/user"
                // Recorded before the parameter check, so even a rejected call leaves a startUp
                // stage in the collector.
                stageStartUp(left, hostUrl, path)

                // stage 2
                val reqParamError = params.paramErrMsg()
                // A non-null message from paramErrMsg aborts the call; the thrown ReqParamError
                // goes to the catch below and becomes an error NetResult, and no request is sent.
                if (reqParamError != null) {
                    throw ReqParamError("API : $apiName request param $reqParamError")
                }

                // stage 3
                val queryParams: MutableMap<String, String> = HashMap()
                queryParams["aid"] = getAidParam()
                queryParams["appid"] = getAppIdParam()
                queryParams["session"] = getPlatformSessionParam()
                // keyList is sent as the single string the params hold; appendQueryParameter
                // URL-encodes it, along with the other values.
                queryParams["keyList"] = params.queryKeyList
                // path() replaces any path already present in the host URL with the endpoint path.
                val uriBuilder: Uri.Builder = Uri.parse(hostUrl).buildUpon().path(path)
                for ((key, value) in queryParams) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.method = "GET"
                // Runs after the URL is built and before stageRequest and doRequest, so a throwing
                // override stops the request from going out at all.
                check_GetUserCloudStorage_RequestValidOrThrow(queryParams, request.headers)

                // stage 3 end
                stageRequest(left, queryParams, request)

                // get response
                val response = doRequest(apiName, request)
                stageResponse(left, response)

                //  stage 4
                val finalResult = if (response.isSuccessful) {
                    // A body that is not a JSON object makes this constructor throw, which the
                    // catch turns into an error result.
                    val respObj = JSONObject(response.stringBody)
                    // getInt throws when err_no is missing or not numeric, and that also ends in
                    // the catch.
                    val errCode = respObj.getInt("err_no")
                    if (errCode == 0) {
                        val data: GetUserCloudStorageModel = GetUserCloudStorageModel.parseModel(respObj)
                        // Runs only for err_no 0. If an override throws here, the parsed data is
                        // dropped and the catch returns an error result with empty headers.
                        check_GetUserCloudStorage_ResultValidOrThrow(data, response.headers, queryParams, request.headers,)
                        val errInfo = ErrorInfo(
                            DefLocalErrorCode.success.code,
                            DefLocalErrorCode.success.msg
                        )
                        NetResult<GetUserCloudStorageModel>(data, respObj, response.headers, errInfo)
                    } else {
                        // optString yields an empty string when err_tips is absent; for example,
                        // {"err_no":1001} gives createErrorInfo(1001, "") and a result with null
                        // data that still carries the raw respObj.
                        val errMsg = respObj.optString("err_tips")
                        val errInfo = createErrorInfo(errCode, errMsg, null, null)
                        NetResult<GetUserCloudStorageModel>(null, respObj, response.headers, errInfo)
                    }
                } else {
                    // A null transport message becomes an empty string; data and JSON are null,
                    // but the response headers are kept.
                    val errInfo = createNetErrorInfo(response.getCode(), response.getMessage().orEmpty(), response.getThrowable())
                    NetResult<GetUserCloudStorageModel>(null, null, response.headers, errInfo)
                }
                // Assigned before the value is returned, so the finally block reports exactly what
                // the caller receives.
                result = finalResult
                finalResult
            } catch (exp: Throwable) {
                // stage 5
                val finalResult = createErrorInfo(null, null, null, exp).run {
                    // Response headers are not available on this path, so an empty map stands in,
                    // and the exception itself is carried in the ErrorInfo.
                    NetResult<GetUserCloudStorageModel>(null, null, HashMap(), this).also {
                        result = it
                    }
                }
                finalResult
            } finally {
                // stage 6
                stageFinish(left, result!!)
            }
        }.onIO().onBuilder {
            // The cast throws ClassCastException unless the app context is also a LifecycleOwner,
            // so this chain may only be built for such contexts.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(DefTag, it)
        }
    }
    /**
     * Request hook for getUserCloudStorage; it receives the live query map and request headers
     * after the URL has been built.
     */
    @Throws(Exception::class)
    protected open fun check_GetUserCloudStorage_RequestValidOrThrow(queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>) {
        // No validation by default; subclasses may override.
    }
    /**
     * Result hook, called only after a reply with err_no 0 has parsed successfully.
     */
    @Throws(Exception::class)
    protected open fun check_GetUserCloudStorage_ResultValidOrThrow(
       data: GetUserCloudStorageModel,
       respHeader: MutableMap<String, String>,
       queries: MutableMap<String, String>,
       reqHeader: MutableMap<String, String>,
    ) {
        // No validation by default; subclasses may override.
    }

    // API: setUserCloudStorage (提交托管数据) --> request method: [POST]
    fun requestSetUserCloudStorage(): Chain<SetUserCloudStorageParams, NetResult<SetUserCloudStorageModel>> {
        // Same stage sequence as the get call, but this one sends its payload as a JSON POST body
        // instead of as query parameters.
        val DefTag = "setUserCloudStorage"
        val left = ReqInfoCollect(DefTag)
        stageCreate(left)
        // Runs per chain execution; everything inside follows the get flow except how the request
        // is built.
        return CnFactory.create<SetUserCloudStorageParams, NetResult<SetUserCloudStorageModel>> { params, _ ->
            val apiName = "setUserCloudStorage"
            var result: NetResult<SetUserCloudStorageModel>? = null
            try {
                // stage 1
                val hostUrl = getHostUrl(apiName)
                val path = "/api/apps/storage/user"
                // It shares its path with the get call; the HTTP method tells the two apart.
                stageStartUp(left, hostUrl, path)

                // stage 2
                val reqParamError = params.paramErrMsg()
                if (reqParamError != null) {
                    throw ReqParamError("API : $apiName request param $reqParamError")
                }

                // stage 3
                val queryParams: MutableMap<String, String> = HashMap()
                // queryParams stays empty for this POST, so the loop adds nothing and the URL is
                // just host plus path; the empty map is still passed to the hooks and to
                // stageRequest.
                val uriBuilder: Uri.Builder = Uri.parse(hostUrl).buildUpon().path(path)
                for ((key, value) in queryParams) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.method = "POST"
                // Set before postJsonToBytes so the request already declares a JSON body when it
                // is serialized.
                request.addHeader("Content-Type", "application/json")
                val postBody = params.postData
                // The caller's post data is turned into JSON first, and the three identity fields
                // are added after that.
                val data = postBody.toJSON()
                // JSONObject.put replaces an existing key, so appid, aid and session always
                // override any same-named fields from postData.
                data.put("appid", getAppIdParam())
                data.put("aid", getAidParam())
                data.put("session", getPlatformSessionParam())
                // The serialized bytes become the body; the JSON object is not used again after
                // this point.
                request.data = postJsonToBytes(data, request)
                // This hook also receives the original postBody object, not the JSON that was
                // sent.
                check_SetUserCloudStorage_RequestValidOrThrow(queryParams, request.headers, postBody)

                // stage 3 end
                stageRequest(left, queryParams, request)

                // get response
                val response = doRequest(apiName, request)
                stageResponse(left, response)

                //  stage 4
                val finalResult = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errCode = respObj.getInt("err_no")
                    if (errCode == 0) {
                        val data: SetUserCloudStorageModel = SetUserCloudStorageModel.parseModel(respObj)
                        // Both the request headers and postBody are handed to the result hook, so
                        // an override can compare the reply with what was sent.
                        check_SetUserCloudStorage_ResultValidOrThrow(data, response.headers, queryParams, request.headers,postBody)
                        val errInfo = ErrorInfo(
                            DefLocalErrorCode.success.code,
                            DefLocalErrorCode.success.msg
                        )
                        NetResult<SetUserCloudStorageModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errMsg = respObj.optString("err_tips")
                        val errInfo = createErrorInfo(errCode, errMsg, null, null)
                        NetResult<SetUserCloudStorageModel>(null, respObj, response.headers, errInfo)
                    }
                } else {
                    val errInfo = createNetErrorInfo(response.getCode(), response.getMessage().orEmpty(), response.getThrowable())
                    NetResult<SetUserCloudStorageModel>(null, null, response.headers, errInfo)
                }
                result = finalResult
                finalResult
            } catch (exp: Throwable) {
                // stage 5
                val finalResult = createErrorInfo(null, null, null, exp).run {
                    // The same catch-all as the get call: empty headers and a null model.
                    NetResult<SetUserCloudStorageModel>(null, null, HashMap(), this).also {
                        result = it
                    }
                }
                finalResult
            } finally {
                // stage 6
                stageFinish(left, result!!)
            }
        }.onIO().onBuilder {
            // The same LifecycleOwner precondition as the other chains.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(DefTag, it)
        }
    }
    /**
     * Request hook for setUserCloudStorage; a throw here prevents the POST from being sent.
     */
    @Throws(Exception::class)
    protected open fun check_SetUserCloudStorage_RequestValidOrThrow(queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>, postData:SetUserCloudStorageObj) {
        // No validation by default; subclasses may override.
    }
    /**
     * Result hook for setUserCloudStorage, called only when err_no is 0.
     */
    @Throws(Exception::class)
    protected open fun check_SetUserCloudStorage_ResultValidOrThrow(
       data: SetUserCloudStorageModel,
       respHeader: MutableMap<String, String>,
       queries: MutableMap<String, String>,
       reqHeader: MutableMap<String, String>, postData:SetUserCloudStorageObj
    ) {
        // No validation by default; subclasses may override.
    }

    // API: removeUserCloudStorage (删除托管数据) --> request method: [POST]
    fun requestRemoveUserCloudStorage(): Chain<RemoveUserCloudStorageParams, NetResult<RemoveUserCloudStorageModel>> {
        // Built the same way as setUserCloudStorage; only the tag, the path and the model types
        // differ.
        val DefTag = "removeUserCloudStorage"
        val left = ReqInfoCollect(DefTag)
        stageCreate(left)
        return CnFactory.create<RemoveUserCloudStorageParams, NetResult<RemoveUserCloudStorageModel>> { params, _ ->
            val apiName = "removeUserCloudStorage"
            var result: NetResult<RemoveUserCloudStorageModel>? = null
            try {
                // stage 1
                val hostUrl = getHostUrl(apiName)
                // A separate endpoint path, unlike get and set, which share one.
                val path = "/api/apps/storage/remove"
                stageStartUp(left, hostUrl, path)

                // stage 2
                val reqParamError = params.paramErrMsg()
                if (reqParamError != null) {
                    throw ReqParamError("API : $apiName request param $reqParamError")
                }

                // stage 3
                val queryParams: MutableMap<String, String> = HashMap()
                val uriBuilder: Uri.Builder = Uri.parse(hostUrl).buildUpon().path(path)
                for ((key, value) in queryParams) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.method = "POST"
                request.addHeader("Content-Type", "application/json")
                // The body is assembled as in set: postData JSON plus appid, aid and session,
                // which override any same-named keys.
                val postBody = params.postData
                val data = postBody.toJSON()
                data.put("appid", getAppIdParam())
                data.put("aid", getAidParam())
                data.put("session", getPlatformSessionParam())
                request.data = postJsonToBytes(data, request)
                // Runs before stageRequest, so a rejected removal is never sent and is never
                // recorded as a request stage.
                check_RemoveUserCloudStorage_RequestValidOrThrow(queryParams, request.headers, postBody)

                // stage 3 end
                stageRequest(left, queryParams, request)

                // get response
                val response = doRequest(apiName, request)
                stageResponse(left, response)

                //  stage 4
                val finalResult = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errCode = respObj.getInt("err_no")
                    if (errCode == 0) {
                        val data: RemoveUserCloudStorageModel = RemoveUserCloudStorageModel.parseModel(respObj)
                        // Only reached on err_no 0; a throwing override turns a successful removal
                        // into an error result.
                        check_RemoveUserCloudStorage_ResultValidOrThrow(data, response.headers, queryParams, request.headers,postBody)
                        val errInfo = ErrorInfo(
                            DefLocalErrorCode.success.code,
                            DefLocalErrorCode.success.msg
                        )
                        NetResult<RemoveUserCloudStorageModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errMsg = respObj.optString("err_tips")
                        val errInfo = createErrorInfo(errCode, errMsg, null, null)
                        NetResult<RemoveUserCloudStorageModel>(null, respObj, response.headers, errInfo)
                    }
                } else {
                    val errInfo = createNetErrorInfo(response.getCode(), response.getMessage().orEmpty(), response.getThrowable())
                    NetResult<RemoveUserCloudStorageModel>(null, null, response.headers, errInfo)
                }
                result = finalResult
                finalResult
            } catch (exp: Throwable) {
                // stage 5
                val finalResult = createErrorInfo(null, null, null, exp).run {
                    // Exceptions from parsing, hooks or transport all end up here as a null-model
                    // result.
                    NetResult<RemoveUserCloudStorageModel>(null, null, HashMap(), this).also {
                        result = it
                    }
                }
                finalResult
            } finally {
                // stage 6
                stageFinish(left, result!!)
            }
        }.onIO().onBuilder {
            // Requires a LifecycleOwner app context, like the other three chains.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(DefTag, it)
        }
    }
    /**
     * Request hook for removeUserCloudStorage; it receives the empty query map and the post data.
     */
    @Throws(Exception::class)
    protected open fun check_RemoveUserCloudStorage_RequestValidOrThrow(queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>, postData:RemoveUserCloudStorageObj) {
        // No validation by default; subclasses may override.
    }
    /**
     * Result hook for removeUserCloudStorage, called after the model has parsed.
     */
    @Throws(Exception::class)
    protected open fun check_RemoveUserCloudStorage_ResultValidOrThrow(
       data: RemoveUserCloudStorageModel,
       respHeader: MutableMap<String, String>,
       queries: MutableMap<String, String>,
       reqHeader: MutableMap<String, String>, postData:RemoveUserCloudStorageObj
    ) {
        // No validation by default; subclasses may override.
    }

    // API: getUserCloudStorageByRelation (获取好友托管） --> request method: [GET]
    fun requestGetUserCloudStorageByRelation(): Chain<GetUserCloudStorageByRelationParams, NetResult<GetUserCloudStorageByRelationModel>> {
        // A GET like getUserCloudStorage, with additional type and optional extra query
        // parameters.
        val DefTag = "getUserCloudStorageByRelation"
        val left = ReqInfoCollect(DefTag)
        stageCreate(left)
        return CnFactory.create<GetUserCloudStorageByRelationParams, NetResult<GetUserCloudStorageByRelationModel>> { params, _ ->
            val apiName = "getUserCloudStorageByRelation"
            var result: NetResult<GetUserCloudStorageByRelationModel>? = null
            try {
                // stage 1
                val hostUrl = getHostUrl(apiName)
                // A separate friend endpoint path; the URL is built with path(), as in the other
                // calls.
                val path = "/api/apps/storage/friend"
                stageStartUp(left, hostUrl, path)

                // stage 2
                val reqParamError = params.paramErrMsg()
                if (reqParamError != null) {
                    throw ReqParamError("API : $apiName request param $reqParamError")
                }

                // stage 3
                val queryParams: MutableMap<String, String> = HashMap()
                queryParams["aid"] = getAidParam()
                queryParams["appid"] = getAppIdParam()
                queryParams["session"] = getPlatformSessionParam()
                // type is required here alongside keyList; both are sent as the string values the
                // params hold.
                queryParams["type"] = params.queryType
                queryParams["keyList"] = params.queryKeyList
                // extra is added only when non-null; with a null queryExtra the URL carries just
                // aid, appid, session, type and keyList.
                params.queryExtra?.apply { queryParams["extra"] = this }
                val uriBuilder: Uri.Builder = Uri.parse(hostUrl).buildUpon().path(path)
                for ((key, value) in queryParams) {
                    uriBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest().setUrl(uriBuilder.build().toString())
                request.method = "GET"
                // The hook sees the final query map, including extra when it is present.
                check_GetUserCloudStorageByRelation_RequestValidOrThrow(queryParams, request.headers)

                // stage 3 end
                stageRequest(left, queryParams, request)

                // get response
                val response = doRequest(apiName, request)
                stageResponse(left, response)

                //  stage 4
                val finalResult = if (response.isSuccessful) {
                    val respObj = JSONObject(response.stringBody)
                    val errCode = respObj.getInt("err_no")
                    if (errCode == 0) {
                        val data: GetUserCloudStorageByRelationModel = GetUserCloudStorageByRelationModel.parseModel(respObj)
                        // Validates the parsed relation model; the parameter list is the same as
                        // for getUserCloudStorage's result hook.
                        check_GetUserCloudStorageByRelation_ResultValidOrThrow(data, response.headers, queryParams, request.headers,)
                        val errInfo = ErrorInfo(
                            DefLocalErrorCode.success.code,
                            DefLocalErrorCode.success.msg
                        )
                        NetResult<GetUserCloudStorageByRelationModel>(data, respObj, response.headers, errInfo)
                    } else {
                        val errMsg = respObj.optString("err_tips")
                        val errInfo = createErrorInfo(errCode, errMsg, null, null)
                        NetResult<GetUserCloudStorageByRelationModel>(null, respObj, response.headers, errInfo)
                    }
                } else {
                    val errInfo = createNetErrorInfo(response.getCode(), response.getMessage().orEmpty(), response.getThrowable())
                    NetResult<GetUserCloudStorageByRelationModel>(null, null, response.headers, errInfo)
                }
                result = finalResult
                finalResult
            } catch (exp: Throwable) {
                // stage 5
                val finalResult = createErrorInfo(null, null, null, exp).run {
                    // Any throw, including a malformed body or a missing err_no, produces this
                    // null-model result.
                    NetResult<GetUserCloudStorageByRelationModel>(null, null, HashMap(), this).also {
                        result = it
                    }
                }
                finalResult
            } finally {
                // stage 6
                stageFinish(left, result!!)
            }
        }.onIO().onBuilder {
            // The same lifecycle binding and task build as the other chains, under this chain's
            // own tag.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(DefTag, it)
        }
    }
    /**
     * Request hook for getUserCloudStorageByRelation; the default accepts every request.
     */
    @Throws(Exception::class)
    protected open fun check_GetUserCloudStorageByRelation_RequestValidOrThrow(queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>) {
        // No validation by default; subclasses may override.
    }
    /**
     * Result hook for getUserCloudStorageByRelation; the default accepts every parsed model.
     */
    @Throws(Exception::class)
    protected open fun check_GetUserCloudStorageByRelation_ResultValidOrThrow(
       data: GetUserCloudStorageByRelationModel,
       respHeader: MutableMap<String, String>,
       queries: MutableMap<String, String>,
       reqHeader: MutableMap<String, String>,
    ) {
        // No validation by default; subclasses may override.
    }


}
