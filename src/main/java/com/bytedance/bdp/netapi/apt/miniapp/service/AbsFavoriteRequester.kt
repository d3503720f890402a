/*
 * Wraps four favorites endpoints (list, add, remove and reorder) as chains built on
 * AbsNetRequester. Each request method logs stageCreate at once, then returns a Chain whose body
 * runs on the IO side. That body resolves the host and checks params, builds a GET URL from aid,
 * appid and any extra query values, adds the host session header, sends it through doRequest and
 * turns the outcome into a NetResult. Every outcome, thrown errors included, ends in a NetResult
 * that stageFinish logs before it is returned. Empty open hooks let subclasses reject the request
 * or the parsed reply by throwing.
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
import java.util.HashMap

/**
 * Bdp feature api requester Base Abs Class
 *
 */
open class AbsFavoriteRequester(
        @JvmField val appContext: BdpAppContext
) : AbsNetRequester(appContext) {

    
    /**
     * 请求：获取微应用收藏夹列表
     *
     * API : GetCollectList
     *
     * 请求头 :
     * "X-Tma-Host-Sessionid" to getHostSessionParam()
     *
     * 请求参数 :
     * "aid" to getAidParam()
     * "appid" to getAppIdParam()
     *
     * 回包类型 : GetCollectListModel
     *
     */
    protected fun requestGetCollectList(): Chain<Any, NetResult<GetCollectListModel>> {
        // The same name string keys stage tracking, host lookup, doRequest and buildTask, so keep
        // all four in step when renaming.
        val reqInfo = ReqInfoCollect("GetCollectList")
        // Runs when the chain is built, not when it runs, so a chain that is built but never
        // started still has a create stage logged.
        stageCreate(reqInfo)
        // Both lambda arguments are ignored, because aid and appid come from the requester itself
        // rather than from caller params.
        return CnFactory.create<Any, NetResult<GetCollectListModel>> { _, _ ->
            var netResult: NetResult<GetCollectListModel>? = null
            // netResult is assigned in every branch and in the catch, so the finally block has a
            // result to log.
            try {
                //组装请求url前缀
                val hostUrl = getNewHostUrl("GetCollectList")
                // Logged before the query is built, so a later failure still has its host and path
                // on record.
                stageStartUp(reqInfo, hostUrl, "/api/apps/collect/getcollectlist")
                // 构建query
                val getParams = HashMap<String, String>()
                getParams["aid"] = getAidParam()
                getParams["appid"] = getAppIdParam()
                // Uri.Builder.path replaces any path already on hostUrl rather than appending to
                // it; only the scheme, authority and any existing query of the host URL are kept.
                val urlWithoutPath = Uri.parse(hostUrl).buildUpon().path("/api/apps/collect/getcollectlist")
                getParams.forEach {
                    // appendQueryParameter percent-encodes each key and value, so characters such
                    // as spaces or ampersands are encoded rather than inserted raw.
                    urlWithoutPath.appendQueryParameter(it.key, it.value)
                }
                // 获取Uri
                val apiPath = urlWithoutPath.build().toString()
                // 设置header
                val bdpRequest = BdpRequest().setUrl(apiPath)
                // Every endpoint here sends GET, even the ones that change data, and carries all
                // of its data in the query.
                bdpRequest.method = "GET"

                // The session header is the only header set, and the request hook sees it through
                // bdpRequest.headers.
                bdpRequest.addHeader(
                        "X-Tma-Host-Sessionid",
                        getHostSessionParam()
                )

                // 校验请求
                check_GetCollectList_RequestValidOrThrow(getParams, bdpRequest.headers)
                // Comes after the request hook, so a request the hook rejects is never logged as
                // sent.
                stageRequest(reqInfo, getParams, bdpRequest)
                //执行请求
                val result = doRequest("GetCollectList", bdpRequest)
                // Logged before the body is read, so the raw response is on record even if parsing
                // it fails below.
                stageResponse(reqInfo, result)
                //处理response
                if (result.isSuccessful) {
                    // JSONObject throws on a body that is not JSON. The catch then yields an error
                    // result with no origin and empty headers.
                    val responseJson = JSONObject(result.stringBody)
                    // getInt throws if error is missing or not numeric, which also ends in the
                    // catch. So a successful HTTP reply without an error field counts as a
                    // failure.
                    val errCode = responseJson.getInt("error")

                    // Only error 0 counts as success. Any other value, for example 1, takes the
                    // server-error branch and keeps the parsed JSON as origin.
                    if (errCode == 0){
                        // parseModel receives the whole response object, not a nested field.
                        val data = GetCollectListModel.parseModel(responseJson)
                        // 校验返回
                        check_GetCollectList_ResultValidOrThrow(data, result.headers, getParams, bdpRequest.headers)
                        // Success is also reported through errInfo, using the success code and
                        // message.
                        val netErrorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult = NetResult(data = data, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    } else {
                        // optString gives an empty string when message is absent, so a missing
                        // message does not throw.
                        val errMsg = responseJson.optString("message")
                        // The server's error number is passed as the code with no exception, which
                        // keeps business errors apart from the transport errors handled below.
                        val netErrorInfo = createErrorInfo(errCode, errMsg, null, null)
                        netResult = NetResult(data = null, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    }
                } else {
                    //错误时回调
                    val netErrorInfo = createNetErrorInfo(
                            code = result.code,
                            msg = result.message ?: "",
                            e = result.throwable
                    )
                    // origin is null because no body was parsed, but the response headers are
                    // kept.
                    netResult = NetResult(data = null, origin = null, header = result.headers, errInfo = netErrorInfo)
                }
            } catch (e: Throwable) {
                //异常时回调
                val netErrorInfo = createErrorInfo(null, null, null, e)
                // Any throwable ends here, whether a ReqParamError, a hook exception or a JSON
                // error, and headers become empty even if the server had replied.
                netResult = NetResult(data = null, origin = null, header = HashMap(), errInfo = netErrorInfo)
            } finally {
                // Runs on every normal exit, so each run logs exactly one finish carrying the
                // final result.
                stageFinish(reqInfo, netResult!!)
            }
            netResult!!
        }.onIO()
                .onBuilder {
                    // appContext must implement LifecycleOwner, or this cast throws while the task
                    // is built. The task is then bound to that owner through lifecycleOnlyDestroy.
                    it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                    // The API name given here matches the one used for the stages and for
                    // doRequest.
                    this.buildTask("GetCollectList", it)
                }
    }

    /**
     * 请求参数校验钩子
     */
    @Throws(Exception::class)
    protected open fun check_GetCollectList_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    /**
     * 回包判定钩子
     */
    @Throws(Exception::class)
    protected open fun check_GetCollectList_ResultValidOrThrow(data: GetCollectListModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    
    /**
     * 请求：收藏微应用
     *
     * API : AddCollect
     *
     * 请求头 :
     * "X-Tma-Host-Sessionid" to getHostSessionParam()
     *
     * 请求参数 :
     * "aid" to getAidParam()
     * "appid" to 应用id
     *
     * 回包类型 : AddCollectModel
     *
     */
    protected fun requestAddCollect(): Chain<AddCollectParams, NetResult<AddCollectModel>> {
        val reqInfo = ReqInfoCollect("AddCollect")
        // As in the list call, the create stage is logged when the chain is built.
        stageCreate(reqInfo)
        // params is the AddCollectParams value fed into the chain when it runs.
        return CnFactory.create<AddCollectParams, NetResult<AddCollectModel>> { params, _ ->
            var netResult: NetResult<AddCollectModel>? = null
            try {
                //组装请求url前缀
                val hostUrl = getNewHostUrl("AddCollect")
                stageStartUp(reqInfo, hostUrl, "/api/apps/collect/addcollect")
                // 校验参数
                val paramErrMsg = params.paramErrMsg()
                // paramErrMsg gives null when the params pass. Any message aborts before the URL
                // is built, and the catch turns the ReqParamError into an error result.
                if (paramErrMsg != null) {
                    throw ReqParamError("API : AddCollect request param $paramErrMsg")
                }
                // 构建query
                val getParams = HashMap<String, String>()
                getParams["aid"] = getAidParam()
                // appid here is the caller's target app, not getAppIdParam as in the list call.
                getParams["appid"] = (params.queryAppid)
                val urlWithoutPath = Uri.parse(hostUrl).buildUpon().path("/api/apps/collect/addcollect")
                getParams.forEach {
                    urlWithoutPath.appendQueryParameter(it.key, it.value)
                }
                // 获取Uri
                val apiPath = urlWithoutPath.build().toString()
                // 设置header
                val bdpRequest = BdpRequest().setUrl(apiPath)
                // GET as well, so adding a favorite sends everything in the query string.
                bdpRequest.method = "GET"

                bdpRequest.addHeader(
                        "X-Tma-Host-Sessionid",
                        getHostSessionParam()
                )

                // 校验请求
                check_AddCollect_RequestValidOrThrow(getParams, bdpRequest.headers)
                // Only requests that pass both the param check and the request hook reach this
                // stage.
                stageRequest(reqInfo, getParams, bdpRequest)
                //执行请求
                val result = doRequest("AddCollect", bdpRequest)
                stageResponse(reqInfo, result)
                //处理response
                if (result.isSuccessful) {
                    val responseJson = JSONObject(result.stringBody)
                    val errCode = responseJson.getInt("error")

                    if (errCode == 0){
                        // The reply is parsed into AddCollectModel before the result hook, so the
                        // hook sees the typed model.
                        val data = AddCollectModel.parseModel(responseJson)
                        // 校验返回
                        check_AddCollect_ResultValidOrThrow(data, result.headers, getParams, bdpRequest.headers)
                        val netErrorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        // The parsed data and the raw JSON are both kept, so callers can read
                        // fields the model lacks.
                        netResult = NetResult(data = data, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    } else {
                        val errMsg = responseJson.optString("message")
                        val netErrorInfo = createErrorInfo(errCode, errMsg, null, null)
                        netResult = NetResult(data = null, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    }
                } else {
                    //错误时回调
                    val netErrorInfo = createNetErrorInfo(
                            code = result.code,
                            msg = result.message ?: "",
                            e = result.throwable
                    )
                    netResult = NetResult(data = null, origin = null, header = result.headers, errInfo = netErrorInfo)
                }
            } catch (e: Throwable) {
                //异常时回调
                val netErrorInfo = createErrorInfo(null, null, null, e)
                // Errors thrown before doRequest, such as bad params, also end here with empty
                // headers.
                netResult = NetResult(data = null, origin = null, header = HashMap(), errInfo = netErrorInfo)
            } finally {
                stageFinish(reqInfo, netResult!!)
            }
            netResult!!
        }.onIO()
                .onBuilder {
                    // The same LifecycleOwner precondition applies as for the list request.
                    it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                    this.buildTask("AddCollect", it)
                }
    }

    /**
     * 请求参数校验钩子
     */
    @Throws(Exception::class)
    protected open fun check_AddCollect_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    /**
     * 回包判定钩子
     */
    @Throws(Exception::class)
    protected open fun check_AddCollect_ResultValidOrThrow(data: AddCollectModel, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    
    /**
     * 请求：取消收藏微应用
     *
     * API : removeCollect
     *
     * 请求头 :
     * "X-Tma-Host-Sessionid" to getHostSessionParam()
     *
     * 请求参数 :
     * "aid" to getAidParam()
     * "appid" to 应用id
     *
     * 回包类型 : JSONObject
     *
     */
    protected fun requestRemoveCollect(): Chain<RemoveCollectParams, NetResult<JSONObject>> {
        // This name starts with a lowercase letter, and it is used unchanged for host lookup,
        // doRequest and buildTask.
        val reqInfo = ReqInfoCollect("removeCollect")
        stageCreate(reqInfo)
        return CnFactory.create<RemoveCollectParams, NetResult<JSONObject>> { params, _ ->
            var netResult: NetResult<JSONObject>? = null
            try {
                //组装请求url前缀
                val hostUrl = getNewHostUrl("removeCollect")
                stageStartUp(reqInfo, hostUrl, "/api/apps/collect/removecollect")
                // 校验参数
                val paramErrMsg = params.paramErrMsg()
                if (paramErrMsg != null) {
                    // A failed param check skips the query, the hook and the network call, yet
                    // still reaches stageFinish through the catch.
                    throw ReqParamError("API : removeCollect request param $paramErrMsg")
                }
                // 构建query
                val getParams = HashMap<String, String>()
                getParams["aid"] = getAidParam()
                // As with add, the appid comes from the caller's params.
                getParams["appid"] = (params.queryAppid)
                val urlWithoutPath = Uri.parse(hostUrl).buildUpon().path("/api/apps/collect/removecollect")
                getParams.forEach {
                    urlWithoutPath.appendQueryParameter(it.key, it.value)
                }
                // 获取Uri
                val apiPath = urlWithoutPath.build().toString()
                // 设置header
                val bdpRequest = BdpRequest().setUrl(apiPath)
                // Removal is sent as GET too, with no body.
                bdpRequest.method = "GET"

                bdpRequest.addHeader(
                        "X-Tma-Host-Sessionid",
                        getHostSessionParam()
                )

                // 校验请求
                check_RemoveCollect_RequestValidOrThrow(getParams, bdpRequest.headers)
                stageRequest(reqInfo, getParams, bdpRequest)
                //执行请求
                val result = doRequest("removeCollect", bdpRequest)
                stageResponse(reqInfo, result)
                //处理response
                if (result.isSuccessful) {
                    val responseJson = JSONObject(result.stringBody)
                    val errCode = responseJson.getInt("error")

                    if (errCode == 0){
                        // There is no model type, so the whole response JSON is the data, and data
                        // and origin are the same object.
                        val data = responseJson
                        // 校验返回
                        check_RemoveCollect_ResultValidOrThrow(data, result.headers, getParams, bdpRequest.headers)
                        val netErrorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult = NetResult(data = data, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    } else {
                        val errMsg = responseJson.optString("message")
                        val netErrorInfo = createErrorInfo(errCode, errMsg, null, null)
                        // On a server error the JSON is still kept as origin, so the caller can
                        // inspect fields beyond message.
                        netResult = NetResult(data = null, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    }
                } else {
                    //错误时回调
                    val netErrorInfo = createNetErrorInfo(
                            code = result.code,
                            msg = result.message ?: "",
                            e = result.throwable
                    )
                    netResult = NetResult(data = null, origin = null, header = result.headers, errInfo = netErrorInfo)
                }
            } catch (e: Throwable) {
                //异常时回调
                val netErrorInfo = createErrorInfo(null, null, null, e)
                netResult = NetResult(data = null, origin = null, header = HashMap(), errInfo = netErrorInfo)
            } finally {
                // As above, exactly one finish is logged per run, whatever the outcome.
                stageFinish(reqInfo, netResult!!)
            }
            netResult!!
        }.onIO()
                .onBuilder {
                    it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                    // The lowercase name is passed here as well, matching the other uses in this
                    // method.
                    this.buildTask("removeCollect", it)
                }
    }

    /**
     * 请求参数校验钩子
     */
    @Throws(Exception::class)
    protected open fun check_RemoveCollect_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    /**
     * 回包判定钩子
     */
    @Throws(Exception::class)
    protected open fun check_RemoveCollect_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    
    /**
     * 请求：排序微应用收藏
     *
     * API : SortCollect
     *
     * 请求头 :
     * "X-Tma-Host-Sessionid" to getHostSessionParam()
     *
     * 请求参数 :
     * "aid" to getAidParam()
     * "appid" to 应用id
     * "pivot_appid" to 插入的基准收藏的appid
     * "is_before" to 插入位置
     *
     * 回包类型 : JSONObject
     *
     */
    protected fun requestSortCollect(): Chain<SortCollectParams, NetResult<JSONObject>> {
        // Same stage order as the other three: create now, then start-up, request, response and
        // finish when the chain runs.
        val reqInfo = ReqInfoCollect("SortCollect")
        stageCreate(reqInfo)
        return CnFactory.create<SortCollectParams, NetResult<JSONObject>> { params, _ ->
            var netResult: NetResult<JSONObject>? = null
            try {
                //组装请求url前缀
                val hostUrl = getNewHostUrl("SortCollect")
                stageStartUp(reqInfo, hostUrl, "/api/apps/collect/sortcollect")
                // 校验参数
                val paramErrMsg = params.paramErrMsg()
                if (paramErrMsg != null) {
                    // The error text names the API, so a failed param check shows which call it
                    // came from.
                    throw ReqParamError("API : SortCollect request param $paramErrMsg")
                }
                // 构建query
                val getParams = HashMap<String, String>()
                getParams["aid"] = getAidParam()
                getParams["appid"] = (params.queryAppid)
                // Per the method doc, pivot_appid names the favorite used as the anchor for
                // placement, and is_before picks the side.
                getParams["pivot_appid"] = (params.queryPivotappid)
                // is_before is sent as whatever string the params hold and is not converted here.
                getParams["is_before"] = (params.queryIsbefore)
                val urlWithoutPath = Uri.parse(hostUrl).buildUpon().path("/api/apps/collect/sortcollect")
                // With four keys in a HashMap, the order of pivot_appid, is_before, aid and appid
                // in the URL is not fixed.
                getParams.forEach {
                    urlWithoutPath.appendQueryParameter(it.key, it.value)
                }
                // 获取Uri
                val apiPath = urlWithoutPath.build().toString()
                // 设置header
                val bdpRequest = BdpRequest().setUrl(apiPath)
                bdpRequest.method = "GET"

                bdpRequest.addHeader(
                        "X-Tma-Host-Sessionid",
                        getHostSessionParam()
                )

                // 校验请求
                check_SortCollect_RequestValidOrThrow(getParams, bdpRequest.headers)
                stageRequest(reqInfo, getParams, bdpRequest)
                //执行请求
                val result = doRequest("SortCollect", bdpRequest)
                stageResponse(reqInfo, result)
                //处理response
                if (result.isSuccessful) {
                    val responseJson = JSONObject(result.stringBody)
                    // A reorder reply without a numeric error field fails here and ends in the
                    // catch, like the other calls.
                    val errCode = responseJson.getInt("error")

                    if (errCode == 0){
                        // As with remove, the raw response object doubles as the data.
                        val data = responseJson
                        // 校验返回
                        check_SortCollect_ResultValidOrThrow(data, result.headers, getParams, bdpRequest.headers)
                        val netErrorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        netResult = NetResult(data = data, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    } else {
                        val errMsg = responseJson.optString("message")
                        val netErrorInfo = createErrorInfo(errCode, errMsg, null, null)
                        netResult = NetResult(data = null, origin = responseJson, header = result.headers, errInfo = netErrorInfo)
                    }
                } else {
                    //错误时回调
                    val netErrorInfo = createNetErrorInfo(
                            code = result.code,
                            msg = result.message ?: "",
                            e = result.throwable
                    )
                    netResult = NetResult(data = null, origin = null, header = result.headers, errInfo = netErrorInfo)
                }
            } catch (e: Throwable) {
                //异常时回调
                val netErrorInfo = createErrorInfo(null, null, null, e)
                // A throw from the sort result hook also lands here, so a rejected reply looks
                // like a local exception rather than a server error.
                netResult = NetResult(data = null, origin = null, header = HashMap(), errInfo = netErrorInfo)
            } finally {
                // The result is logged before the non-null assertion below returns it.
                stageFinish(reqInfo, netResult!!)
            }
            netResult!!
        }.onIO()
                .onBuilder {
                    // The same LifecycleOwner cast applies, so every one of these chains needs an
                    // appContext that is a LifecycleOwner.
                    it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                    this.buildTask("SortCollect", it)
                }
    }

    /**
     * 请求参数校验钩子
     */
    @Throws(Exception::class)
    protected open fun check_SortCollect_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

    /**
     * 回包判定钩子
     */
    @Throws(Exception::class)
    protected open fun check_SortCollect_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
        
    }

}
