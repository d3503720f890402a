/*
 * Adapts a TTNet Retrofit call to the downloader network interface. It builds headers, splits the
 * URL, runs the download call synchronously and wraps the response in an anonymous object that
 * exposes the body stream, headers, status code, cancellation and remote IP. Timing data from the
 * call's HttpRequestInfo is gathered only when the wrapper's JSON method is called. That data can
 * be reported as SLA through ApmAgent and merged into the caller's JSON. Any failure before a
 * response body exists yields null rather than an exception.
 */
package com.welsato.common.download

import android.text.TextUtils
import android.util.Pair
import com.bytedance.apm.ApmAgent
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.IMetricsCollect
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.http.HttpRequestInfo
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.android.socialbase.downloader.network.a_2
import com.ss.android.socialbase.downloader.network.i
import com.ss.android.socialbase.downloader.network.j
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * 基于 TTNet 的下载网络实现
 */
class TTNetDownloader : j {
    override fun a(maxLength: Int, url: String?, list: List<HttpHeader>?): i? {

        // A null or empty URL returns null before any network work; every later early exit also
        // returns null.
        if (url.isNullOrEmpty()) return null
        val headers = ArrayList<Header>()
        val ua = NetworkParams.getUserAgent()
        // Header order: the user agent first, then the caller's headers, then Accept-Encoding
        // identity, which asks the server to send the body without content coding.
        headers.add(Header("User-Agent", ua))
        if (list != null) {
            for (header in list) {
                headers.add(Header(header.name, header.value))
            }
        }
        headers.add(Header("Accept-Encoding", "identity"))
        val params = LinkedHashMap<String, String>()
        // The pair's first part becomes the service base URL, and the second becomes the path
        // passed to downloadFile along with the params map given to parseUrl.
        val pair: Pair<String, String> = UrlUtils.parseUrl(url, params)
        val baseUrl = pair.first
        val api = pair.second

        // requestStart and requestEnd bracket only the synchronous execute, and their difference
        // is the duration given to monitorSLA; for example, 1000 and 1250 give 250 ms.
        val requestStart = System.currentTimeMillis()
        val networkApi = RetrofitUtils.createSsService<INetworkApi>(baseUrl, INetworkApi::class.java) ?: return null
        val call: Call<TypedInput>? = networkApi.downloadFile(
            false,
            maxLength,
            api,
            params,
            headers,
            null
        )
        var response: SsResponse<TypedInput>? = null
        try {
            // A thrown exception is printed and leaves response null, which makes this method
            // return null below.
            response = call?.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val requestEnd = System.currentTimeMillis()

        if (response == null) return null
        val ip: String = getRemoteIp(response)
        val typedInput = response.body() ?: return null
        val inputStream = typedInput.`in`()
        // The wrapper captures these final copies, so its methods read this response and call
        // after this method has returned.
        val finalResponse = response
        val finalCall = call
        return object : a_2() {
            /**
             * Every call returns the same stream, which was taken from the body once above.
             */
            override fun a(): InputStream {
                return inputStream
            }

            override fun a(name: String): String? {
                // Header lookup ignores case and returns the first match, or null.
                return findHeaderValue(finalResponse.headers(), name)
            }

            override fun b(): Int {
                return finalResponse.code()
            }

            /**
             * This cancels unconditionally, while d below checks isCanceled first and swallows any
             * throwable from cancel.
             */
            override fun c() {
                finalCall?.cancel()
            }

            override fun d() {
                try {
                    if (finalCall != null && !finalCall.isCanceled) {
                        finalCall.cancel()
                    }
                } catch (throwable: Throwable) {
                }
            }

            override fun e(): String {
                return ip
            }

            // 收集请求耗时信息，按需上报 SLA 并写入传入的 json
            override fun a(json: JSONObject?, reportSla: Boolean) {
                // Nothing is collected when there is neither a JSON object to fill nor an SLA
                // report to send.
                if (json == null && !reportSla) {
                    return
                }
                try {
                    if (finalCall is IMetricsCollect) {
                        (finalCall as IMetricsCollect).doCollect()
                        val ssResponse = finalResponse as SsResponse<*>
                        val ttNetResponse = ssResponse.raw()
                        val httpRequestInfo: Any? = ttNetResponse.extraInfo
                        if (httpRequestInfo is HttpRequestInfo) {
                            val params = JSONObject()
                            fillTimings(httpRequestInfo, params)
                            if (reportSla) {
                                ApmAgent.monitorSLA(
                                    requestEnd - requestStart,
                                    requestStart,
                                    url,
                                    ip,
                                    null,
                                    ssResponse.code(),
                                    params
                                )
                            }
                            if (json != null) {
                                // Every collected key is copied into the caller's JSON and
                                // overwrites any existing entry with the same name.
                                val it = params.keys()
                                while (it.hasNext()) {
                                    val key = it.next()
                                    val value = params[key]
                                    json.put(key, value)
                                }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    (t as java.lang.Throwable).printStackTrace()
                }
            }
        }
    }

    /**
     * Null headers or an empty name give null; matching ignores case, so "content-length" finds
     * "Content-Length".
     */
    fun findHeaderValue(headers: List<Header>?, name: String): String? {
        if (headers != null && !TextUtils.isEmpty(name)) {
            for (header in headers) {
                if (name.equals(header.name, ignoreCase = true)) {
                    return header.value
                }
            }
        }
        return null
    }

    private fun getRemoteIp(response: SsResponse<TypedInput>): String {

        try {
            val ttNetResponse = response.raw()
            val httpRequestInfo = ttNetResponse.extraInfo
            if (httpRequestInfo is HttpRequestInfo) {
                val hostIp: String? = httpRequestInfo.remoteIp
                if (!hostIp.isNullOrEmpty()) {
                    // 去掉末尾的端口号
                    val index = hostIp.lastIndexOf(":")
                    return if (index >= 0 && index <= hostIp.length) {
                        hostIp.substring(0, index)
                    } else {
                        hostIp
                    }
                }
            }
        } catch (t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
        }

        // An empty string is returned when the raw response has no HttpRequestInfo, the remote IP
        // is empty, or reading it threw.
        return ""
    }

    private fun fillTimings(requestInfo: HttpRequestInfo?, timings: JSONObject?) {

        // A null info or a null target leaves the target unchanged.
        if (requestInfo == null || timings == null) return

        try {
            timings.put("requestStart", requestInfo.requestStart)
            timings.put("responseBack", requestInfo.responseBack)
            timings.put("completeReadResponse", requestInfo.completeReadResponse)
            timings.put("requestEnd", requestInfo.requestEnd)
            timings.put("recycleCount", requestInfo.recycleCount)
            // The detailed timing_ keys and request_log are written only when httpClientType is 0;
            // the five keys above are written for any type.
            if (requestInfo.httpClientType == 0) {
                timings.put("timing_dns", requestInfo.dnsTime)
                timings.put("timing_connect", requestInfo.connectTime)
                timings.put("timing_ssl", requestInfo.sslTime)
                timings.put("timing_send", requestInfo.sendTime)
                timings.put("timing_waiting", requestInfo.ttfbMs)
                timings.put("timing_receive", requestInfo.receiveTime)
                timings.put("timing_total", requestInfo.totalTime)
                timings.put("timing_isSocketReused", requestInfo.isSocketReused)
                timings.put("timing_totalSendBytes", requestInfo.sentByteCount)
                timings.put("timing_totalReceivedBytes", requestInfo.receivedByteCount)
                timings.put("timing_remoteIP", requestInfo.remoteIp)
                timings.put("request_log", requestInfo.requestLog)
            }
            // req_info is added only when extraInfo is non-null, and trace_cache is always written
            // as an empty string.
            if (requestInfo.extraInfo != null) {
                timings.put("req_info", requestInfo.extraInfo)
            }
            timings.put("trace_cache", "")
            timings.put("download", requestInfo.downloadFile)
        } catch (e: JSONException) {
            // A JSONException stops filling at the failing key, and the keys already put stay in
            // place.
            e.printStackTrace()
        }
    }

    companion object
}
