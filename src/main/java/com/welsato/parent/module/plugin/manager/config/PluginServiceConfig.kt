/*
 * Read-only record tying a plugin's package name and implementation class name to its service
 * interface and load strategy.
 */
package com.welsato.parent.module.plugin.manager.config

import com.welsato.common.service.PluginService
import com.welsato.parent.module.plugin.manager.strategy.LoadStrategy

class PluginServiceConfig(
    val packageName: String,
    val apiClass: Class<PluginService>,
    val implClassName: String,
    val strategy: LoadStrategy
)
