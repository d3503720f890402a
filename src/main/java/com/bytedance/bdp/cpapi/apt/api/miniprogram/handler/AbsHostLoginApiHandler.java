/*
 * Base for the asynchronous hostLogin API, which takes no parameters; it adds one final helper
 * that subclasses call to report a failed host login.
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
 * hostLogin: no parameters; signs the user in to the host app.
 */
public abstract class AbsHostLoginApiHandler extends AbsAsyncApiHandler {
    public AbsHostLoginApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Reports failure with code 21100 and the reason appended to a fixed prefix, so extraInfo
     * "timeout" gives "login host fail: timeout"; a null extraInfo is formatted as "null".
     */
    public final void callbackLoginFail(String extraInfo) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("login host fail: %s", extraInfo), 21100).build());
    }

}
