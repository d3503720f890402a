/*
 * Base of the asynchronous createAudioInstance handler, which takes no input; a subclass creates
 * the player and answers with its id through CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/** createAudioInstance: no parameters; answers the new player's audioId. */
public abstract class AbsCreateAudioInstanceApiHandler extends AbsAsyncApiHandler {
    public AbsCreateAudioInstanceApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Builds the success payload; build() returns the builder's own object.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The id is an Integer and is written under the key audioId.
         */
        public CallbackParamBuilder audioId(Integer audioId) {
            params.put("audioId", audioId);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
