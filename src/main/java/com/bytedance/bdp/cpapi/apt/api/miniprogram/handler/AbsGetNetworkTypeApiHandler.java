/*
 * Gives an asynchronous handler base for the network type and a one-field reply builder. No
 * parameters are parsed, so a subclass determines the type and delivers it through
 * CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * getNetworkType: no parameters; answers the network type.
 */
public abstract class AbsGetNetworkTypeApiHandler extends AbsAsyncApiHandler {
    public AbsGetNetworkTypeApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build hands back this same object instead of a copy.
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
         * The type is a free-form string; this builder checks it against no fixed set of values.
         */
        public CallbackParamBuilder networkType(String networkType) {
            params.put("networkType", networkType);
            return this;
        }
    }
}
