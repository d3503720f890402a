/*
 * Base for the handler that removes a tab bar badge. The final entry point parses the index
 * argument; on failure it sends the parser's error through the async callback and stops, and
 * otherwise it hands off to the subclass's two-argument handleApi. Two fixed-message helpers let
 * the subclass report failure: one for an app without a tab bar, one for an out-of-range index.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsRemoveTabBarBadgeApiHandler extends AbsAsyncApiHandler {

    public AbsRemoveTabBarBadgeApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Parsing finishes in the constructor, so the error check right after it sees the final
        // outcome.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    /**
     * Fixed message with code 21100; it takes no arguments.
     */
    public final void callbackNotContainsTabBar() {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), "The current app does not contain a tabbar", 21100).build();

        callbackData(callbackData);
    }

    /**
     * Fixed message with code 21101; the caller decides when an index is out of range, since no
     * bound is known here.
     */
    public final void callbackIndexOutOfBound() {
        ApiCallbackData callbackData =
                ApiCallbackData.Builder.createFail(getApiName(), "Tab item index out of bounds", 21101).build();

        callbackData(callbackData);
    }

    /**
     * implement the handleApi method
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Integer rather than int so that it can hold null on failure. When the subclass runs it
         * is non-null, but no range check is done here, so a negative or too-large value reaches
         * the subclass unchanged.
         */
        public final Integer index;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A null result means the argument is missing; any non-Integer value gives a
            // type-invalid error naming "Integer".
            Object indexObj = apiInvokeInfo.getParam("index", Integer.class);
            if (indexObj instanceof Integer) {
                index = (Integer) indexObj;
            } else {
                if (indexObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "index");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "index", "Integer");
                }
                index = null;
            }
        }
    }
}
