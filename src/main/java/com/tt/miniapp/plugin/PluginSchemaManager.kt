package com.tt.miniapp.plugin

import android.content.Context
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

/**
 * Rewrites a schema that opens a mini-app plug-in into the schema of the app that hosts it. A
 * schema names its host app in the field "plugin_host_app_id"; the plug-in's own id stays in
 * "plugin_app_id". Any other schema is opened as it is.
 */
object PluginSchemaManager {
    fun processSchema(context: Context, schemaInfo: SchemaInfo): SchemaInfo {
        val hostAppId = schemaInfo.getCustomField("plugin_host_app_id")
        if (hostAppId.isNullOrEmpty() || hostAppId == schemaInfo.appId) {
            return schemaInfo
        }
        return SchemaInfo.Builder(schemaInfo)
            .customField("plugin_app_id", schemaInfo.appId)
            .appId(hostAppId)
            .build()
    }
}
