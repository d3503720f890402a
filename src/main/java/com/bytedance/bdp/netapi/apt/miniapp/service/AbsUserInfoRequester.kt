/*
 * Builds lazily run network calls that fetch an open identifier, user info, a login result, a
 * health status and a phone number, each returned as a Chain that yields a NetResult. When a chain
 * runs, the request method resolves host and path, gathers query parameters from abstract or
 * inherited getters, builds a GET BdpRequest and runs an overridable request check. It then sends
 * the request through doRequest and maps the JSON body to a model. Inherited stage hooks fire in a
 * fixed order around each call: create, start-up, request, response and finish. Every failure is
 * folded into the returned NetResult instead of escaping the chain.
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

import java.util.HashMap

import org.json.JSONObject

/**
 * Subclasses supply the abstract query getters and may override the check_ hooks. appContext must
 * also implement LifecycleOwner, because each request's builder casts it to that type and the cast
 * throws otherwise.
 */
abstract class AbsUserInfoRequester(@JvmField val appContext: BdpAppContext) : AbsNetRequester(appContext) {

    /**
     *
     * ttapp内部获取用户敏感数据的网络请求基类
     * 2、默认有BdpRequest,默认有BdpResponse
     * 4、注意业务的特殊，比如返回/报文头 这种避免在基类主动throw
     */

