/*
 * Builds a GET request to "/api/apps/user/uid" and turns the JSON reply into a NetResult that
 * wraps a UserIdRequesterModel. The caller supplies UserIdRequesterParams through the returned
 * chain. Subclasses supply appid, ttcode and aid through the abstract getters, and can reject the
 * request or the parsed result by throwing from the two check hooks. Each outcome (server success,
 * server error code, HTTP failure or thrown exception) becomes a NetResult, which is passed to
 * stageFinish and then returned from the chain step. stageCreate runs when the chain is built; the
 * other stage calls run inside the block in the order startUp, request, response, finish, all on
 * the same ReqInfoCollect.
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

abstract class AbsUidRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    fun requestUserIdRequester(): Chain<UserIdRequesterParams, NetResult<UserIdRequesterModel>> {
        val requestApiName: String = "UserIdRequester"
        val reqInfoCollect = ReqInfoCollect(requestApiName)
        stageCreate(reqInfoCollect)

        // The block runs when the chain is executed and receives the caller's params as p; the
        // second argument is ignored.
        return CnFactory.create<UserIdRequesterParams, NetResult<UserIdRequesterModel>> { p, _ ->
            var netResult: NetResult<UserIdRequesterModel>? = null
            // Any Throwable raised in this block is caught and becomes a NetResult with no data,
            // no JSON and empty headers: a ReqParamError, a throw from a check hook, or a JSON
            // parse failure.
            try {
                val queries = HashMap<String, String>()
                val requestUrl = getNewHostUrl(requestApiName)
                val requestPath = "/api/apps/user/uid"
                stageStartUp(reqInfoCollect, requestUrl, requestPath)
                // A non-null message from paramErrMsg stops the request before any network call
                // and ends in the catch branch.
                val paramErrMsg = p.paramErrMsg()
                if (paramErrMsg != null) {
                    throw ReqParamError("API : $requestApiName request param " + paramErrMsg)
                }
                // The also block keeps the value and rejects an empty one; appid, ttcode and aid
                // must be non-empty, while openid from p goes in without this check.
                queries["appid"] = getQuery_UserIdRequester_Appid().also {
                    if (it.isEmpty()) {
                        throw ReqParamError("appid is empty!")
                    }
                }
                queries["openid"] = p.queryOpenid
                queries["ttcode"] = getQuery_UserIdRequester_Ttcode().also {
                    if (it.isEmpty()) {
                        throw ReqParamError("ttcode is empty!")
                    }
                }
                queries["aid"] = getQuery_UserIdRequester_Aid().also {
                    if (it.isEmpty()) {
                        throw ReqParamError("aid is empty!")
                    }
                }
                // queries is a HashMap, so the order of parameters in the URL is not fixed.
                val builder = Uri.parse(requestUrl).buildUpon().path(requestPath)
                for ((k, v) in queries) {
                    builder.appendQueryParameter(k, v)
                }
                val request = BdpRequest().setUrl(builder.build().toString())
                request.setMethod("GET")
                request.setNeedAddCommonParam(true)
                // This hook runs after the URL is built, so edits it makes to queries no longer
                // change the URL; if it throws, control goes to the catch branch.
                check_UserIdRequester_RequestValidOrThrow(queries, request.headers)
                stageRequest(reqInfoCollect, queries, request)
                val netResponse = doRequest(requestApiName, request)
                stageResponse(reqInfoCollect, netResponse)
                // If the JSON has no "error" field, or it is not an integer, getInt throws and
                // control goes to the catch branch.
                if (netResponse.isSuccessful) {
                    val rootJson = JSONObject(netResponse.stringBody)
                    val error = rootJson.getInt("error")
                    if (0 == error) {
                        val dataModel = UserIdRequesterModel.parseModel(rootJson)
                        // Even a parsed model can still be rejected here; a throw discards it and
                        // ends in the catch branch.
                        check_UserIdRequester_ResultValidOrThrow(dataModel, netResponse.headers, queries, request.headers)
                        netResult = NetResult(
                            dataModel,
                            rootJson,
                            netResponse.headers,
                            ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                        )
                    } else {
                        // optString gives an empty string when "message" is missing; the server's
                        // code and message go to createErrorInfo together with
                        // UserIdRequesterError.allError.
                        val message = rootJson.optString("message")
                        netResult = NetResult(
                            null, rootJson, netResponse.headers, createErrorInfo(
                                error, message, UserIdRequesterError.allError, null
                            )
                        )
                    }
                } else {
                    // An HTTP failure keeps the response headers but has no JSON, and a null
                    // message becomes "".
                    netResult = NetResult(
                        null, null, netResponse.headers,
                        createNetErrorInfo(
                            netResponse.code,
                            netResponse.message ?: "",
                            netResponse.throwable
                        )
                    )
                }
            } catch (throwable: Throwable) {
                netResult = NetResult<UserIdRequesterModel>(
                    null, null, HashMap(),
                    createErrorInfo(
                        null, null, null, throwable
                    )
                )
            } finally {
                // finally runs on success, server error, HTTP failure and caught exceptions alike,
                // so stageFinish sees each of these outcomes.
                stageFinish(reqInfoCollect, netResult!!)
            }
            return@create netResult
        }.onIO().onBuilder {
            // appContext must implement LifecycleOwner, or this cast throws a ClassCastException
            // when the builder runs.
            it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask(requestApiName, it)
        }
    }

    /**
     * This method will be called before request invoked. 
     * If an exception needs to be thrown to interrupt the current request, please override the corresponding method
     * 
     * @param queries All parameters
     * @param reqHeader All request header information
     */
    @Throws(Exception::class)
    protected open fun check_UserIdRequester_RequestValidOrThrow(queries: MutableMap<String, String>, reqHeader:
            MutableMap<String, String>) {
    }

    /**
     * This method will be called after request succuss. 
     * If an exception needs to be thrown to interrupt the current request, please override the corresponding method
     * 
     * @param data Model of data after successful request and return。
     * @param respHeader All response header information
     * @param queries All parameters
     * @param reqHeader All request header information
     */
    @Throws(Exception::class)
    protected open fun check_UserIdRequester_ResultValidOrThrow(data: UserIdRequesterModel, respHeader:
            MutableMap<String, String>, queries: MutableMap<String, String>, reqHeader: MutableMap<String, String>) {
    }

    /**
     * @return queries.appid params. 
     */
    @Throws(Exception::class)
    protected abstract fun getQuery_UserIdRequester_Appid(): String

    /**
     * @return queries.ttcode params. 
     */
    @Throws(Exception::class)
    protected abstract fun getQuery_UserIdRequester_Ttcode(): String

    /**
     * @return queries.aid params. 
     */
    @Throws(Exception::class)
    protected abstract fun getQuery_UserIdRequester_Aid(): String

}
