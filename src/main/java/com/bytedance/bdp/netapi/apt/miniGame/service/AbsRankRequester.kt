/*
 * Provides three network calls, GetRank, SetRank and SetUserGroup, each returned as a Chain that
 * runs on the IO thread and yields a NetResult wrapping a JSONObject. Each request method calls
 * stageCreate once, then the chain body validates params, builds the URL from a per-API host plus
 * a fixed path, adds aid, appid and session, sends the request through doRequest and maps the
 * outcome to a NetResult. Protected open hooks default to null or no-op, so subclasses can add
 * fields or reject a request or result by throwing. stageFinish reports every result, including
 * failures.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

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
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse

import org.json.JSONObject

/**
 * Open so subclasses can override the hooks. appContext is cast to LifecycleOwner when each chain
 * is built, so a context that is not a LifecycleOwner throws ClassCastException outside the error
 * handling below.
 */
open class AbsRankRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {
    
    /**
     * Sends a GET with every value in the query string. The ReqInfoCollect is created when this
     * method is called, and the lambda captures it, so all stage calls for one chain report into
     * the same collector.
     */
    fun requestGetRank(): Chain<GetRankParams, NetResult<JSONObject>> {
      val reqInfoCollect = ReqInfoCollect(
          "GetRank",
      )
      stageCreate(reqInfoCollect)
      return CnFactory.create<GetRankParams, NetResult<JSONObject>> { params, _ ->
        var netResult: NetResult<JSONObject>? = null
        try {
          netResult = try {
            val hostUrl = getHostUrl("GetRank")
            stageStartUp(reqInfoCollect, hostUrl, "/api/apps/rank")
            // A non-null message marks the params invalid. The thrown ReqParamError is caught
            // below and becomes an error result with an empty header map, before any network call.
            val paramErrMsg = params.paramErrMsg()
            if (paramErrMsg!=null) {
              throw ReqParamError("API : GetRank request param $paramErrMsg")
            }
            // A HashMap gives no fixed iteration order, so the order of parameters in the URL is
            // not guaranteed.
            val queries = hashMapOf<String, String>()
            queries["aid"] = getAidParam()
            queries["session"] = getPlatformSessionParam()
            queries["appid"] = getAppIdParam()
            // Optional values are added only when non-null; for example, if queryKey is null the
            // URL has no key parameter at all.
            getQuery_GetRank_ScopeType()?.let { queries["scopeType"] = it }
            getQuery_GetRank_ScopeToken()?.let { queries["scopeToken"] = it }
            params.queryKey?.let { queries["key"] = it }
            params.queryCloudStorageKeyList?.let { queries["cloudStorageKeyList"] = it }
            val response: BdpResponse
            val resultData: JSONObject
            val uriBuilder = Uri.parse(hostUrl).buildUpon().path("/api/apps/rank")
            for ((k, v) in queries) {
              uriBuilder.appendQueryParameter(k, v)
            }
            val bdpRequest = BdpRequest().setUrl(uriBuilder.build().toString())
            bdpRequest.setMethod("GET")
            // Runs before stageRequest and doRequest, so throwing here stops the network call and
            // produces an error result through the catch below.
            check_GetRank_RequestValidOrThrow(queries, bdpRequest.headers)
            stageRequest(reqInfoCollect, queries, bdpRequest)
            response = doRequest("GetRank", bdpRequest)
            stageResponse(reqInfoCollect, response)
            // There are three outcomes: an HTTP failure keeps the response headers but no body; a
            // non-zero err_no keeps the parsed body as origin with data null; and err_no 0 becomes
            // a success result.
            if (response.isSuccessful()) {
              resultData = JSONObject(response.stringBody)
              // getInt throws if err_no is missing or not numeric, and a non-JSON body makes the
              // JSONObject constructor throw. Either way the catch below yields a generic error
              // with empty headers.
              val errNo = resultData.getInt("err_no")
              if (errNo!=0) {
                val errorInfo = createErrorInfo(errNo, resultData.optString("err_tips"), null, null)
                NetResult<JSONObject>(
                  data = null,
                  origin = resultData,
                  header = response.headers,
                  errInfo = errorInfo
                )
              } else {
                // Runs only when err_no is 0. A throw here discards the parsed response, and the
                // caller gets an error result with no headers.
                check_GetRank_ResultValidOrThrow(resultData, response.headers, queries, bdpRequest.headers)
                NetResult<JSONObject>(
                  data = resultData,
                  origin = resultData,
                  header = response.headers,
                  errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                )
              }
            }else{
               // A null response message is passed as an empty string.
               NetResult<JSONObject>(
                data = null,
                origin = null,
                header = response.headers,
                errInfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
              )
            }
          } catch (t: Throwable) {
            // Only the throwable is supplied, so the error code and tips come from
            // createErrorInfo's handling of the exception, and the real response headers are lost.
            val errorInfo = createErrorInfo(null, null, null, t)
            NetResult<JSONObject>(
              data = null,
              origin = null,
              header = HashMap<String, String>(),
              errInfo = errorInfo
            )
          }
          // This becomes the chain's output; the finally block below still runs afterwards.
          netResult!!
        } finally {
          // Always report the final result of this request
          stageFinish(reqInfoCollect, netResult!!)
        }
      }.onIO().onBuilder {
        // lifecycleOnlyDestroy ties the task to the context's lifecycle, and buildTask receives
        // the API name so each chain is labelled.
        it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
        buildTask("GetRank", it)
      }
    }
    /**
     * Returning null, the default, leaves scopeType out of the query.
     */
    @Throws(Exception::class)
    protected open fun getQuery_GetRank_ScopeType(): String? {
      return null
    }
    /**
     * Returning null, the default, leaves scopeToken out of the query.
     */
    @Throws(Exception::class)
    protected open fun getQuery_GetRank_ScopeToken(): String? {
      return null
    }
    /**
     * Receives the final query map and the request headers; the default accepts everything.
     */
    @Throws(Exception::class)
    protected open fun check_GetRank_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String?>) {}
    /**
     * Receives the parsed body together with both header maps and the queries, so a subclass can
     * cross-check the response against the request.
     */
    @Throws(Exception::class)
    protected open fun check_GetRank_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String?>, queries: Map<String, String?>, reqHeader: Map<String, String?>) {}
    
    /**
     * Sends a POST with a JSON body to the same path as GetRank. The queries map stays empty, so
     * the loop appends nothing and the URL has no query string, but the empty map is still passed
     * to the hooks and to stageRequest.
     */
    fun requestSetRank(): Chain<SetRankParams, NetResult<JSONObject>> {
      val reqInfoCollect = ReqInfoCollect(
          "SetRank",
      )
      stageCreate(reqInfoCollect)
      return CnFactory.create<SetRankParams, NetResult<JSONObject>> { params, _ ->
        var netResult: NetResult<JSONObject>? = null
        try {
          netResult = try {
            val hostUrl = getHostUrl("SetRank")
            stageStartUp(reqInfoCollect, hostUrl, "/api/apps/rank")
            val paramErrMsg = params.paramErrMsg()
            if (paramErrMsg!=null) {
              throw ReqParamError("API : SetRank request param $paramErrMsg")
            }
            val queries = hashMapOf<String, String>()
            val response: BdpResponse
            val resultData: JSONObject
            val uriBuilder = Uri.parse(hostUrl).buildUpon().path("/api/apps/rank")
            for ((k, v) in queries) {
              uriBuilder.appendQueryParameter(k, v)
            }
            val bdpRequest = BdpRequest().setUrl(uriBuilder.build().toString())
            bdpRequest.setMethod("POST")
            // Set before the check hook runs, so the hook sees Content-Type in reqHeader.
            bdpRequest.addHeader("Content-Type", "application/json")
            // JSONObject.put replaces existing keys, so aid, appid and session always override any
            // same-named field that toJSON produced from postData.
            val postObj = params.postData.toJSON()
            postObj.put("aid", getAidParam())
            postObj.put("appid", getAppIdParam())
            postObj.put("session", getPlatformSessionParam())
            // rankScopes is added to the body only when the hook returns a non-null value.
            getRankScopesParam()?.let { postObj.put("rankScopes", it)}
            // The body is attached before validation, so the request hook sees the full request.
            bdpRequest.setData(postJsonToBytes(postObj, bdpRequest))
            check_SetRank_RequestValidOrThrow(queries, bdpRequest.headers, params.postData)
            stageRequest(reqInfoCollect, queries, bdpRequest)
            response = doRequest("SetRank", bdpRequest)
            stageResponse(reqInfoCollect, response)
            if (response.isSuccessful()) {
              resultData = JSONObject(response.stringBody)
              val errNo = resultData.getInt("err_no")
              if (errNo!=0) {
                val errorInfo = createErrorInfo(errNo, resultData.optString("err_tips"), null, null)
                NetResult<JSONObject>(
                  data = null,
                  origin = resultData,
                  header = response.headers,
                  errInfo = errorInfo
                )
              } else {
                // As in GetRank, this runs only when err_no is 0, and it also receives the
                // caller's postData for comparison.
                check_SetRank_ResultValidOrThrow(resultData, response.headers, queries, bdpRequest.headers, params.postData)
                NetResult<JSONObject>(
                  data = resultData,
                  origin = resultData,
                  header = response.headers,
                  errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                )
              }
            }else{
               NetResult<JSONObject>(
                data = null,
                origin = null,
                header = response.headers,
                errInfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
              )
            }
          } catch (t: Throwable) {
            val errorInfo = createErrorInfo(null, null, null, t)
            NetResult<JSONObject>(
              data = null,
              origin = null,
              header = HashMap<String, String>(),
              errInfo = errorInfo
            )
          }
          netResult!!
        } finally {
          // Always report the final result of this request
          stageFinish(reqInfoCollect, netResult!!)
        }
      }.onIO().onBuilder {
        it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
        buildTask("SetRank", it)
      }
    }
    /**
     * Returning null, the default, leaves rankScopes out of the body.
     */
    @Throws(Exception::class)
    protected open fun getRankScopesParam(): String? {
      return null
    }
    /**
     * The default accepts every request; receives postData along with the query and header maps.
     */
    @Throws(Exception::class)
    protected open fun check_SetRank_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String?>, postData: SetRankObj) {}
    @Throws(Exception::class)
    protected open fun check_SetRank_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String?>, queries: Map<String, String?>, reqHeader: Map<String, String?>, postData: SetRankObj) {}
    
    /**
     * Follows the same POST flow as SetRank, but with the /api/apps/user/group path and no
     * rankScopes field.
     */
    fun requestSetUserGroup(): Chain<SetUserGroupParams, NetResult<JSONObject>> {
      val reqInfoCollect = ReqInfoCollect(
          "SetUserGroup",
      )
      stageCreate(reqInfoCollect)
      return CnFactory.create<SetUserGroupParams, NetResult<JSONObject>> { params, _ ->
        var netResult: NetResult<JSONObject>? = null
        try {
          netResult = try {
            val hostUrl = getHostUrl("SetUserGroup")
            stageStartUp(reqInfoCollect, hostUrl, "/api/apps/user/group")
            val paramErrMsg = params.paramErrMsg()
            if (paramErrMsg!=null) {
              throw ReqParamError("API : SetUserGroup request param $paramErrMsg")
            }
            val queries = hashMapOf<String, String>()
            val response: BdpResponse
            val resultData: JSONObject
            val uriBuilder = Uri.parse(hostUrl).buildUpon().path("/api/apps/user/group")
            for ((k, v) in queries) {
              uriBuilder.appendQueryParameter(k, v)
            }
            val bdpRequest = BdpRequest().setUrl(uriBuilder.build().toString())
            bdpRequest.setMethod("POST")
            bdpRequest.addHeader("Content-Type", "application/json")
            // Identity fields are put after toJSON, so they override same-named keys from
            // postData.
            val postObj = params.postData.toJSON()
            postObj.put("aid", getAidParam())
            postObj.put("appid", getAppIdParam())
            postObj.put("session", getPlatformSessionParam())
            bdpRequest.setData(postJsonToBytes(postObj, bdpRequest))
            check_SetUserGroup_RequestValidOrThrow(queries, bdpRequest.headers, params.postData)
            stageRequest(reqInfoCollect, queries, bdpRequest)
            response = doRequest("SetUserGroup", bdpRequest)
            stageResponse(reqInfoCollect, response)
            if (response.isSuccessful()) {
              resultData = JSONObject(response.stringBody)
              val errNo = resultData.getInt("err_no")
              if (errNo!=0) {
                val errorInfo = createErrorInfo(errNo, resultData.optString("err_tips"), null, null)
                NetResult<JSONObject>(
                  data = null,
                  origin = resultData,
                  header = response.headers,
                  errInfo = errorInfo
                )
              } else {
                // Runs only when err_no is 0; throwing turns the success into an error result with
                // empty headers.
                check_SetUserGroup_ResultValidOrThrow(resultData, response.headers, queries, bdpRequest.headers, params.postData)
                NetResult<JSONObject>(
                  data = resultData,
                  origin = resultData,
                  header = response.headers,
                  errInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                )
              }
            }else{
               NetResult<JSONObject>(
                data = null,
                origin = null,
                header = response.headers,
                errInfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
              )
            }
          } catch (t: Throwable) {
            val errorInfo = createErrorInfo(null, null, null, t)
            NetResult<JSONObject>(
              data = null,
              origin = null,
              header = HashMap<String, String>(),
              errInfo = errorInfo
            )
          }
          netResult!!
        } finally {
          // Always report the final result of this request
          stageFinish(reqInfoCollect, netResult!!)
        }
      }.onIO().onBuilder {
        it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
        buildTask("SetUserGroup", it)
      }
    }
    /**
     * The default accepts every request; throwing aborts before doRequest.
     */
    @Throws(Exception::class)
    protected open fun check_SetUserGroup_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String?>, postData: SetUserGroupObj) {}
    /**
     * The default accepts every successful response.
     */
    @Throws(Exception::class)
    protected open fun check_SetUserGroup_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String?>, queries: Map<String, String?>, reqHeader: Map<String, String?>, postData: SetUserGroupObj) {}
    
}
