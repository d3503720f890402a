/*
 * Checks for a non-empty string "appId" for an asynchronous handler and passes it to the subclass.
 * Any validation failure is delivered through callbackData instead. CallbackParamBuilder assembles
 * the success payload: create starts an empty SandboxJsonObject, response puts the JSON under the
 * key "response", and build returns that same object.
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

public abstract class AbsAddToFavoritesApiHandler extends AbsAsyncApiHandler {

    public static final class CallbackParamBuilder {
        /**
         * build hands out this instance itself, so a setter called after build changes an object
         * that has already been returned.
         */
        private final SandboxJsonObject _params = new SandboxJsonObject();

        /**
         * The private constructor forces creation through create().
         */
        private CallbackParamBuilder() {}

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return this._params;
        }

        public CallbackParamBuilder response(JSONObject response) {
            this._params.put("response", response);
            return this;
        }
    }

    public AbsAddToFavoritesApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            // Reached only when appId is a non-empty String.
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String appId;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            String apiName = apiInvokeInfo.getApiName();
            Object param = apiInvokeInfo.getParam("appId", String.class);
            if (param instanceof String) {
                value = (String) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "appId");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appId", "String");
                value = null;
            }
            this.appId = value;
            String currentAppId = this.appId;
            // An empty appId is still a String and passes the type check, so this step is what
            // rejects it with a param-invalid error. appId keeps the value "" while the error
            // blocks the subclass call.
            if (currentAppId != null && currentAppId.equals("")) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "appId");
            }
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
