/*
 * Base of the asynchronous checkFollowState handler, which takes no input. It fixes the handler
 * type and offers a payload builder, and leaves the check itself to a subclass. The subclass
 * reports success with the payload that CallbackParamBuilder builds.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of checkFollowState: no parameters; the payload says whether the user follows the app's account.
 */
public abstract class AbsCheckFollowStateApiHandler extends AbsAsyncApiHandler {

    public AbsCheckFollowStateApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        /**
         * The payload under construction; build() returns this same object, not a copy.
         */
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
         * Writes the answer under the key result and returns the builder for chaining.
         */
        public CallbackParamBuilder result(Boolean result) {
            params.put("result", result);
            return this;
        }
    }

}
