/*
 * Base for the asynchronous navigateBackMiniProgram API: handleApi builds a ParamParser and passes
 * it to the subclass overload, and callbackNotOpenByNavigateToMiniProgram reports code 21100 with
 * the message "not open by navigateToMiniProgram".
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
 * navigateBackMiniProgram: extraData, an optional object, goes back to the mini-app that opened this one.
 */
public abstract class AbsNavigateBackMiniProgramApiHandler extends AbsAsyncApiHandler {
    public AbsNavigateBackMiniProgramApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // This parser never sets errorCallbackData, so the error branch is not taken and every
        // call reaches the subclass.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * Null whenever the caller sent no JSON object; the subclass has to allow for that.
         */
        public final JSONObject extraData;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object extraDataObj = apiInvokeInfo.getParam("extraData", JSONObject.class);
            // extraData is optional and lenient: absence or any non-object value, such as an array
            // or a string, becomes null with no error.
            extraData = extraDataObj instanceof JSONObject ? (JSONObject) extraDataObj : null;
        }
    }

    public final void callbackNotOpenByNavigateToMiniProgram() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "not open by navigateToMiniProgram", 21100).build());
    }
}
