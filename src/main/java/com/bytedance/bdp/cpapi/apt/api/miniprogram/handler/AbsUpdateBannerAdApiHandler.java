/*
 * Parses the adUnitId and optional style arguments of a banner-ad update call and hands them to a
 * subclass that answers through callbackData. The final handleApi delivers a parse error and
 * stops, or else calls the abstract handleApi with the parsed values. Two helpers report a context
 * failure (21300) or a subclass-supplied error with response data (21301).
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsUpdateBannerAdApiHandler extends AbsAsyncApiHandler {
    public abstract void handleApi(
        ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String adUnitId;
        public final JSONObject style;

        /**
         * Only the adUnitId checks set this field; style never produces an error.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // Unlike the file handlers, this accepts an empty adUnitId; only an absent or
            // non-String value fails.
            Object adUnitIdObj = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdObj instanceof String) {
                this.adUnitId = (String) adUnitIdObj;
            } else if (adUnitIdObj == null) {
                this.adUnitId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "adUnitId");
            } else {
                this.adUnitId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "adUnitId", "String");
            }

            // style is optional, and a missing value or anything other than a JSONObject leaves it
            // null with no error.
            Object styleObj = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleObj instanceof JSONObject) {
                this.style = (JSONObject) styleObj;
            } else {
                this.style = null;
            }
        }
    }

    public AbsUpdateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public final void callbackContextException() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "context exception", 21300).build());
    }

    public final void callbackDoFailure(String error, SandboxJsonObject sandboxJsonObject) {
        // The "%s" format turns a null error into the text "null", and the given object is
        // attached as the response data of the failure.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", error), 21301).responseData(sandboxJsonObject).build());
    }
}
