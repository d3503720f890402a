package com.tt.miniapp

import com.bytedance.bdp.appbase.uicomponents.titlebar.AppTitleBarConfig
import org.json.JSONObject

/**
 * A mini-app's app config. Page paths are compared in their normal form: no leading slash, no
 * query and no ".html" suffix.
 */
class MiniAppConfig {
    /** The app's network timeouts in milliseconds. */
    val networkTimeout = NetworkTimeout()

    /** Domains the app config adds to the meta's, by type (none unless a config sets them). */
    var domainConfig: Map<String, List<String>?>? = null

    /** The packages to preload when a page opens, by page path (none unless a config sets them). */
    var preloadRuleMap: Map<String, PreloadRule>? = null

    /** Which package root holds each page root (none unless a config sets them). */
    var packageMappings: List<PackageMapping>? = null

    /** The pages' own configs (none unless a config sets them). */
    var appConfig: AppConfig? = null

    /** The page config that holds for every page (none unless a config sets it). */
    var effect: Effect? = null

    /** The title bar settings of every page, the config's "window" (none unless a config sets them). */
    var window: AppTitleBarConfig? = null

    class PageConfig(val renderType: String?)

    /** Page configs by normalized page path. */
    class AppConfig(val pageConfigs: Map<String, PageConfig>) {
        fun findPageConfig(path: String): PageConfig? = pageConfigs[path]
    }

    class Effect(val pageConfig: PageConfig?)

    class PreloadRule(val packageItems: List<String>?, val wifiOnly: Boolean)

    class PackageMapping(val pageRoot: String, val packageRoot: String)

    class NetworkTimeout {
        @JvmField
        var upload: Long = 60 * 1000L
    }

    companion object {
        /** The app config of a package's app-config.json: its window settings; none from a file that is no JSON. */
        @JvmStatic
        fun parse(json: String): MiniAppConfig = MiniAppConfig().apply {
            window = runCatching { JSONObject(json) }.getOrNull()?.optJSONObject("window")?.let { AppTitleBarConfig.fromJSON(it) }
        }

        @JvmStatic
        fun normalizePath(pathOrUrl: String?): String {
            var path = pathOrUrl ?: return ""
            val queryStart = path.indexOf('?')
            if (queryStart >= 0) path = path.substring(0, queryStart)
            path = path.trimStart('/')
            if (path.endsWith(".html")) path = path.removeSuffix(".html")
            return path
        }
    }
}
