package com.tt.miniapphost.util

import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.launch.MiniAppLaunchConfig

/**
 * The launch config that a schema asks for: its "launch_config" field, whose
 * "normal_height_split_rate" (a rate below 1, such as "0.6") opens the app floating at that part
 * of the screen's height. Null when the schema asks for none or the field does not parse.
 */
object MiniAppLaunchConfigResolver {
    @JvmStatic
    fun resolve(schemaInfo: SchemaInfo): MiniAppLaunchConfig? {
        val field = schemaInfo.getJsonObjectCustomField("launch_config") ?: return null
        val rate = field.optString("normal_height_split_rate").toFloatOrNull() ?: return null
        return MiniAppLaunchConfig().apply {
            setContainerViewInitHeightRate(rate)
        }
    }
}
