package com.tt.miniapp.net

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The mini-app's OkHttp client, shared by its requests; and which addresses count as the
 * platform's own (the host's base address), the only ones that get the host's cookie.
 */
class NetBus(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    val okHttpClient: OkHttpClient
        get() = sharedClient

    companion object {
        private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

        private val sharedDebugClient: OkHttpClient by lazy { OkHttpClient() }

        /** The client for the debugging tools' requests. */
        @JvmStatic
        fun getDebugClient(): OkHttpClient = sharedDebugClient

        /** True when the address is on the platform's host (scheme, host and port alike). */
        @JvmStatic
        fun isWhiteUrl(url: String?): Boolean {
            val target = url?.let { HttpUrl.parse(it) } ?: return false
            val host = HttpUrl.parse(System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL))
                ?: return false
            return target.scheme() == host.scheme() && target.host() == host.host() && target.port() == host.port()
        }
    }
}
