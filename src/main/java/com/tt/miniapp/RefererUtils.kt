package com.tt.miniapp

import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester

/**
 * The Referer that a mini-app's requests carry: the platform's address with the app's id and
 * version, so a server can tell which app sent them.
 */
object RefererUtils {
    @JvmStatic
    fun getReferer(appInfo: AppInfo): String {
        val base = System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL).trimEnd('/')
        return "$base/${appInfo.appId.orEmpty()}/${appInfo.version}/page-frame.html"
    }
}
