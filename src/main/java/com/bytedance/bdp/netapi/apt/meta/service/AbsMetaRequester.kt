/*
 * Runs the meta GET request in a task built from MetaParams and delivers one NetResult to the
 * callback. requestMeta records progress through the stage hooks in this order: create, startup,
 * request, response, finish. The URL is built from the host and path, each defaulted when null,
 * plus the queries, and headers and fixed timeouts go on a BdpRequest. Subclasses can override the
 * two check hooks to reject the request before it is sent or the parsed body afterwards. Any
 * exception, including one thrown by those hooks, becomes an error result.
 */
package com.bytedance.bdp.netapi.apt.meta.service

import android.net.Uri
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.ReqInfoCollect
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest
import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse
import org.json.JSONObject

open class AbsMetaRequester: AbsNetRequester() {
    /**
     * Meta Request Function
     */
    fun requestMeta(params: MetaParams, callback: RequestCallback<JSONObject>) {
        val tag = "meta"
        val infoCollect = ReqInfoCollect(tag)
        // Called before the task is started; every later stage runs inside the runnable.
        stageCreate(infoCollect)
        buildTask(tag, BdpTask.Builder()).runnable {
            val errorInfo: ErrorInfo
            var reqResult: NetResult<JSONObject>? = null
            try {
                val hostUrl: String = params.hostUrl?: getHostUrl(tag)
                val pathUrl: String = params.path?: "/api/apps/v3/meta"
                stageStartUp(infoCollect, hostUrl, pathUrl)
                // Any non-null message aborts before the URL is built, and the catch turns the
                // ReqParamError into an error result.
                params.paramErrMsg()?.let {
                    throw ReqParamError("API : meta request param $it")
                }

                /**
                 * 3. 编码参数拼接最终的reqUrl
                 */
                val tempQueries : HashMap<String, String> = HashMap()
                if (params.queries != null) {
                    // Copied into tempQueries so that the URL, stageRequest and both check hooks
                    // all see the same map.
                    tempQueries += params.queries!!
                }
                // path() replaces any path already in hostUrl, and query order follows HashMap
                // iteration, not the caller's map order.
                val builder = Uri.parse(hostUrl).buildUpon().path(pathUrl)
                for (entry in tempQueries) {
                    builder.appendQueryParameter(entry.key, entry.value)
                }
                val reqUrl = builder.build().toString()
                /**
                 * 4. 请求请求
                 */
                val reqBuilder = BdpRequest().setUrl(reqUrl)
                reqBuilder.method = "GET"

                if (params.headers != null) {
                    for (entry in params.headers!!) {
                        reqBuilder.addHeader(entry.key, entry.value)
                    }
                }

                // 配置 Timeout
                reqBuilder.connectTimeOut = 6_000
                reqBuilder.writeTimeOut = 6_000
                reqBuilder.readTimeOut = 6_000

                val request = reqBuilder

                /**
                 * 5. 检测传参和最终请求内容
                 */
                check_Meta_RequestValidOrThrow(tempQueries, request.getHeaders())
                /**
                 * 6. 保存请求信息
                 */
                stageRequest(infoCollect, tempQueries, request)
                /**
                 * 7. 执行请求
                 */
                val bdpResponse = doRequest(tag, request)

                /**
                 * 8. 请求结果预处理
                 */
                stageResponse(infoCollect, bdpResponse)

                if (bdpResponse.isSuccessful) {
                    /**
                     * 9. 处理返回body格式
                     */
                    val resultReturn = JSONObject(bdpResponse.stringBody)
                    // A non-JSON body (the JSONObject constructor throws) or a throw from this
                    // hook discards the successful response, and the catch turns it into an error
                    // result.
                    check_Meta_ResultValidOrThrow(resultReturn, bdpResponse.headers, tempQueries, request.getHeaders())
                    errorInfo = ErrorInfo(DefLocalErrorCode.success.code, DefLocalErrorCode.success.msg)
                    reqResult = NetResult(resultReturn, resultReturn, bdpResponse.headers , errorInfo)
                } else {
                    // HTTP failures keep the response headers, and a null message becomes an empty
                    // string.
                    errorInfo = createNetErrorInfo(bdpResponse.code, bdpResponse.message ?: "", bdpResponse.throwable)
                    reqResult = NetResult<JSONObject>(null, null, bdpResponse.headers, errorInfo)
                }
            } catch (t: Throwable) {
                val error = createErrorInfo(null, null, null, t)
                // An exception carries no response, so the headers are an empty map.
                reqResult = NetResult<JSONObject>(null, null, HashMap<String, String>(), error)
            } finally {
                // The try branches and the catch each assign reqResult before this runs, and
                // stageFinish sees it before the callback does.
                stageFinish(infoCollect, reqResult!!)
                callback.onResult(reqResult)
            }
        }.start()
    }


    /*
     *Method meta will call this function when inited.
     *You can make some extra check for it such as queryMap and headerMap.
     */
    @Throws(Exception::class)
    protected open fun check_Meta_RequestValidOrThrow(queries: Map<String, String>, reqHeader: Map<String, String>) {
    }

    /*
     * Method meta will call this function when response and parsed.
     * You can make some extra check of it such as dataMap and headerMap.
     */
    @Throws(Exception::class)
    protected open fun check_Meta_ResultValidOrThrow(data: JSONObject, respHeader: Map<String, String>, queries: Map<String, String>, reqHeader: Map<String, String>) {
    }

}
