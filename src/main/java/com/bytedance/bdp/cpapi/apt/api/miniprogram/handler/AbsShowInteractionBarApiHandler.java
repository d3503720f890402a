/*
 * Base of the showInteractionBar handler, which takes no parameters. It adds two final helpers
 * that a subclass calls to answer with a failure, each with its own message and error code.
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
 * showInteractionBar: no parameters.
 */
public abstract class AbsShowInteractionBarApiHandler extends AbsAsyncApiHandler {
    public AbsShowInteractionBarApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackBarNotExist() {
        // Fails the call with error code 21100 and the message that the bar is not available in
        // this scene.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "interaction bar is not available in this scene", 21100).build());
    }

    public final void callbackBarAlreadyShow() {
        // Fails with error code 21101 and the already-shown message; the distinct codes let the
        // script tell the two failures apart.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "interaction bar has already been shown", 21101).build());
    }
}
