/*
 * Answers a web view cache's requests through a Retrofit-style API built for each host. The URL is
 * split into host, relative path and query parameters, and the header map becomes a list. The call
 * then runs with false as its first argument. The result is wrapped in CachedResponse, which gives
 * the cache the response's b() value, a case-insensitive header lookup and an input stream. A
 * blank URL, a null split result or any thrown exception gives null.
 */
package com.welsato.parent.module.basebiz.webview

import android.text.TextUtils
import com.bytedance.e.b.aa
import com.bytedance.e.b.ad
import com.bytedance.e.b.af
import com.bytedance.e.b.l
import com.bytedance.e.d.g
import com.bytedance.e.w
import com.bytedance.frameworks.baselib.network.http.util.h
import com.bytedance.ttnet.utils.RetrofitUtils
import com.bytedance.ttwebview.cache.j
import com.bytedance.ttwebview.cache.m
import com.welsato.common.base.log.HLogger
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap

class CacheConnection : j {

    override fun a(method: String, url: String, headers: Map<String, String>) : m? {
        HLogger.tag("TTWebViewCache").d("cache request: $method $url, headers: ${headers.size}")

        // Blank includes whitespace-only, so " " returns null before any parsing.
        if (url.isBlank()) {
            return null
        }

        try {
            val params = HashMap<String, String>()
            // splits the url into host and relative path, filling the query parameters
            val processed = h.a(url, params)

            // When the splitter returns null, nothing is sent and the method returns null.
            if (processed != null) {
                val host = processed.first
                val path = processed.second

                val api = RetrofitUtils.a(host, ICacheApi::class.java)
                // The match is exact and case-sensitive: "GET" uses get, while "get", "HEAD" or
                // "PUT" all go through post.
                val call = if ("GET" == method) api.get(false, path, params, toHeaderList(headers)) else api.post(false, path, params, toHeaderList(headers))

                // The call runs inside the try, so a failure while executing it also ends in null.
                val resp = call.a()

                return CachedResponse(resp)
            }
        } catch (e: Exception) {

        }

        return null
    }

    /**
     * Copies each map entry into a header object in iteration order; a null map gives null rather
     * than an empty list.
     */
    private fun toHeaderList(headers: Map<String, String>?) : List<com.bytedance.e.a.b_2>? {
        if (headers == null) {
            return null
        }

        val list = ArrayList<com.bytedance.e.a.b_2>()
        for (header in headers) {
            list.add(com.bytedance.e.a.b_2(header.key, header.value))
        }
        return list
    }

    /**
     * The useCache argument is always passed as false by the caller, and the path and query map
     * come from the splitter.
     */
    interface ICacheApi {
        @com.bytedance.e.b.h
        @ad
        fun get(@com.bytedance.e.b.a_2 useCache: Boolean, @af relativeUrl: String, @aa queryParams: Map<String, String>, @l headerList: List<com.bytedance.e.a.b_2>?): com.bytedance.e.b_2<g>

        @com.bytedance.e.b.h
        @ad
        fun post(@com.bytedance.e.b.a_2 useCache: Boolean, @af relativeUrl: String, @aa queryParams: Map<String, String>, @l headerList: List<com.bytedance.e.a.b_2>?): com.bytedance.e.b_2<g>
    }

    class CachedResponse(private val response: w<g>) : m {
        override fun a(): Int = response.b()

        /**
         * Returns the first header whose name equals the argument ignoring case, so "content-type"
         * matches "Content-Type". An empty name, a missing header list or no match gives null.
         */
        override fun a(name: String): String? {
            if (TextUtils.isEmpty(name)) {
                return null
            }

            val headers = response.c()
            if (headers != null) {
                for (header in headers) {
                    if (header.a().equals(name, ignoreCase = true)) {
                        return header.b()
                    }
                }
                return null
            }
            return null
        }

        /**
         * An IOException while opening the stream is printed and turned into null, so callers must
         * handle a null stream.
         */
        override fun b(): InputStream? {
            try {
                return response.e().e_()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }

    }
}
