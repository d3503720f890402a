/*
 * Checks the parameters of a banner-ad creation call and delivers every result asynchronously
 * through callbackData instead of a return value. The final handleApi parses the parameters and,
 * if adUnitId failed its check, sends the parser's error back and stops. Otherwise it calls the
 * abstract overload that subclasses implement. The two callback helpers report failures, each with
 * its own fixed code.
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

public abstract class AbsCreateBannerAdApiHandler extends AbsAsyncApiHandler {

    public AbsCreateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Returning right after the error callback keeps the subclass from running with a null
     * adUnitId.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final void callbackContextException() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "context exception", 21300).build());
    }

    /**
     * Formatting with %s turns a null error into the text "null". data is attached as the response
     * data of the failure.
     */
    public final void callbackDoFailure(String error, SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", error), 21301).responseData(data).build());
    }

    public final class ParamParser {
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object adUnitIdParam = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdParam instanceof String) {
                this.adUnitId = (String) adUnitIdParam;
            } else if (adUnitIdParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "adUnitId");
                this.adUnitId = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "adUnitId", "String");
                this.adUnitId = null;
            }
            // style and adIntervals are optional. A missing or wrongly typed value leaves the
            // field null and sets no error, so subclasses must handle null for both.
            Object styleParam = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleParam instanceof JSONObject) {
                this.style = (JSONObject) styleParam;
            } else {
                this.style = null;
            }
            Object adIntervalsParam = apiInvokeInfo.getParam("adIntervals", Integer.class);
            if (adIntervalsParam instanceof Integer) {
                this.adIntervals = (Integer) adIntervalsParam;
            } else {
                this.adIntervals = null;
            }
        }

        public final String adUnitId;
        public final JSONObject style;
        public final Integer adIntervals;

        public ApiCallbackData errorCallbackData;
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
