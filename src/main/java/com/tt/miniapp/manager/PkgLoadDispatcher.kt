package com.tt.miniapp.manager

/**
 * Chooses the urls that a package is loaded from. No dispatch setting is served here, so a
 * package keeps the meta's urls, in their order.
 */
object PkgLoadDispatcher {
    @JvmStatic
    fun convertPaths(paths: List<String>?): List<String> = paths?.toList() ?: emptyList()
}
