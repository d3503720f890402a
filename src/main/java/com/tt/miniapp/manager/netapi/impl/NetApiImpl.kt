package com.tt.miniapp.manager.netapi.impl

import android.content.Context
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.event.EventBuilder

/**
 * What the open asks of the platform about a schema: whether this framework opens it (a mini-app
 * or mini-game schema with an app id), and the report that an app is opened, with where the call
 * came from.
 */
class NetApiImpl {
    fun isSchemaSupported(context: Context, schema: String?): Boolean {
        val schemaInfo = SchemaInfo.parse(schema) ?: return false
        return schemaInfo.host != null && !schemaInfo.appId.isNullOrEmpty()
    }

    fun reportAppOpen(context: Context, schema: String?, callStack: String?) {
        EventBuilder.create("mp_app_open", null, SchemaInfo.parse(schema), null)
            .put("schema", schema ?: "")
            .put("call_stack", callStack ?: "")
            .report()
    }
}
