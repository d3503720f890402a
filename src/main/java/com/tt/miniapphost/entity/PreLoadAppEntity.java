package com.tt.miniapphost.entity;

import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

/**
 * A mini-app to preload: its schema, its tech type (which app module preloads it) and the
 * priority its package is downloaded with.
 */
public class PreLoadAppEntity {
    private final SchemaInfo schemaInfo;
    private final int appType;
    private final int originDownloadPriority;

    /**
     * An app given by id alone gets the schema of the current version of that app.
     */
    public PreLoadAppEntity(String appId, int appType, int downloadPriority) {
        this.schemaInfo = new SchemaInfo.Builder().appId(appId).build();
        this.appType = appType;
        this.originDownloadPriority = downloadPriority;
    }

    public PreLoadAppEntity(String schema, int downloadPriority) {
        this.schemaInfo = SchemaInfo.parse(schema);
        this.appType = schemaInfo == null ? 0 : schemaInfo.getTechType();
        this.originDownloadPriority = downloadPriority;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public String getAppId() {
        return schemaInfo == null ? null : schemaInfo.getAppId();
    }

    public int getAppType() {
        return appType;
    }

    public int getOriginDownloadPriority() {
        return originDownloadPriority;
    }

    @Override
    public String toString() {
        return "PreLoadAppEntity{schema=" + (schemaInfo == null ? null : schemaInfo.toSchema())
                + ", appType=" + appType + ", priority=" + originDownloadPriority + "}";
    }
}
