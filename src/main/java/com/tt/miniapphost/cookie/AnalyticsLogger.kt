package com.tt.miniapphost.cookie

import android.webkit.CookieManager
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester

/**
 * The host's cookie for the platform's address (the one the host's web views and sign-in keep in
 * the system cookie store), added to the platform's own requests; empty when there is none.
 */
object AnalyticsLogger {
    @JvmStatic
    fun getCookie(): String {
        val host = System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL)
        return CookieManager.getInstance().getCookie(host).orEmpty()
    }
}
