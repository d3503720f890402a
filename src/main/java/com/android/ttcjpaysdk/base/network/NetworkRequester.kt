package com.android.ttcjpaysdk.base.network

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The SDK's HTTP client. Requests are sent on OkHttp's threads; callbacks run there too.
 */
object NetworkRequester {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches url and hands its body to callback as a stream; with isGet false the request is a
     * POST with an empty form.
     */
    @JvmStatic
    fun request(url: String, callback: NetworkCallback?, isGet: Boolean): NetworkRequest {
        val builder = Request.Builder().url(url)
        if (!isGet) builder.post(FormBody.Builder().build())
        val call = client.newCall(builder.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback?.onFailure()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) callback?.onSuccess(it.body()?.byteStream()) else callback?.onFailure()
                }
            }
        })
        return NetworkRequest(call)
    }

    /**
     * Posts params as a form to url and hands the body text to callback on the main thread, or
     * the failure's code and message.
     */
    @JvmStatic
    fun post(url: String, params: Map<String, String>?, callback: NetworkCallback2<String>?): NetworkRequest {
        val form = FormBody.Builder()
        params?.forEach { (key, value) -> form.add(key, value) }
        val call = client.newCall(Request.Builder().url(url).post(form.build()).build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback?.onFailure("-9999", e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body()?.string()
                    mainHandler.post {
                        if (it.isSuccessful && body != null) callback?.onSuccess(body)
                        else callback?.onFailure(it.code().toString(), it.message())
                    }
                }
            }
        })
        return NetworkRequest(call)
    }
}
