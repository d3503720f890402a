/*
 * Sends form-encoded POST requests to a path given at call time. The init block runs when the
 * object is first used. It passes FormRpcService's class to m.a with handlers whose preHandle and
 * postHandle return true and whose exceptionHandle does nothing. postForm then calls the service
 * fetched from m.a.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.l
import com.bytedance.rpc.m
import com.bytedance.rpc.a.a_2
import com.bytedance.rpc.a.b_2
import com.bytedance.rpc.annotation.f
import com.bytedance.rpc.annotation.i
import com.bytedance.rpc.annotation.j
import com.bytedance.rpc.serialize.SerializeType

import java.lang.reflect.Method

object FormRpcClient {
    init {
        m.a(object : b_2 {
            override fun preHandle(serviceClass: Class<*>, method: Method, params: Array<out Any>, modifier: l, operationType: String): Boolean {
                return true
            }

            override fun postHandle(serviceClass: Class<*>, method: Method, result: Any?, resultRest: ThreadLocal<*>, headers: Map<String, String>, operationType: String): Boolean {
                return true
            }

            override fun exceptionHandle(serviceClass: Class<*>, method: Method, e: RpcException, operationType: String) {

            }
        }, FormRpcService::class.java)
    }
    /**
     * Fetched anew on every postForm call rather than cached in a field.
     */
    private fun getService() = m.a(FormRpcService::class.java)
    fun <T> postForm(path: String, params: Any?, callback: a_2<T>) {
        getService().postForm(path, params, callback)
    }
    interface FormRpcService {
        /**
         * The url parameter fills {url}, so the path passed to postForm is substituted into the
         * POST template.
         */
        @f(a = "\$POST {url}")
        @j(a = SerializeType.FORM)
        fun postForm(@i(a = "url") url: String, params: Any?, cb: a_2<*>)
    }
}
