/*
 * Extension properties on Plugin expose the fields of its PluginServiceConfig. Each field getter
 * reads config, which calls PluginServiceConfigFactory.createConfig, so every property access
 * builds a new config and fetches a load strategy again. Reading packageName and then
 * implClassName therefore repeats that work twice. The getters pass a null receiver with the
 * static flag set to PatchProxy.proxy.
 */
package com.welsato.parent.module.plugin.manager.config

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.service.PluginService
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.strategy.LoadStrategy

/**
 * This field is declared at file level, so all five getters below share it.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

val Plugin.packageName: String
    get() {
        val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 23692)
        if (result.isSupported) {
            return result.result as String
        }
        return config.packageName
    }

@Suppress("UNCHECKED_CAST")
val Plugin.apiClass: Class<PluginService>
    get() {
        val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 23690)
        if (result.isSupported) {
            return result.result as Class<PluginService>
        }
        return config.apiClass
    }

val Plugin.implClassName: String
    get() {
        val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 23691)
        if (result.isSupported) {
            return result.result as String
        }
        return config.implClassName
    }

val Plugin.strategy: LoadStrategy
    get() {
        val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 23693)
        if (result.isSupported) {
            return result.result as LoadStrategy
        }
        return config.strategy
    }

/**
 * The other getters reach this proxy only after their own proxy has declined.
 */
val Plugin.config: PluginServiceConfig
    get() {
        val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 23689)
        if (result.isSupported) {
            return result.result as PluginServiceConfig
        }
        return PluginServiceConfigFactory.createConfig(this)
    }
