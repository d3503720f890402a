/*
 * Sends a GET to /api/apps/im/url/generate and wraps every outcome, good or bad, in a NetResult
 * carrying GenerateUrlModel, handed out through a Chain. requestGenerateUrl reports its progress
 * to one ReqInfoCollect per call, in the order stageCreate, stageStartUp, stageRequest,
 * stageResponse, stageFinish. Subclasses supply the uid through getUidParam and may override the
 * two check hooks, which reject a request or a parsed result by throwing. Any throw inside the
 * request body is caught and becomes an error result instead of leaving the chain.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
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
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import org.json.JSONObject

/**
 * 小程序、小游戏的客服，Requester 基类
 * CS: Customer Service
 */
abstract class AbsCustomerServiceRequester constructor(
        val appContext: BdpAppContext
) : AbsNetRequester(appContext) {
    /**
     * 获取当前业务的唯一id。由子类提供
     */
    @Throws(Exception::class)
    abstract protected fun getUidParam(): String

    /**
     * * 请求 generateUrl
     */
    fun requestGenerateUrl(): Chain<Any, NetResult<GenerateUrlModel>> {
        /**
         * 网络请求的信息收集对象，生命周期为当次调用
         * 1. 用于存放一些请求生命周期可能用到的信息与对象
         * 2. 用于调试信息与异常捕获信息的收集
         */
        val collect = ReqInfoCollect("generateUrl")

        // stageCreate runs as soon as requestGenerateUrl is called, before the chain runs; the
        // later stages run inside the chain block and share this same collect.
        stageCreate(collect)

        // The block ignores its input value, and onIO moves its work onto an IO thread.
        return CnFactory.create<Any, NetResult<GenerateUrlModel>> { _: Any, flow: Flow<NetResult<GenerateUrlModel>> ->
                var result: NetResult<GenerateUrlModel>? = null

                // The outer try/finally hands stageFinish whichever result the inner try produced,
                // success or caught error.
                try {
                    // The inner catch turns any Throwable into a NetResult, so result gets an
                    // error value instead of an exception escaping.
                    result = try {
                        // The host is resolved under the key "generateUrl", the same key later
                        // passed to doRequest and buildTask.
                        val useHostUrl = getNewHostUrl("generateUrl")

                        // Url 环境准备完成
                        stageStartUp(collect, useHostUrl, "/api/apps/im/url/generate")

                        // Response
                        val response: BdpResponse

                        // Request

                        // 1. 请求参数K-V集合
                        val queries = HashMap<String, String>()
                        queries["aid"] = getAidParam()
                        queries["appid"] = getAppIdParam()
                        // uid is the only parameter checked for emptiness here; ReqParamError is
                        // caught below and becomes an error result, so no request is sent.
                        getUidParam().let {
                            if (it.isNotEmpty()) {
                                queries["uid"] = it
                            } else {
                                throw ReqParamError("uid is empty!")
                            }
                        }
                        queries["os"] = getOSTypeParam()

                        // Request
                        // 2. Url构建器
                        val uriBuilder = Uri
                                .parse(useHostUrl)
                                .buildUpon()
                                .path("/api/apps/im/url/generate")

                        // 3. 添加Query参数
                        for ((key, value) in queries) {
                            // appendQueryParameter encodes each value; the order of parameters
                            // follows HashMap iteration and is not fixed.
                            uriBuilder.appendQueryParameter(key, value)
                        }

                        // 4. 最终构建完成的Url
                        val url = uriBuilder.build().toString()

                        // 5. 构造Request对象
                        val request = BdpRequest().setUrl(url).apply {
                            method = "GET"
                        }

                        // 6. Request 构建完毕
                        check_GenerateUrl_RequestValidOrThrow(queries, request.headers)
                        // The request hook runs before stageRequest and doRequest, so an override
                        // that throws stops the call before any network traffic.
                        stageRequest(collect, queries, request)

                        // 7. 发起请求
                        response = doRequest("generateUrl", request)

                        // 8. Response 数据已收到
                        stageResponse(collect, response)

                        // isSuccessful only covers the transport and HTTP level; a successful
                        // response can still report a business error in err_no.
                        if (response.isSuccessful) {
                            // 网络请求成功，返回的数据应该是合法的Json数据
                            val rawData = JSONObject(response.stringBody)
                            // getInt throws if err_no is missing or not numeric; that
                            // JSONException is caught and reported as a local error result.
                            val errNo = rawData.getInt("err_no")
                            // err_no 0 leads to model parsing, while err_no 1001, for example,
                            // produces an error result built from err_tips.
                            if (errNo == 0) {
                                // 成功
                                val data = GenerateUrlModel.parseModel(rawData)
                                // The result hook runs after parsing; if it throws, the parsed
                                // data is dropped and the catch produces an error result.
                                check_GenerateUrl_ResultValidOrThrow(data, response.headers, queries, request.headers)
                                // 数据解析完成
                                NetResult<GenerateUrlModel>(
                                        data,
                                        rawData,
                                        response.headers,
                                        ErrorInfo(
                                                DefLocalErrorCode.success.code,
                                                DefLocalErrorCode.success.msg
                                        )
                                )
                            } else {
                                // errNo 转化为错误信息数据对象
                                val errTips = rawData.optString("err_tips")
                                val errorInfo = createErrorInfo(errNo, errTips, null, null)
                                // A business error keeps rawData and the response headers, so
                                // callers can still inspect the server payload.
                                NetResult<GenerateUrlModel>(null, rawData, response.headers, errorInfo)
                            }
                        } else {
                            // 网络请求失败
                            val errorInfo = createNetErrorInfo(response.code, response.message ?: "", response.throwable)
                            // There is no body to parse on a network failure; a null message is
                            // passed on as an empty string.
                            NetResult<GenerateUrlModel>(null, null, response.headers, errorInfo)
                        }

                    } catch (e: Throwable) {
                        // 异常转化为错误信息数据对象
                        val errorInfo = createErrorInfo(null, null, null, e)
                        // An empty header map is used because a caught exception leaves no
                        // response headers to report.
                        NetResult<GenerateUrlModel>(null, null, HashMap(), errorInfo)
                    }
                } finally {
                    stageFinish(collect, result!!)
                }

                // Returns the same result object that stageFinish received.
                result!!
            }.onIO()
            .onBuilder {
                // The chain is bound to appContext's lifecycle via lifecycleOnlyDestroy, which
                // needs appContext to implement LifecycleOwner.
                it.lifecycleOnlyDestroy(appContext as LifecycleOwner)
                // The task is registered under "generateUrl", matching the host lookup and the
                // request name used above.
                buildTask("generateUrl", it)
            }
    }

    /**
     * 请求 @GET /api/apps/im/url/generate 的[response]数据有效检测。
     * 若业务有需要检测的异常场景，可以覆写这个方法，但一定要[throw]异常
     */
    @Suppress("UNUSED_PARAMETER")
    @Throws(Exception::class)
    protected open fun check_GenerateUrl_ResultValidOrThrow(data: GenerateUrlModel, respHeader: Map<String, String>,
                                                            queries: Map<String, String>,
                                                            reqHeader: Map<String, String>) {

    }

    /**
     * 请求 @GET /api/apps/im/url/generate 的[Request]数据有效检测。
     * 若业务有需要检测的异常场景，可以覆写这个方法，但一定要[throw]异常
     */
    @Suppress("UNUSED_PARAMETER")
    @Throws(Exception::class)
    protected open fun check_GenerateUrl_RequestValidOrThrow(queries: Map<String, String>,
                                                             reqHeader: Map<String, String>) {

    }


}
