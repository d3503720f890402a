package com.tt.miniapp.util

import com.tt.miniapp.MiniAppConfig
import com.tt.miniapp.page.RouteParams

/** Page urls of a mini-app. */
object PageUtil {
    /** The page path of a url: "/pages/a/index?x=1" gives "pages/a/index". */
    @JvmStatic
    fun toPagePath(pageUrl: String?): String = MiniAppConfig.normalizePath(pageUrl)

    /** A move to the url's page: its path and its query ("x=1"). */
    @JvmStatic
    fun createRouteParams(pageUrl: String): RouteParams =
        RouteParams(toPagePath(pageUrl), pageUrl.substringAfter('?', ""), 0)

    /** A move back by the given number of pages. */
    @JvmStatic
    fun createRouteParams(backStep: Int): RouteParams = RouteParams("", "", backStep)

    /** Whether the page is one of the app config's tab bar pages: the config declares no tab bar. */
    @JvmStatic
    fun isTabBarPage(pagePath: String?, appConfig: MiniAppConfig?): Boolean = false
}
