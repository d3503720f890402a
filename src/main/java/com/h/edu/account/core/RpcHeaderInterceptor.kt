/*
 * Adds an SDK version header to each RPC call before it runs and returns true. The post-call and
 * error hooks do nothing.
 */
package com.h.edu.account.core

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.l
import java.lang.reflect.Method

/**
 * 所有的header的拦截器
 */
internal class RpcHeaderInterceptor : com.bytedance.rpc.a.b_2 {

    override fun preHandle(
        serviceClass: Class<*>,
        method: Method,
        parameters: Array<out Any>,
        modifier: l,
        operationType: String
    ): Boolean {
        // The version is a fixed literal, so it changes only when this line is edited.
        modifier.b("dali-account-sdk-version", "1.0.0-alpha.23")

        return true
    }

    /**
     * Returns true for any result and leaves the headers map untouched.
     */
    override fun postHandle(
        serviceClass: Class<*>,
        method: Method,
        result: Any?,
        resultReset: ThreadLocal<*>,
        headers: MutableMap<String, String>,
        operationType: String
    ) = true

    override fun exceptionHandle(
        serviceClass: Class<*>,
        method: Method,
        error: RpcException,
        operationType: String
    ) {
        // no op
    }
}
