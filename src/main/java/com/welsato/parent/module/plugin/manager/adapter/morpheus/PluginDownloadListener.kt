/*
 * Callbacks for a single Plugin: after a download is requested, on progress as a percentage, once
 * installed, and on failure.
 */
package com.welsato.parent.module.plugin.manager.adapter.morpheus

import com.welsato.parent.module.plugin.manager.api.model.Plugin

interface PluginDownloadListener {

  fun onDownloadRequested(plugin: Plugin)

  fun onDownloadProgress(plugin: Plugin, progress: Float)

  fun onInstalled(plugin: Plugin)

  fun onFailed(plugin: Plugin)
}
