/*
 * Parses the arguments of an e-commerce ad call and offers subclasses a success builder and fixed
 * failures. The final handleApi(ApiInvokeInfo) creates a ParamParser. Only a bad ad_unit_id sets
 * the parser's error, which is then called back and ends the call; otherwise the abstract overload
 * runs. Failures go through the private fail helper with codes 21101 to 21104 and 21300, and each
 * can carry response data.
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

/**
 * showECommerceAd: ad_unit_id is a required String, banner_type an optional String, extra_data an
 * optional object.
 */
public abstract class AbsShowECommerceAdApiHandler extends AbsAsyncApiHandler {
    public AbsShowECommerceAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Because only ad_unit_id can fail, reaching the subclass guarantees a non-null
        // ad_unit_id; the other two fields may still be null.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Puts the payload under the key "data". build returns this same object, so later setter
         * calls still change it.
         */
        public CallbackParamBuilder data(JSONObject data) {
            params.put("data", data);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }

    public final class ParamParser {
        public final String ad_unit_id;
        public final String banner_type;
        public final JSONObject extra_data;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // The absent and wrong-type cases share one else branch. The ternary then picks a
            // required-param error for null and a type-invalid error naming String for any other
            // value.
            Object adUnitId = apiInvokeInfo.getParam("ad_unit_id", String.class);
            if (adUnitId instanceof String) {
                ad_unit_id = (String) adUnitId;
            } else {
                ad_unit_id = null;
                errorCallbackData = adUnitId == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "ad_unit_id")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "ad_unit_id", "String");
            }
            // The optional fields never set an error. A value of another type is treated like an
            // absent one and becomes null, so a subclass cannot tell the two apart.
            Object bannerType = apiInvokeInfo.getParam("banner_type", String.class);
            banner_type = bannerType instanceof String ? (String) bannerType : null;
            Object extraData = apiInvokeInfo.getParam("extra_data", JSONObject.class);
            extra_data = extraData instanceof JSONObject ? (JSONObject) extraData : null;
        }
    }

    /**
     * All failures funnel through here, so the API name and response data are attached the same
     * way each time. data may be null, as callbackContextException passes.
     */
    private void fail(String msg, int code, SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), msg, code).responseData(data).build());
    }

    public final void callbackErrorAdParams(SandboxJsonObject data) {
        fail("ad params error", 21101, data);
    }

    /**
     * String.format with %s turns a null msg into "ad invalid: null".
     */
    public final void callbackErrorAdInvalid(String msg, SandboxJsonObject data) {
        fail(String.format("ad invalid: %s", msg), 21102, data);
    }

    public final void callbackErrorAdClosed(SandboxJsonObject data) {
        fail("ad closed", 21103, data);
    }

    public final void callbackErrorAdPageClosed(SandboxJsonObject data) {
        fail("ad page closed", 21104, data);
    }

    /**
     * Uses code 21300, apart from the 2110x ad errors, and sends no response data.
     */
    public final void callbackContextException() {
        fail("context exception", 21300, null);
    }
}
