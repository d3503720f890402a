/*
 * Rewrites outgoing requests for a test or staging environment chosen process-wide, from an env
 * bitmask plus room and header strings kept in ProcessProperties. intercept reads that state once
 * per request and, for hosts outside unsupportHost, passes it to applyEvn. applyEvn may splice
 * "-room" into the first host label, add X-TT-ENV with the header string, and add one flag header
 * for bit 1, 2 or 4. Each method first lets PatchProxy answer the call, and a single shared
 * instance is reached through inst.
 */
package com.welsato.common.net.ttnet

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.client.Request
import com.bytedance.retrofit2.intercept.Interceptor
import com.welsato.common.process.tools.ProcessProperties

class BoeInterceptor private constructor() : Interceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        var env = 0
        /**
         * Read and written through ProcessProperties' secondary value rather than a field here; a
         * non-empty value is sent as the X-TT-ENV header.
         */
        var envHeader: String
            get() {
                val result: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2277)
                return if (result.isSupported) {
                    result.result as String
                } else ProcessProperties.getSecondaryValue()
            }
            set(envHeader) {
                if (!PatchProxy.proxy(arrayOf<Any?>(envHeader), this, changeQuickRedirect, false, 2278).isSupported) {
                    ProcessProperties.setSecondaryValue(envHeader)
                }
            }
        /**
         * Stored as ProcessProperties' primary value; a non-empty room is spliced into the request
         * host by applyEvn.
         */
        var envRoom: String
            get() {
                val result: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2279)
                return if (result.isSupported) {
                    result.result as String
                } else ProcessProperties.getPrimaryValue()
            }
            set(envRoom) {
                if (!PatchProxy.proxy(arrayOf<Any?>(envRoom), this, changeQuickRedirect, false, 2274).isSupported) {
                    ProcessProperties.setPrimaryValue(envRoom)
                }
            }

        /**
         * Built on the first read of inst; lazy's default mode synchronizes creation, so
         * concurrent first reads share one instance.
         */
        private val instDelegate: Lazy<BoeInterceptor> = lazy {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2272)
            if (result.isSupported) {
                result.result as BoeInterceptor
            } else BoeInterceptor()
        }
        val inst: BoeInterceptor
            get() {
                val result: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2275)
                return if (result.isSupported) {
                    result.result as BoeInterceptor
                } else instDelegate.value
            }

        /**
         * Hosts are matched exactly; requests to any of them are sent unmodified even when an
         * environment is active.
         */
        private val unsupportHost: Array<String> = arrayOf(
            "vas.appsite.example",
            "p1.appsite.example",
            "p3.appsite.example",
            "p6.appsite.example",
            "p9.appsite.example",
            "applog.appsite.example",
            "setting.appsite.example",
            "monitor.appsite.example",
            "p1.appsite-cn.example",
            "p3.appsite-cn.example",
            "p6.appsite-cn.example",
            "p9.appsite-cn.example",
            "applog.appsite-cn.example",
            "monitor.appsite-cn.example",
            "data.corpnet.example",
            "security.sdkhost.example",
            "p-app-sign.internal-org.example",
            "p-app-sign.corpnet.example",
            "p-app.internal-org.example",
            "p-app.corpnet.example",
            "p1.appsite-cn.example",
            "p1.appsite.example",
            "p3-sign.appsite.example",
            "p3.appsite-cn.example",
            "p3.appsite.example",
            "p6-sign.appsite.example",
            "p6.appsite-cn.example",
            "p6.appsite.example",
            "p9-sign.appsite.example",
            "p9.appsite-cn.example",
            "p9.appsite.example"
        )

        fun updateEnv(env: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(env), this, changeQuickRedirect, false, 2273).isSupported) {
                return
            }
            this.env = env
        }

        fun hasEnv(whichEnv: Int): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(whichEnv), this, changeQuickRedirect, false, 2276)
            return if (result.isSupported) {
                result.result as Boolean
            } else hasEnv(env, whichEnv)
        }

        /**
         * Parsed as whichEnv == (envNow and whichEnv), since infix and binds tighter than ==, so
         * it is true when every bit of whichEnv is set in envNow. With envNow 5, whichEnv 4 gives
         * 4 == 4, true, and whichEnv 2 gives 0, false; whichEnv 0 is always true.
         */
        fun hasEnv(envNow: Int, whichEnv: Int): Boolean {
            return whichEnv == envNow and whichEnv
        }
    }

    /**
     * Depends only on the companion's env, so every reference gives the same answer.
     */
    val isBoe: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2281)
            return if (result.isSupported) {
                result.result as Boolean
            } else hasEnv(1)
        }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        var result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(chain), this, changeQuickRedirect, false, 2282)
        if (result.isSupported) {
            return result.result as SsResponse<*>
        }
        var request = chain.request()
        val boe = hasEnv(1)
        val ppe = hasEnv(2)
        val traffic = hasEnv(4)
        val room = envRoom
        val header = envHeader
        // A request is rewritten only when at least one bit or string is active.
        if (boe || ppe || traffic || room.length > 0 || header.length > 0) {
            val uri = Uri.parse(request.url)
            try {
                // uri.host may be null, which contains() reports as absent. If applyEvn throws,
                // the exception is swallowed and the unmodified request proceeds.
                if (!unsupportHost.contains(uri.host)) {
                    request = applyEvn(request, boe, ppe, traffic, header, room)
                }
            } catch (e: Exception) {
            }
        }
        return chain.proceed(request)
    }

    private fun applyEvn(
        request: Request,
        boe: Boolean,
        ppe: Boolean,
        traffic: Boolean,
        header: String?,
        room: String?
    ): Request {
        // The three booleans are passed to PatchProxy as bytes 1 or 0.
        val result: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf<Any?>(
                    request,
                    (if (boe) 1 else 0).toByte(),
                    (if (ppe) 1 else 0).toByte(),
                    (if (traffic) 1 else 0).toByte(),
                    header,
                    room
                ), this, changeQuickRedirect, false, 2280
            )
        if (result.isSupported) {
            return result.result as Request
        }
        val requestBuilder = request.newBuilder()
        val headers = mutableListOf<Header>()
        // Existing headers are copied first so the additions are appended to them when the
        // builder's header list is replaced at the end.
        headers.addAll(request.headers)
        if (room!!.length > 0) {
            val url = request.url?.toString()
            val host = 3 + url!!.indexOf("://")
            val tld: Int = url.indexOf('.', host + 1)
            var dash = url.indexOf('-', host + 1)
            if (dash < 1 || tld < dash) {
                dash = tld
            }
            // With no dot after the host start, tld is -1 and the URL is left as it is.
            if (host >= 1 && tld > host) {
                val newUrl = StringBuilder(url.substring(0, host))
                    .append(url.subSequence(host, dash)).append("-").append(room)
                    .append(url.substring(tld))
                    .toString()
                requestBuilder.url(newUrl)
            }
        }
        if (header!!.length > 0) {
            headers.add(Header("X-TT-ENV", header))
        }
        when {
            boe -> {
                headers.add(Header("X-Use-Boe", "1"))
            }
            ppe -> {
                headers.add(Header("X-USE-PPE", "1"))
            }
            traffic -> {
                headers.add(Header("X-TT-ENV", "canary"))
            }
        }
        // The builder's headers become the copied originals plus any additions, while the URL is
        // whatever was set above.
        return requestBuilder.headers(headers).build()
    }
}
