package com.tt.miniapp.util

import com.tt.miniapp.MiniAppConfig

/** Page urls of a mini-app. */
object PageUtil {
    /** The page path of a url: "/pages/a/index?x=1" gives "pages/a/index". */
    @JvmStatic
    fun toPagePath(pageUrl: String?): String = MiniAppConfig.normalizePath(pageUrl)
}
