/*
 * Base for the scanCode handler; it declares no parameter parsing or handleApi override and only
 * supplies CallbackParamBuilder for the success payload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * scanCode: no parameters; answers the scanned text and the code's type.
 */
public abstract class AbsScanCodeApiHandler extends AbsAsyncApiHandler {
    public AbsScanCodeApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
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
         * result and scanType go under keys of the same names. Each setter returns the builder for
         * chaining, and a repeated call replaces the earlier value.
         */
        public CallbackParamBuilder result(String result) {
            params.put("result", result);
            return this;
        }

        public CallbackParamBuilder scanType(String scanType) {
            params.put("scanType", scanType);
            return this;
        }
    }
}
