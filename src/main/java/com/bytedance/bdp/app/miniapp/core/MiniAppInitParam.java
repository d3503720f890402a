/*
 * Carries what a mini app start needs: where the start was triggered from, plus start-up
 * parameters and schema info. The one-argument constructor leaves the latter two null, so their
 * getters can return null.
 */
package com.bytedance.bdp.app.miniapp.core;

import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

public class MiniAppInitParam {
    public String mTriggerFrom;
    public BdpStartUpParam mStartUpParam;
    public SchemaInfo mSchemaInfo;

    public MiniAppInitParam(String triggerFrom) {
        mTriggerFrom = triggerFrom;
    }

    public MiniAppInitParam(String triggerFrom, BdpStartUpParam startUpParam, SchemaInfo schemaInfo) {
        mTriggerFrom = triggerFrom;
        mStartUpParam = startUpParam;
        mSchemaInfo = schemaInfo;
    }

    public String getTriggerFrom() {
        return mTriggerFrom;
    }

    public BdpStartUpParam getStartUpParam() {
        return mStartUpParam;
    }

    public SchemaInfo getSchemaInfo() {
        return mSchemaInfo;
    }
}
