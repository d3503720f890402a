/*
 * Base for an async handler with no parameters, no declared results and no custom failures. Its
 * constructor only forwards the runtime and API info to AbsAsyncApiHandler, leaving all call
 * handling to subclasses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * showActivityEnter: no parameters; shows the activity entrance view.
 */
public abstract class AbsShowActivityAdApiHandler extends AbsAsyncApiHandler {
    /**
     * Both arguments go straight to the superclass; nothing is stored here.
     */
    public AbsShowActivityAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }
}
