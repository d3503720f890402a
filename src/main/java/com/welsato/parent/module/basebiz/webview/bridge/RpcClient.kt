/*
 * Sends JSON GET and POST requests to a path given at call time. The init block runs when the
 * object is first used and passes RpcService's class to m.a with handlers. preHandle hands Accept
 * and Content-Type pairs, both "application/json", to modifier.b and returns true; postHandle
 * returns true, and exceptionHandle does nothing. get and post each fetch the service from m.a and
 * forward their arguments.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.l
import com.bytedance.rpc.m
import com.bytedance.rpc.a.a_2
import com.bytedance.rpc.a.b_2
import com.bytedance.rpc.annotation.f
import com.bytedance.rpc.annotation.i

import java.lang.reflect.Method

object RpcClient {
    init {
        m.a(object : b_2 {
            override fun preHandle(serviceClass: Class<*>, method: Method, params: Array<out Any>, modifier: l, operationType: String): Boolean {
                modifier.b("Accept", "application/json")
                modifier.b("Content-Type", "application/json")
                return true
            }

            override fun postHandle(serviceClass: Class<*>, method: Method, result: Any?, resultRest: ThreadLocal<*>, headers: Map<String, String>, operationType: String): Boolean {
                return true
            }

            override fun exceptionHandle(serviceClass: Class<*>, method: Method, e: RpcException, operationType: String) {
            }
        }, RpcService::class.java)
    }
    /**
     * Looked up on every call rather than stored, so it always comes from m.a.
     */
    private fun getService() = m.a(RpcService::class.java)
    fun <T> get(path: String, params: Any?, callback: a_2<T>) {
        getService().get(path, params, callback)
    }

    fun <T> post(path: String, params: Any?, callback: a_2<T>) {
        getService().post(path, params, callback)
    }
    interface RpcService {
        @f(a = "\$GET {url}")
        fun get(@i(a = "url") url: String, params: Any?, cb: a_2<*>)

        @f(a = "\$POST {url}")
        fun post(@i(a = "url") url: String, params: Any?, cb: a_2<*>)
    }
}
