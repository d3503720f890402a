/*
 * Dispatches an asynchronous user-relation call to a subclass after reading its action and userId
 * arguments. The parser treats both values as optional and never records an error, so handleApi
 * always reaches the subclass overload. That overload checks the values itself and can report
 * failures with callbackInvalidUserId, callbackInvalidAction or callbackResultFail.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsDealUserRelationApiHandler extends AbsAsyncApiHandler {
    public AbsDealUserRelationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    /**
     * errorCallbackData is never assigned in this ParamParser, so the error branch is never taken
     * for this handler.
     */
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final void callbackResultFail() {
        String apiName = getApiName();
        callbackData(ApiCallbackData.Builder.createFail(apiName, "result fail", 21100).build());
    }

    public final void callbackInvalidUserId() {
        String apiName = getApiName();
        // An invalid userId and an invalid action share the same failure code and differ only in
        // their message.
        callbackData(ApiCallbackData.Builder.createFail(apiName, "userId is invalid", 20000).build());
    }

    public final void callbackInvalidAction() {
        String apiName = getApiName();
        callbackData(ApiCallbackData.Builder.createFail(apiName, "action is invalid", 20000).build());
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String action;
        public final String userId;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // A missing or non-string value becomes null without an error, so the subclass must
            // handle a null action and a null userId.
            Object actionObj = apiInvokeInfo.getParam("action", String.class);
            if (actionObj instanceof String) {
                this.action = (String) actionObj;
            } else {
                this.action = null;
            }
            Object userIdObj = apiInvokeInfo.getParam("userId", String.class);
            if (userIdObj instanceof String) {
                this.userId = (String) userIdObj;
            } else {
                this.userId = null;
            }
        }
    }
}
