/*
 * Validates the adUnitId argument of an asynchronous video-ad creation call and dispatches valid
 * calls to a subclass. handleApi parses the invocation with ParamParser. If an error was recorded,
 * it is delivered through callbackData and the subclass overload is not called. Otherwise the
 * subclass receives the parser and invocation and reports its own outcome, for example through
 * callbackDoFailure or callbackContextException.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsCreateVideoAdApiHandler extends AbsAsyncApiHandler {
    public AbsCreateVideoAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    /**
     * Returns nothing because results travel through callbackData; on the error path the callback
     * is sent here and the subclass never runs.
     */
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final void callbackDoFailure(String failMsg, SandboxJsonObject jsonObject) {
        String apiName = getApiName();
        // Prefixing "" turns a null failMsg into the text "null" rather than throwing; jsonObject
        // is attached as the response data.
        ApiCallbackData.Builder builder = ApiCallbackData.Builder.createFail(apiName, "" + failMsg, 21101).responseData(jsonObject);
        callbackData(builder.build());
    }

    public final void callbackContextException() {
        String apiName = getApiName();
        // Sends a fixed message with no response data.
        callbackData(ApiCallbackData.Builder.createFail(apiName, "context exception", 21300).build());
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String adUnitId;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // adUnitId is required: null gives a "required" error, any other type gives a type
            // error, and the field stays null in both cases.
            Object adUnitIdObj = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdObj instanceof String) {
                this.adUnitId = (String) adUnitIdObj;
            } else {
                String paramName = "adUnitId";
                if (adUnitIdObj == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, paramName);
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, paramName, "String");
                }
                this.adUnitId = null;
            }
        }
    }
}
