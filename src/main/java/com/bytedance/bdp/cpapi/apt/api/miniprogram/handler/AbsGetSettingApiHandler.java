/*
 * Base for an asynchronous settings handler that adds only a builder for its success payload. A
 * subclass gets a builder from create, sets the "authSetting" JSONObject, and calls build to
 * receive the same SandboxJsonObject the builder wrote into.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONObject;

public abstract class AbsGetSettingApiHandler extends AbsAsyncApiHandler {

    public AbsGetSettingApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        /**
         * Because the constructor is private, this is the only way to get a builder, and each one
         * starts with its own empty params.
         */
        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }


        public CallbackParamBuilder authSetting(JSONObject authSetting) {
            params.put("authSetting", authSetting);
            return this;
        }

    }
}
