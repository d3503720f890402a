package com.welsato.common.service

/**
 * A service that a plugin provides. The plugin manager calls init() once the plugin is loaded,
 * on the main thread when mustInitInMainThread() says so.
 */
interface PluginService {
    fun init() {}

    fun mustInitInMainThread(): Boolean = false
}
