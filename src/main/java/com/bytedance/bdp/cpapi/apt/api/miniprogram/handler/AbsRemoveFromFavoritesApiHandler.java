/*
 * Checks that a removeFromFavorites call carries a String appId before any subclass logic runs.
 * The final handleApi(ApiInvokeInfo) builds a ParamParser; if the parser set an error, it answers
 * with that error and returns. Otherwise it forwards the parser and the original invoke info to
 * the abstract overload. On success, a subclass can put the response object under the key
 * "response" using CallbackParamBuilder.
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
 * Async handler of removeFromFavorites: requires the String appId.
 */
public abstract class AbsRemoveFromFavoritesApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveFromFavoritesApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // A subclass therefore only sees a ParamParser whose appId is a non-null String. An empty
        // string still passes, since no length check is made here.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        /**
         * A second call overwrites the "response" key. build hands back the builder's own params
         * object, so calls made after build still change that result.
         */
        public CallbackParamBuilder response(JSONObject response) {
            params.put("response", response);
            return this;
        }
    }

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        public final String appId;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object appIdObj = apiInvokeInfo.getParam("appId", String.class);
            // There are three cases. A String is kept; an absent value gives a required-param
            // error; any other value gives a type-invalid error naming String. In both error cases
            // appId is null.
            if (appIdObj instanceof String) {
                appId = (String) appIdObj;
            } else if (appIdObj == null) {
                appId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "appId");
            } else {
                appId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appId", "String");
            }
        }
    }
}
