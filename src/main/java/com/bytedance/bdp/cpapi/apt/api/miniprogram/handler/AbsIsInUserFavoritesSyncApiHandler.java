/*
 * Base for the synchronous isInUserFavoritesSync API; it takes no parameters and supplies a
 * builder that subclasses use to assemble the success payload under the keys isIn and msg.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Sync handler of isInUserFavoritesSync: no parameters; the payload says whether the app is in the user's favorites, and why not.
 */
public abstract class AbsIsInUserFavoritesSyncApiHandler extends AbsSyncApiHandler {

    public AbsIsInUserFavoritesSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Builds the success payload.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        /**
         * The private constructor makes create() the only way to get a builder.
         */
        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Returns the builder's own object rather than a copy, so setters called after build()
         * still change the payload already handed out.
         */
        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder isIn(Boolean isIn) {
            params.put("isIn", isIn);
            return this;
        }

        /**
         * Each setter returns this so calls chain, for example
         * create().isIn(false).msg(reason).build().
         */
        public CallbackParamBuilder msg(String msg) {
            params.put("msg", msg);
            return this;
        }
    }

}
