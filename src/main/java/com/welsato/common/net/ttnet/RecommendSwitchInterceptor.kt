/*
 * Rebuilds each outgoing request so that its URL carries the recommendation switch, then passes it
 * down the chain. The switch is read again from IRecommendSwitchGetter on every call.
 */
package com.welsato.common.net.ttnet

import android.net.Uri

import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor

/**
 * 在当前请求的链接中添加推荐开关参数
 * 依赖于[Request.newBuilder]
 */
class RecommendSwitchInterceptor(val switchGetter: IRecommendSwitchGetter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        return chain.proceed(applySwitch(request))
    }

    private fun applySwitch(request: Request): Request {
        val urlBuilder = request.newBuilder()
        val uriBuilder = Uri.parse(request.url).buildUpon()
        // The value is the text true or false, and it is appended, not replaced, so a URL that
        // already has this key gets it twice.
        uriBuilder.appendQueryParameter("CustomizedLearningContentOpen", switchGetter.isSwitchOpen().toString())
        return urlBuilder.url(uriBuilder.build().toString()).build()
    }
}
