/*
 * Hides the plugin download backend from callers, who set one listener, defer work until the
 * plugin config is fetched, check installation and request downloads.
 */
package com.welsato.parent.module.plugin.manager.adapter.morpheus

import com.welsato.parent.module.plugin.manager.api.model.Plugin

interface PluginDownloader {

  fun setListener(listener: PluginDownloadListener)

  fun whenPluginsReady(block: () -> Any)

  fun isPluginInstalled(plugin: Plugin): Boolean

  fun downloadSelfControlledPlugin(plugin: Plugin)

  fun downloadAndInstallImmediately(plugin: Plugin)

  fun downloadAutomaticPlugins()

  fun resumeDownloads()
}
