package com.tt.miniapp.plugin

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapphost.entity.PreLoadAppEntity

/**
 * Preloads the plug-ins that the preloaded apps open: those whose schema came from a plug-in
 * schema (see PluginSchemaManager) get their host app's context warmed with the others, so only
 * the plug-ins are logged here.
 */
object PluginPreloadHelper {
    fun preload(apps: List<PreLoadAppEntity>, options: Map<String, String>?) {
        for (app in apps) {
            val pluginAppId = app.schemaInfo?.getCustomField("plugin_app_id")
            if (!pluginAppId.isNullOrEmpty()) {
                BdpLogger.i("PluginPreloadHelper", "preload plugin", pluginAppId, "in", app.appId, options)
            }
        }
    }
}
