/*
 * Base for an asynchronous API handler that acts on a user identified by an openid string.
 * handleApi(ApiInvokeInfo) validates the call through ParamParser and sends any error through
 * callbackData. Otherwise it passes the parser to the abstract handleApi. openid must be present,
 * must be a String and must be non-empty. callbackBadOpenId lets the subclass send a later failure
 * with code 21101.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOpenUserProfileApiHandler extends AbsAsyncApiHandler {
    public AbsOpenUserProfileApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String openid;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            Object paramobjOpenid = apiInvokeInfo.getParam("openid", String.class);
            String openid = null;
            if (paramobjOpenid instanceof String) {
                openid = (String) paramobjOpenid;
            } else {
                openid = null;
                // An absent openid gives a required-parameter error, and a value of another type
                // gives a type error naming String.
                if (paramobjOpenid == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "openid");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "openid", "String");
                }
            }
            this.openid = openid;
            boolean isValid = true;
            // The emptiness check runs only when a String was found, so an absent openid keeps its
            // required-parameter error. An empty string passes the type check but fails here with
            // an invalid-parameter error. A whitespace-only value such as " " is not caught.
            if (this.openid != null) {
                isValid = (!openid.equals(""));
            }
            if (!isValid) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "openid");
            }
            this.errorCallbackData = errorCallbackData;
        }
    }

    public final void callbackBadOpenId() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "bad openid", 21101)
                        .build()
        );
    }


    /**
     * Called only when openid is a non-empty String.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
