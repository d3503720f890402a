package com.bytedance.bdp.bdpplatform.event;

import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

/**
 * The platform's open events: the schema that was handed in, and a plug-in's load steps.
 */
public final class BdpPlatformEventHelper {
    private BdpPlatformEventHelper() {
    }

    /**
     * The schema handed to Bdp.open, and whether it parsed.
     */
    public static void mpSchemaAssess(SchemaInfo schemaInfo, String schema) {
        BdpPlatformEvent.builder("mp_schema_assess", schemaInfo)
                .kv("schema_string", schema)
                .kv("result_type", schemaInfo != null ? "success" : "fail")
                .flush();
    }

    /**
     * A plug-in load step ("start", "success", "fail"), with its duration once it ended.
     */
    public static void mpPluginLoad(SchemaInfo schemaInfo, String resultType, Long duration) {
        BdpPlatformEvent.builder("mp_plugin_load", schemaInfo)
                .kv("result_type", resultType)
                .kv("duration", duration)
                .flush();
    }
}
