/*
 * Checks the string "scope" for an asynchronous authorization handler, then lets the subclass run
 * and report the outcome. A scope parse failure goes out through callbackData and the subclass is
 * not called. CallbackParamBuilder builds the success payload with the JSON under "data". Six
 * callback helpers send fail results with codes 21101 to 21106, covering an invalid scope, single
 * and batched denials, independent permissions, batched failure and a missing login.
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

public abstract class AbsAuthorizeApiHandler extends AbsAsyncApiHandler {

    public static final class CallbackParamBuilder {
        /**
         * build returns this object itself, so further setter calls after build modify the
         * returned payload.
         */
        private final SandboxJsonObject _params = new SandboxJsonObject();

        private CallbackParamBuilder() {}

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return this._params;
        }

        public CallbackParamBuilder data(JSONObject data) {
            this._params.put("data", data);
            return this;
        }
    }

    public AbsAuthorizeApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String scope;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            String apiName = apiInvokeInfo.getApiName();
            Object param = apiInvokeInfo.getParam("scope", String.class);
            if (param instanceof String) {
                value = (String) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "scope");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "scope", "String");
                value = null;
            }
            // No empty-string check exists for scope, so "" reaches the subclass, which has to
            // judge it there.
            this.scope = value;
        }
    }

    public final void callbackInvalidScope() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid scope", 21101).build());
    }

    public final void callbackSingleAuthDenied(String data) {
        // Formatting with "%s" uses the argument as the message unchanged. A null data gives the
        // text "null" rather than an exception.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", new Object[]{data}), 21102).build());
    }

    public final void callbackBatchedAuthPermissionDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "batched auth permission deny", 21103).build());
    }

    public final void callbackContainIndependentPermission(String data) {
        // data is placed before the fixed suffix. For example, data "scope.camera" gives
        // "scope.camera not support batched auth".
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s not support batched auth", new Object[]{data}), 21104).build());
    }

    public final void callbackBatchedAuthFail() {
        // Code 21105 carries an empty message, so only the code identifies this failure.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "", 21105).build());
    }

    public final void callbackNotLogin() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "not login", 21106).build());
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
