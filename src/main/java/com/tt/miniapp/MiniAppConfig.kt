package com.tt.miniapp

/**
 * A mini-app's app config. Page paths are compared in their normal form: no leading slash, no
 * query and no ".html" suffix.
 */
class MiniAppConfig {
    /** The app's network timeouts in milliseconds. */
    val networkTimeout = NetworkTimeout()

    /** Domains the app config adds to the meta's, by type (none unless a config sets them). */
    var domainConfig: Map<String, List<String>?>? = null

    class NetworkTimeout {
        @JvmField
        var upload: Long = 60 * 1000L
    }

    companion object {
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