    /**
     * OpenId : 获取开放环境唯一标识符OpenId
     */
    fun requestOpenId(): Chain<Any,
            NetResult<OpenIdModel>> {
        // The collector is captured by the lambda below, so every run of the returned chain
        // reports into this same instance.
        val stageCollect = ReqInfoCollect("OpenId")
        // stageCreate runs as soon as requestOpenId is called, before the chain executes. All
        // later stage calls happen inside the lambda.
        stageCreate(stageCollect)
        // The chain's input value is ignored, since this request takes nothing from the caller.
        return CnFactory.create<Any, NetResult<OpenIdModel>> {  _: Any, _ ->
            var _result: NetResult<OpenIdModel>? = null
            // Anything thrown in this try ends in the catch and becomes an error NetResult instead
            // of failing the chain. That includes a ReqParamError from an empty query, a JSON
            // error and an exception from a check hook.
            try {
                val _host = getNewHostUrl("OpenId")
                val _path = "/api/apps/user/openid"
                stageStartUp(stageCollect, _host, _path)
                val queries = HashMap<String, String>()
                // takeIf turns an empty string into null, so the elvis throws ReqParamError before
                // anything is sent. For example, appid "" ends as an error result carrying the
                // message "appid is empty!".
                queries["appid"] = getQuery_OpenId_Appid().takeIf { it.isNotEmpty() }
                        ?: throw ReqParamError("appid is empty!")
                queries["aid"] = getQuery_OpenId_Aid().takeIf { it.isNotEmpty() }
                        ?: throw ReqParamError("aid is empty!")
                // Uri.Builder.path replaces any path already present on the host URL with _path,
                // keeping scheme and authority.
                val urlBuilder =
                        Uri.parse(_host).buildUpon().path(_path)
                // java.util.HashMap does not keep insertion order, so the order of parameters in
                // the final URL is not fixed. appendQueryParameter encodes each key and value.
                queries.forEach { (key, value) ->
                    urlBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest()
                    .setUrl(urlBuilder.build().toString())
                request.setMethod("GET")
                // OpenId, UserInfo and loginMiniApp set this flag to true, while QueryHealth and
                // PhoneNumber leave it unset.
                request.setNeedAddCommonParam(true)
                // The header is added before the check hook, so the hook sees it in
                // request.headers.
                request.addHeader("X-Tma-Host-Sessionid", getHostSessionParam())
                // Runs after queries and headers are final but before stageRequest and doRequest.
                // Throwing here ends the call with no network traffic and no request or response
                // stage recorded.
                check_OpenId_RequestValidOrThrow(queries, request.headers)
                stageRequest(stageCollect, queries, request)
                val response = doRequest("OpenId", request)
                stageResponse(stageCollect, response)
                // There are three outcomes. HTTP success with err_no 0 gives data, HTTP success
                // with any other err_no gives a business error that keeps the JSON, and HTTP
                // failure gives a network error with no JSON.
                if (response.isSuccessful) {
                    val responseJSONObject = JSONObject(response.stringBody)
                    // The JSONObject constructor throws on a non-JSON body, and getInt throws when
                    // err_no is missing or not numeric. Both land in the catch, which drops the
                    // response headers.
                    val errNo = responseJSONObject.getInt("err_no")
                    // Example: a body with err_no 0 is parsed into OpenIdModel. A body with err_no
                    // 2 and err_tips "x" returns null data with error code 2 and tips "x".
                    _result = if (errNo == 0) {
                        val resultData = OpenIdModel.parseModel(responseJSONObject)
                        // The result check runs after parsing. If it throws, the parsed model and
                        // the response JSON are discarded and the catch builds an error result
                        // instead.
                        check_OpenId_ResultValidOrThrow(resultData, response.headers,
                                queries, request.headers)
                        NetResult(resultData, responseJSONObject, response.headers, ErrorInfo(DefLocalErrorCode.success.code,DefLocalErrorCode.success.msg))
                    } else {
                        // optString yields an empty string when err_tips is absent, so the error
                        // text can be empty but not null.
                        val errTips = responseJSONObject.optString("err_tips")
                        NetResult(null, responseJSONObject, response.headers,
                                createErrorInfo(errNo, errTips, null, null))
                    }
                } else {
                    // response.message may be null, so it defaults to "", and the response's
                    // throwable is passed along with the code.
                    _result = NetResult(null, null, response.headers,
                            createNetErrorInfo(
                                    response.code,
                                    response.message ?: "",
                                    response.throwable
                            ))
                }
            } catch (t: Throwable) {
                // Response headers are not kept on this path, even when the exception came from
                // handling a received response. Only the throwable reaches createErrorInfo.
                _result = NetResult(null, null, HashMap(),
                        createErrorInfo(null, null, null, t))
            } finally {
                // Every branch of the try and the catch assigns _result, so the finish stage
                // receives the same value the lambda returns.
                stageFinish(stageCollect, _result!!)
            }
            _result
        }.onIO().onBuilder { builder ->
            // 绑定 appContext 的生命周期
            builder.lifecycle(appContext as LifecycleOwner)
            // buildTask receives the builder after the lifecycle binding, under the same name used
            // for the collector and doRequest.
            buildTask("OpenId", builder)
        }
    }

    /**
     * The default does nothing. An override can reject the final queries or request headers by
     * throwing, which the chain reports as an error result without sending anything.
     */
    @Throws(Exception::class)
    protected open fun check_OpenId_RequestValidOrThrow(queries: Map<String, String>,
                                                        reqHeader: Map<String, String>) {
    }

    /**
     * The default accepts every result. An override gets the parsed model plus the response
     * headers, the sent queries and the request headers, and can turn a success into an error by
     * throwing.
     */
    @Throws(Exception::class)
    protected open fun check_OpenId_ResultValidOrThrow(data: OpenIdModel,
                                                       respHeader: Map<String, String>,
                                                       queries: Map<String, String>,
                                                       reqHeader: Map<String, String>) {
    }

    /**
     * Both OpenId getters must return non-empty strings or the request fails before sending. Here
     * aid comes from this getter, while the other requests use getAidParam.
     */
    @Throws(Exception::class)
    protected abstract fun getQuery_OpenId_Aid(): String
    @Throws(Exception::class)
    protected abstract fun getQuery_OpenId_Appid(): String

    /**
     * UserInfo : 获取正在使用小程序的授权用户信息
     */
    protected fun requestUserInfo(): Chain<UserInfoParams,
            NetResult<UserInfoModel>> {
        // Follows the same stage sequence as requestOpenId, under the name "UserInfo", but takes
        // UserInfoParams as the chain input.
        val stageCollect = ReqInfoCollect("UserInfo")
        stageCreate(stageCollect)
        return CnFactory.create<UserInfoParams, NetResult<UserInfoModel>> {  params: UserInfoParams, _ ->
            var _result: NetResult<UserInfoModel>? = null
            try {
                val _host = getNewHostUrl("UserInfo")
                val _path = "/api/apps/v2/user/info"
                stageStartUp(stageCollect, _host, _path)
                // A non-null paramErrMsg aborts before any query is built, and its text is
                // appended to the error. For example, "x" gives "API : UserInfo request param x".
                params.paramErrMsg()?.also { msg ->
                    throw ReqParamError("API : UserInfo request param ${msg}")
                }
                val queries = HashMap<String, String>()
                queries["appid"] = getQuery_UserInfo_Appid().takeIf { it.isNotEmpty() }
                        ?: throw ReqParamError("appid is empty!")
                // session and aid are sent without the emptiness check applied to appid.
                queries["session"] = getPlatformSessionParam()
                // withCredentials is sent only when the caller supplies it; null leaves the key
                // out of the URL.
                params.queryWithCredentials?.also { queries["withCredentials"] = it }
                queries["aid"] = getAidParam()
                val urlBuilder =
                        Uri.parse(_host).buildUpon().path(_path)
                queries.forEach { (key, value) ->
                    urlBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest()
                    .setUrl(urlBuilder.build().toString())
                request.setMethod("GET")
                request.setNeedAddCommonParam(true)
                // No headers are added for UserInfo, so this hook and the request stage see only
                // the headers BdpRequest already carries.
                check_UserInfo_RequestValidOrThrow(queries, request.headers)
                stageRequest(stageCollect, queries, request)
                val response = doRequest("UserInfo", request)
                stageResponse(stageCollect, response)
                if (response.isSuccessful) {
                    val responseJSONObject = JSONObject(response.stringBody)
                    val errNo = responseJSONObject.getInt("err_no")
                    _result = if (errNo == 0) {
                        val resultData = UserInfoModel.parseModel(responseJSONObject)
                        check_UserInfo_ResultValidOrThrow(resultData, response.headers,
                                queries, request.headers)
                        NetResult(resultData, responseJSONObject, response.headers, ErrorInfo(DefLocalErrorCode.success.code,DefLocalErrorCode.success.msg))
                    } else {
                        val errTips = responseJSONObject.optString("err_tips")
                        NetResult(null, responseJSONObject, response.headers,
                                createErrorInfo(errNo, errTips, null, null))
                    }
                } else {
                    _result = NetResult(null, null, response.headers,
                            createNetErrorInfo(
                                    response.code,
                                    response.message ?: "",
                                    response.throwable
                            ))
                }
            } catch (t: Throwable) {
                _result = NetResult(null, null, HashMap(),
                        createErrorInfo(null, null, null, t))
            } finally {
                // The finish stage is reached on every path, including a rejected paramErrMsg.
                stageFinish(stageCollect, _result!!)
            }
            _result
        }.onIO().onBuilder { builder ->
            // 仅在 appContext 销毁时取消请求
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("UserInfo", builder)
        }
    }

    @Throws(Exception::class)
    protected open fun check_UserInfo_RequestValidOrThrow(queries: Map<String, String>,
                                                        reqHeader: Map<String, String>) {
    }

    @Throws(Exception::class)
    protected open fun check_UserInfo_ResultValidOrThrow(data: UserInfoModel,
                                                       respHeader: Map<String, String>,
                                                       queries: Map<String, String>,
                                                       reqHeader: Map<String, String>) {
    }

    @Throws(Exception::class)
    protected abstract fun getQuery_UserInfo_Appid(): String

    /**
     * loginMiniApp : 小程序登录接口
     */
    protected fun requestLoginMiniApp(): Chain<LoginMiniAppParams,
            NetResult<LoginMiniAppModel>> {
        // The lower-case name "loginMiniApp" is used consistently for the collector, the host
        // lookup, doRequest and buildTask.
        val stageCollect = ReqInfoCollect("loginMiniApp")
        stageCreate(stageCollect)
        return CnFactory.create<LoginMiniAppParams, NetResult<LoginMiniAppModel>> {  params: LoginMiniAppParams, _ ->
            var _result: NetResult<LoginMiniAppModel>? = null
            try {
                val _host = getNewHostUrl("loginMiniApp")
                val _path = "/api/apps/v3/login"
                stageStartUp(stageCollect, _host, _path)
                // Caller params are validated after the start-up stage, so a rejected call still
                // has its host and path recorded.
                params.paramErrMsg()?.also { msg ->
                    throw ReqParamError("API : loginMiniApp request param ${msg}")
                }
                val queries = HashMap<String, String>()
                queries["appid"] = getQuery_LoginMiniApp_Appid().takeIf { it.isNotEmpty() }
                        ?: throw ReqParamError("appid is empty!")
                queries["aid"] = getAidParam()
                // The default getQuery_LoginMiniApp_Anonymousid returns null, so anonymousid is
                // omitted unless a subclass overrides it.
                getQuery_LoginMiniApp_Anonymousid()?.also { queries["anonymousid"] = it }
                // appid and aid are already in the map when this runs, yet an empty
                // device_platform still aborts the whole request.
                queries["device_platform"] = getQuery_LoginMiniApp_Deviceplatform().takeIf { it.isNotEmpty() }
                        ?: throw ReqParamError("device_platform is empty!")
                val urlBuilder =
                        Uri.parse(_host).buildUpon().path(_path)
                queries.forEach { (key, value) ->
                    urlBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest()
                    .setUrl(urlBuilder.build().toString())
                request.setMethod("GET")
                request.setNeedAddCommonParam(true)
                // This session header is taken from the caller's params and skipped when null,
                // whereas the device id header that follows is always added.
                params.headerXTmaHostSessionid?.also {
                    request.addHeader("X-Tma-Host-Sessionid", it)
                }
                // getDeviceIdParam is used without an emptiness check.
                request.addHeader("X-Tma-Host-Deviceid", getDeviceIdParam())
                check_LoginMiniApp_RequestValidOrThrow(queries, request.headers)
                stageRequest(stageCollect, queries, request)
                val response = doRequest("loginMiniApp", request)
                stageResponse(stageCollect, response)
                if (response.isSuccessful) {
                    val responseJSONObject = JSONObject(response.stringBody)
                    val errNo = responseJSONObject.getInt("err_no")
                    _result = if (errNo == 0) {
                        val resultData = LoginMiniAppModel.parseModel(responseJSONObject)
                        check_LoginMiniApp_ResultValidOrThrow(resultData, response.headers,
                                queries, request.headers)
                        NetResult(resultData, responseJSONObject, response.headers, ErrorInfo(DefLocalErrorCode.success.code,DefLocalErrorCode.success.msg))
                    } else {
                        val errTips = responseJSONObject.optString("err_tips")
                        NetResult(null, responseJSONObject, response.headers,
                                createErrorInfo(errNo, errTips, null, null))
                    }
                } else {
                    _result = NetResult(null, null, response.headers,
                            createNetErrorInfo(
                                    response.code,
                                    response.message ?: "",
                                    response.throwable
                            ))
                }
            } catch (t: Throwable) {
                _result = NetResult(null, null, HashMap(),
                        createErrorInfo(null, null, null, t))
            } finally {
                stageFinish(stageCollect, _result!!)
            }
            _result
        }.onIO().onBuilder { builder ->
            // 仅在 appContext 销毁时取消请求
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("loginMiniApp", builder)
        }
    }

    @Throws(Exception::class)
    protected open fun check_LoginMiniApp_RequestValidOrThrow(queries: Map<String, String>,
                                                        reqHeader: Map<String, String>) {
    }

    @Throws(Exception::class)
    protected open fun check_LoginMiniApp_ResultValidOrThrow(data: LoginMiniAppModel,
                                                       respHeader: Map<String, String>,
                                                       queries: Map<String, String>,
                                                       reqHeader: Map<String, String>) {
    }

    @Throws(Exception::class)
    protected abstract fun getQuery_LoginMiniApp_Appid(): String
    /**
     * Overriding is optional because of the null default. Only null skips the key, so an empty
     * string returned by an override is still sent.
     */
    @Throws(Exception::class)
    protected open fun getQuery_LoginMiniApp_Anonymousid(): String? = null
    @Throws(Exception::class)
    protected abstract fun getQuery_LoginMiniApp_Deviceplatform(): String

    /**
     * QueryHealth : 请求 /api/apps/health/query_health
     */
    protected fun requestQueryHealth(): Chain<Any,
            NetResult<QueryHealthModel>> {
        // QueryHealth differs from the other requests in several ways. It uses getHostUrl instead
        // of getNewHostUrl, different query key names and no common-param flag, and its response
        // is keyed on errcode and message.
        val stageCollect = ReqInfoCollect("QueryHealth")
        stageCreate(stageCollect)
        return CnFactory.create<Any, NetResult<QueryHealthModel>> {  _: Any, _ ->
            var _result: NetResult<QueryHealthModel>? = null
            try {
                val _host = getHostUrl("QueryHealth")
                val _path = "/api/apps/health/query_health"
                stageStartUp(stageCollect, _host, _path)
                val queries = HashMap<String, String>()
                // The keys here are app_id and session_id rather than appid and session. None of
                // the three values is checked for emptiness, and there is no abstract getter for
                // this request.
                queries["app_id"] = getAppIdParam()
                queries["session_id"] = getPlatformSessionParam()
                queries["aid"] = getAidParam()
                val urlBuilder =
                        Uri.parse(_host).buildUpon().path(_path)
                queries.forEach { (key, value) ->
                    urlBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest()
                    .setUrl(urlBuilder.build().toString())
                request.setMethod("GET")
                check_QueryHealth_RequestValidOrThrow(queries, request.headers)
                stageRequest(stageCollect, queries, request)
                val response = doRequest("QueryHealth", request)
                stageResponse(stageCollect, response)
                if (response.isSuccessful) {
                    val responseJSONObject = JSONObject(response.stringBody)
                    // Success is read from errcode, not err_no. A body carrying only err_no throws
                    // here and ends in the catch.
                    val errCode = responseJSONObject.getInt("errcode")
                    _result = if (errCode == 0) {
                        val resultData = QueryHealthModel.parseModel(responseJSONObject)
                        check_QueryHealth_ResultValidOrThrow(resultData, response.headers,
                                queries, request.headers)
                        NetResult(resultData, responseJSONObject, response.headers, ErrorInfo(DefLocalErrorCode.success.code,DefLocalErrorCode.success.msg))
                    } else {
                        // The error text comes from message, not err_tips. For example, errcode 5
                        // with message "m" yields error code 5 and text "m".
                        val errTips = responseJSONObject.optString("message")
                        NetResult(null, responseJSONObject, response.headers,
                                createErrorInfo(errCode, errTips, null, null))
                    }
                } else {
                    _result = NetResult(null, null, response.headers,
                            createNetErrorInfo(
                                    response.code,
                                    response.message ?: "",
                                    response.throwable
                            ))
                }
            } catch (t: Throwable) {
                _result = NetResult(null, null, HashMap(),
                        createErrorInfo(null, null, null, t))
            } finally {
                stageFinish(stageCollect, _result!!)
            }
            _result
        }.onIO().onBuilder { builder ->
            // 仅在 appContext 销毁时取消请求
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            // Like UserInfo, loginMiniApp and PhoneNumber, this request uses lifecycleOnlyDestroy,
            // whereas OpenId binds the full lifecycle.
            buildTask("QueryHealth", builder)
        }
    }

    /**
     * Called with the app_id, session_id and aid queries and the request's headers.
     */
    @Throws(Exception::class)
    protected open fun check_QueryHealth_RequestValidOrThrow(queries: Map<String, String>,
                                                        reqHeader: Map<String, String>) {
    }

    /**
     * Receives the model parsed from an errcode 0 body. Throwing here replaces that success with
     * an error result.
     */
    @Throws(Exception::class)
    protected open fun check_QueryHealth_ResultValidOrThrow(data: QueryHealthModel,
                                                       respHeader: Map<String, String>,
                                                       queries: Map<String, String>,
                                                       reqHeader: Map<String, String>) {
    }

    /**
     * PhoneNumber : 获取授权用户的手机号
     */
    fun requestPhoneNumber(): Chain<PhoneNumberParams,
            NetResult<PhoneNumberModel>> {
        // Like OpenId, this request method is public, while the other three are protected.
        val stageCollect = ReqInfoCollect("PhoneNumber")
        stageCreate(stageCollect)
        return CnFactory.create<PhoneNumberParams, NetResult<PhoneNumberModel>> {  params: PhoneNumberParams, _ ->
            var _result: NetResult<PhoneNumberModel>? = null
            try {
                // A caller-supplied host or path overrides the default. Only null falls back, so
                // an empty path from params is used as given.
                val _host = params.hostUrl ?: getNewHostUrl("PhoneNumber")
                val _path = params.path ?: "/api/apps/v2/user/phonenumber"
                // The start-up stage records the possibly overridden host and path before params
                // are validated.
                stageStartUp(stageCollect, _host, _path)
                params.paramErrMsg()?.also { msg ->
                    throw ReqParamError("API : PhoneNumber request param ${msg}")
                }
                val queries = HashMap<String, String>()
                queries["aid"] = getAidParam()
                // appid comes from getAppIdParam without the emptiness check the other requests
                // apply. session and ttcode are copied straight from params.
                queries["appid"] = getAppIdParam()
                queries["session"] = params.querySession
                queries["ttcode"] = params.queryTtcode
                val urlBuilder =
                        Uri.parse(_host).buildUpon().path(_path)
                queries.forEach { (key, value) ->
                    urlBuilder.appendQueryParameter(key, value)
                }
                val request = BdpRequest()
                    .setUrl(urlBuilder.build().toString())
                // No common-param flag and no headers are set, so the check hook sees only the
                // headers BdpRequest already carries.
                request.setMethod("GET")
                check_PhoneNumber_RequestValidOrThrow(queries, request.headers)
                stageRequest(stageCollect, queries, request)
                val response = doRequest("PhoneNumber", request)
                stageResponse(stageCollect, response)
                if (response.isSuccessful) {
                    val responseJSONObject = JSONObject(response.stringBody)
                    // The response follows the err_no and err_tips schema, like OpenId, UserInfo
                    // and loginMiniApp.
                    val errNo = responseJSONObject.getInt("err_no")
                    _result = if (errNo == 0) {
                        val resultData = PhoneNumberModel.parseModel(responseJSONObject)
                        check_PhoneNumber_ResultValidOrThrow(resultData, response.headers,
                                queries, request.headers)
                        NetResult(resultData, responseJSONObject, response.headers, ErrorInfo(DefLocalErrorCode.success.code,DefLocalErrorCode.success.msg))
                    } else {
                        val errTips = responseJSONObject.optString("err_tips")
                        NetResult(null, responseJSONObject, response.headers,
                                createErrorInfo(errNo, errTips, null, null))
                    }
                } else {
                    _result = NetResult(null, null, response.headers,
                            createNetErrorInfo(
                                    response.code,
                                    response.message ?: "",
                                    response.throwable
                            ))
                }
            } catch (t: Throwable) {
                _result = NetResult(null, null, HashMap(),
                        createErrorInfo(null, null, null, t))
            } finally {
                stageFinish(stageCollect, _result!!)
            }
            _result
        }.onIO().onBuilder { builder ->
            // 仅在 appContext 销毁时取消请求
            builder.lifecycleOnlyDestroy(appContext as LifecycleOwner)
            buildTask("PhoneNumber", builder)
        }
    }

    /**
     * The default does nothing. An override sees aid, appid, session and ttcode and can cancel the
     * call by throwing.
     */
    @Throws(Exception::class)
    protected open fun check_PhoneNumber_RequestValidOrThrow(queries: Map<String, String>,
                                                        reqHeader: Map<String, String>) {
    }

    /**
     * The default accepts any parsed PhoneNumberModel. Throwing converts the call into an error
     * result, and the parsed data is dropped.
     */
    @Throws(Exception::class)
    protected open fun check_PhoneNumber_ResultValidOrThrow(data: PhoneNumberModel,
                                                       respHeader: Map<String, String>,
                                                       queries: Map<String, String>,
                                                       reqHeader: Map<String, String>) {
    }
}
