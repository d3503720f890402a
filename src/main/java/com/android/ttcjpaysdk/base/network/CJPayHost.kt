package com.android.ttcjpaysdk.base.network

import com.android.ttcjpaysdk.base.PayConfig

/**
 * Where the SDK's back-end calls go: the local stand-in server setting (system property
 * rpc.base.url) when it is set, else the host of PayConfig's environment.
 */
object CJPayHost {
    @JvmStatic
    fun url(path: String): String =
        (System.getProperty("rpc.base.url") ?: PayConfig.getInstance().getBaseUrl()).trimEnd('/') + path
}
