/*
 * Base for a set-rank-data API handler that declares no handleApi or parameter parsing of its own.
 * It supplies CallbackParamBuilder for the success payload and callbackRequestFail for a failed
 * request.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsSetRankDataApiHandler extends AbsAsyncApiHandler {

    public AbsSetRankDataApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * build returns the builder's own SandboxJsonObject, so create().result(r).build() yields a
     * payload with a single "result" entry.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder result(String result) {
            params.put("result", result);
            return this;
        }
    }

    /**
     * Code 21101 is also used by other handlers in this package for unrelated failures, so only
     * the API name and message identify this case.
     */
    public final void callbackRequestFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "request fail", 21101).build());
    }
}
