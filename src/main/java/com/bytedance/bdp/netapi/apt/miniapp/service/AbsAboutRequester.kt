/*
 * Builds two GET requests, About and verifyTestDiD, each as a chain that takes a params object and
 * yields a NetResult. Both follow the same order: create the request record, resolve the host,
 * validate params, put the query parameters into the URL, run the overridable request check, send,
 * then sort the response. An HTTP success with err_no 0 is parsed into a model and passed to the
 * overridable result check. A non-zero err_no or an HTTP failure gives a NetResult with no model,
 * and any thrown exception becomes an error result with empty headers. The stage hooks run in the
 * order create, start-up, request, response, finish, with stageFinish placed in a finally block.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri

import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest

import org.json.JSONObject

/**
 * About
 *  path: /api/apps/about
 */
open class AbsAboutRequester : AbsNetRequester() {

    /**
     * ReqInfoCollect is created and stageCreate is called when the chain is built, before the
     * lambda that sends the request is passed to CnFactory.
     */
    fun requestAbout(): Chain<AboutParams, NetResult<AboutModel>> {
        val requestInfo = ReqInfoCollect("About")
        stageCreate(requestInfo)
        return CnFactory.create<AboutParams, NetResult<AboutModel>> { params, flow ->
            var ret: NetResult<AboutModel>? = null
            try {
                // 1.构建请求
                val hostUrl = getNewHostUrl("About")
                stageStartUp(requestInfo, hostUrl, "/api/apps/about")
                // 2.验证参数
                params.paramErrMsg()?.apply {
                    throw ReqParamError("API : About request param $this")
                }
                // aid comes from getAidParam, and appid and ttcode come from params; a HashMap
                // keeps no insertion order, so the order of the appended query parameters is not
                // fixed.
                val queryParams = HashMap<String, String>()
                queryParams["aid"] = getAidParam()
                queryParams["appid"] = params.queryAppid
                queryParams["ttcode"] = params.queryTtcode
                // Uri.Builder.path replaces any path already on the host URL with /api/apps/about.
                val uriBuilder = Uri.parse(hostUrl).buildUpon().path("/api/apps/about")
                queryParams.forEach { uriBuilder.appendQueryParameter(it.key, it.value) }
                // 3.构建请求
                val bdpRequest = BdpRequest().setUrl(uriBuilder.build().toString())
                bdpRequest.setMethod("GET")
                // Runs after the URL is built but before stageRequest and sending, so a subclass
                // can abort by throwing; it sees the same map used to build the URL.
                check_About_RequestValidOrThrow(queryParams, bdpRequest.headers)
                stageRequest(requestInfo, queryParams, bdpRequest)
                // 4.请求
                val bdpResponse = doRequest("About", bdpRequest)
                stageResponse(requestInfo, bdpResponse)
                // 5.返回
                ret = if (bdpResponse.isSuccessful) {
                    // 请求成功
                    val rawJson = JSONObject(bdpResponse.stringBody)
                    // err_no decides the outcome: err_no 0 with non-empty data gives a model,
                    // while err_no 1001 with err_tips becomes an ErrorInfo through
                    // createErrorInfo, keeping rawJson and the response headers.
                    val errNo = rawJson.getInt("err_no")
                    if (errNo == 0) {
                        // parseModel throws RespParamError on empty data, so even a zero err_no
                        // can end in the catch branch.
                        val model = AboutModel.parseModel(rawJson)
                        // The subclass hook runs last; a throw here discards the parsed model and
                        // returns an error result instead.
                        check_About_ResultValidOrThrow(model, bdpResponse.headers, queryParams, bdpRequest.headers)
                        NetResult(model, rawJson, bdpResponse.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
                    } else {
                        val errTips = rawJson.optString("err_tips")
                        val errInfo = createErrorInfo(errNo, errTips, null, null)
						NetResult(null, rawJson, bdpResponse.headers, errInfo)
                    }
                } else {
                    // HTTP or transport failures keep the response headers but carry no JSON; a
                    // null message is passed as an empty string.
                    val errInfo = createNetErrorInfo(bdpResponse.code, bdpResponse.message ?: "", bdpResponse.throwable)
                    NetResult(null, null, bdpResponse.headers, errInfo)
                }
            } catch (throwable: Throwable) {
                // An exception from any step above, including the param checks and JSON parsing,
                // drops the response headers and uses an empty map.
                val errInfo = this.createErrorInfo(null, null, null, throwable)
                ret = NetResult(null, null, HashMap(), errInfo)
            } finally {
                stageFinish(requestInfo, ret!!)
            }
            ret
        }.onIO().onBuilder {
            // buildTask gets the same API name used for the host lookup and doRequest.
            this@AbsAboutRequester.buildTask("About", it)
        }
    }

    /**
     * Empty by default; override it to reject a request by throwing, which the chain turns into an
     * error NetResult.
     */
    @Throws(Exception::class)
    open fun check_About_RequestValidOrThrow(
         queries : Map<String, String>,
         reqHeader : Map<String, String>
    ) {
    
    }
 
    /**
     * http返回成功，并且拿到了[data]
     *
     * @param data 解析后的业务数据模型
     * @param queries 请求queries
     * @param reqHeader 请求header
     * @param respHeader 返回header
     */
    @Throws(Exception::class)
    open fun check_About_ResultValidOrThrow(
         data : AboutModel,
         respHeader : Map<String, String>,
         queries : Map<String, String>,
         reqHeader : Map<String, String>
    ) {
    
    }
    

    /**
     * 验证设备id
     * verifyTestDiD
     *  path: /api/apps/verify_testdid
     */

    fun requestVerifyTestDiD(): Chain<VerifyTestDiDParams, NetResult<VerifyTestDiDModel>> {
        // Same flow as requestAbout but for verify_testdid: no aid is added, and the query carries
        // app_id and device_id taken from queryAppid and queryDeviceid.
        val requestInfo = ReqInfoCollect("verifyTestDiD")
        stageCreate(requestInfo)
        return CnFactory.create<VerifyTestDiDParams, NetResult<VerifyTestDiDModel>> { params, flow ->
            var ret: NetResult<VerifyTestDiDModel>? = null
            try {
                // 1.构建请求
                val hostUrl = getNewHostUrl("verifyTestDiD")
                stageStartUp(requestInfo, hostUrl, "/api/apps/verify_testdid")
                // 2.验证参数
                params.paramErrMsg()?.apply {
                    throw ReqParamError("API : verifyTestDiD request param $this")
                }
                val queryParams = HashMap<String, String>()
                queryParams["app_id"] = params.queryAppid
                queryParams["device_id"] = params.queryDeviceid
                val uriBuilder = Uri.parse(hostUrl).buildUpon().path("/api/apps/verify_testdid")
                queryParams.forEach { uriBuilder.appendQueryParameter(it.key, it.value) }
                // 3.构建请求
                val bdpRequest = BdpRequest().setUrl(uriBuilder.build().toString())
                bdpRequest.setMethod("GET")
                check_VerifyTestDiD_RequestValidOrThrow(queryParams, bdpRequest.headers)
                stageRequest(requestInfo, queryParams, bdpRequest)
                // 4.请求
                val bdpResponse = doRequest("verifyTestDiD", bdpRequest)
                stageResponse(requestInfo, bdpResponse)
                // 5.返回
                ret = if (bdpResponse.isSuccessful) {
                    // 请求成功
                    val rawJson = JSONObject(bdpResponse.stringBody)
                    val errNo = rawJson.getInt("err_no")
                    if (errNo == 0) {
                        // VerifyTestDiDModel.parseModel decides what counts as a valid body; any
                        // exception it throws becomes an error result through the catch.
                        val model = VerifyTestDiDModel.parseModel(rawJson)
                        check_VerifyTestDiD_ResultValidOrThrow(model, bdpResponse.headers, queryParams, bdpRequest.headers)
                        NetResult(model, rawJson, bdpResponse.headers, ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg))
                    } else {
                        val errTips = rawJson.optString("err_tips")
                        val errInfo = createErrorInfo(errNo, errTips, null, null)
						NetResult(null, rawJson, bdpResponse.headers, errInfo)
                    }
                } else {
                    val errInfo = createNetErrorInfo(bdpResponse.code, bdpResponse.message ?: "", bdpResponse.throwable)
                    NetResult(null, null, bdpResponse.headers, errInfo)
                }
            } catch (throwable: Throwable) {
                val errInfo = this.createErrorInfo(null, null, null, throwable)
                ret = NetResult(null, null, HashMap(), errInfo)
            } finally {
                stageFinish(requestInfo, ret!!)
            }
            ret
        }.onIO().onBuilder {
            this@AbsAboutRequester.buildTask("verifyTestDiD", it)
        }
    }

    /**
     * Does nothing by default; as with the About hook, a throw here stops the request before
     * stageRequest and doRequest.
     */
    @Throws(Exception::class)
    open fun check_VerifyTestDiD_RequestValidOrThrow(
         queries : Map<String, String>,
         reqHeader : Map<String, String>
    ) {
    
    }
 
    /**
     * http返回成功，并且拿到了[data]
     *
     * @param data 解析后的业务数据模型
     * @param queries 请求queries
     * @param reqHeader 请求header
     * @param respHeader 返回header
     */
    @Throws(Exception::class)
    open fun check_VerifyTestDiD_ResultValidOrThrow(
         data : VerifyTestDiDModel,
         respHeader : Map<String, String>,
         queries : Map<String, String>,
         reqHeader : Map<String, String>
    ) {
    
    }
    
}
