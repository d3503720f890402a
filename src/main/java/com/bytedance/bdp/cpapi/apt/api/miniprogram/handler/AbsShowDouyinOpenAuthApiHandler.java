/*
 * Checks that an open-authorization call carries its scopes as a JSONObject, then lets a subclass
 * run the flow and report through the helpers here. The final handleApi(ApiInvokeInfo) builds a
 * ParamParser; on a recorded error it calls that error back and stops, otherwise it forwards to
 * the abstract overload. Failures along the flow map to codes 21100 to 21105. Success is built
 * with CallbackParamBuilder from a ticket and a JSONArray of granted permissions.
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
import org.json.JSONArray;

/**
 * Async handler of showDouyinOpenAuth: requires the JSONObject scopes to ask the user for; the payload is the ticket and the permissions granted.
 */
public abstract class AbsShowDouyinOpenAuthApiHandler extends AbsAsyncApiHandler {

    public AbsShowDouyinOpenAuthApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The subclass overload is reached only with a non-null scopes object; any argument
        // problem is answered here before it runs.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * The parser only checks presence and type, so an empty scopes object passes it. A subclass
     * that wants to reject an empty object calls this method, which sends code 21100.
     */
    public final void callbackScopesIsEmpty() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "scopes is empty", 21100).build());
    }

    /**
     * The four errMsg variants, 21101 to 21104, append the caller's text after a colon; a null
     * errMsg shows as "null".
     */
    public final void callbackLoginFail(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "login fail: " + errMsg, 21101).build());
    }

    public final void callbackRequestAuthTicketFail(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "request auth ticket fail: " + errMsg, 21102).build());
    }

    public final void callbackRequestAuthScopeInfoFail(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "request auth scope info fail: " + errMsg, 21103).build());
    }

    public final void callbackRequestAuthCodeFail(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "request auth code fail: " + errMsg, 21104).build());
    }

    /**
     * Takes no detail, unlike the request failures above, and sends only the fixed text with code
     * 21105.
     */
    public final void callbackNoUsageScope() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no usage scope", 21105).build());
    }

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
         * ticket and grantPermissions go under keys with the same names. The setters chain, and a
         * repeated call replaces the earlier value.
         */
        public CallbackParamBuilder ticket(String ticket) {
            params.put("ticket", ticket);
            return this;
        }

        public CallbackParamBuilder grantPermissions(JSONArray grantPermissions) {
            params.put("grantPermissions", grantPermissions);
            return this;
        }
    }

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        public final JSONObject scopes;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A JSONObject is kept. An absent value gives a required-param error, and any other
            // value gives a type-invalid error naming JSONObject; either error leaves scopes null.
            Object scopesObj = apiInvokeInfo.getParam("scopes", JSONObject.class);
            if (scopesObj instanceof JSONObject) {
                scopes = (JSONObject) scopesObj;
            } else if (scopesObj == null) {
                scopes = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "scopes");
            } else {
                scopes = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "scopes", "JSONObject");
            }
        }
    }
}
