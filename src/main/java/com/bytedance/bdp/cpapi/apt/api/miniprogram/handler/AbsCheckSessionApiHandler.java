/*
 * Base of the asynchronous checkSession handler. A subclass checks the session and ends the call
 * with either the payload from CallbackParamBuilder or one of three prebuilt failures. The
 * failures differ only in message and code: 21100 for empty, 21101 for expired and 21102 for no
 * valid session.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of checkSession: no parameters; the payload is the platform session while it is valid.
 */
public abstract class AbsCheckSessionApiHandler extends AbsAsyncApiHandler {

    public AbsCheckSessionApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Sends the failure at once through callbackData, labelled with the name of the API this
     * handler serves.
     */
    public final void callbackIsEmptySession() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "session is empty", 21100).build());
    }

    public final void callbackIsExpiredSession() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "session is expired", 21101).build());
    }

    /**
     * The third failure, for when a session exists but none is valid, with the next code in the
     * series.
     */
    public final void callbackNoValidSession() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no valid session", 21102).build());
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
         * Writes the session under the key session; build() then returns the same object.
         */
        public CallbackParamBuilder session(String session) {
            params.put("session", session);
            return this;
        }
    }

}
