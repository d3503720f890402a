/*
 * Base for an asynchronous rank-data API that supplies one request-failure callback, with code
 * 21101, and a builder for the success payload, which carries a single "result" string. This class
 * overrides no handleApi, so parameter handling is left entirely to subclasses.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetRankDataApiHandler extends AbsAsyncApiHandler {

    public AbsGetRankDataApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    // ================ ERROR API =========================
    public final void callbackRequestFail() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "request fail", 21101)
                .build());
    }

    // ================ BUILDER =========================

    public static final class CallbackParamBuilder {
        /**
         * Created once per builder; build returns this same object rather than a copy, so calling
         * result after build still changes the payload already handed out.
         */
        private final SandboxJsonObject params;

        private CallbackParamBuilder() {
            params = new SandboxJsonObject();
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder result(String result) {
            params.put("result", result);
            return this;
        }

    }

}
