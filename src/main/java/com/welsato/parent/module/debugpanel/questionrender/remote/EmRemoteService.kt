/*
 * Fetches question data over RPC as raw JSON strings and parses them into response objects. On
 * first use, the init block registers a handler object for EmServiceApi. Its preHandle sets the
 * base URL, its postHandle returns true, and its exceptionHandle has an empty body. getItems and
 * queryItems call the GetItem and QueryItem POST operations through getApi. They then map each
 * returned string into QuestionResponse or QuestionResponse2 with GsonUtils.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

import com.bytedance.rpc.l
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.m
import com.bytedance.rpc.annotation.RpcOperation
import com.bytedance.rpc.annotation.RpcSerializer
import com.bytedance.rpc.a.b_2
import com.bytedance.rpc.serialize.SerializeType
import com.edu.ev.latex.android.data.QuestionResponse
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.custom.GsonUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.Observable

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

object EmRemoteService {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * As an object's init block, this runs once on the first access to EmRemoteService, so the
     * registration always precedes any getApi call.
     */
    init {
        m.a(object : b_2 {
            override fun preHandle(
                p0: Class<*>,
                p1: Method,
                p2: Array<out Any>,
                modifier: l,
                p4: String
            ): Boolean {
                // Each callback asks PatchProxy first; a supported replacement's Boolean is
                // returned instead of the default path.
                val result = PatchProxy.proxy(
                    arrayOf(
                        p0,
                        p1,
                        p2,
                        modifier,
                        p4
                    ), this, changeQuickRedirect, false, 5658
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // send EmServiceApi requests to the debug host
                modifier.setBaseUrl("http://rpc-debug.example")
                return true
            }

            override fun postHandle(
                p0: Class<*>,
                p1: Method,
                p2: Any?,
                p3: ThreadLocal<*>,
                p4: MutableMap<String, String>,
                p5: String
            ): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf(
                        p0,
                        p1,
                        p2,
                        p3,
                        p4,
                        p5
                    ), this, changeQuickRedirect, false, 5659
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return true
            }

            override fun exceptionHandle(
                p0: Class<*>,
                p1: Method,
                p2: RpcException,
                p3: String
            ) {
                // Apart from the PatchProxy check the body is empty, so no handling or logging is
                // done here for the RpcException.
                if (PatchProxy.proxy(arrayOf(p0, p1, p2, p3), this, changeQuickRedirect, false, 5660).isSupported) {
                    return
                }
            }
        }, EmServiceApi::class.java)
    }

    @JvmStatic
    private fun getApi(): EmServiceApi {
        val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 5655)
        if (result.isSupported) {
            return result.result as EmServiceApi
        }
        return m.a(EmServiceApi::class.java)
    }

    fun getItems(req: GetItemReq): Observable<QuestionResponse> {
        val result = PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 5656)
        if (result.isSupported) {
            return result.result as Observable<QuestionResponse>
        }
        // The API emits the response body as a String; any exception thrown while parsing inside
        // map reaches subscribers as onError of the returned Observable.
        return getApi().getItems(req).map {
            // The lambda has its own PatchProxy check, so the parsing step can be replaced apart
            // from getItems itself.
            val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 5661)
            if (result.isSupported) {
                return@map result.result as QuestionResponse
            }
            HLogger.tag("service").e { it }
            GsonUtils.from(it, QuestionResponse::class.java)
        }
    }

    fun queryItems(req: QueryItemReq): Observable<QuestionResponse2> {
        val result = PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 5657)
        if (result.isSupported) {
            return result.result as Observable<QuestionResponse2>
        }
        // Same flow as getItems, but for QueryItem, parsed into QuestionResponse2 and without the
        // logging step.
        return getApi().queryItems(req).map {
            val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 5662)
            if (result.isSupported) {
                return@map result.result as QuestionResponse2
            }
            GsonUtils.from(it, QuestionResponse2::class.java)
        }
    }

    /**
     * Both operations send the request serialized as JSON and return the body as
     * Observable<String>, leaving the parsing to the wrappers above.
     */
    interface EmServiceApi {

        @RpcSerializer(SerializeType.JSON)
        @RpcOperation(value = "\$POST /GetItem")
        fun getItems(req: GetItemReq): Observable<String>

        @RpcSerializer(SerializeType.JSON)
        @RpcOperation(value = "\$POST /QueryItem")
        fun queryItems(req: QueryItemReq): Observable<String>
    }
}
