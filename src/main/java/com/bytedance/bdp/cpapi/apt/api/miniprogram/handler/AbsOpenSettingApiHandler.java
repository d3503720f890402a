/*
 * Base for an asynchronous settings-opening API handler that adds no parameter parsing or failure
 * helpers, only CallbackParamBuilder for the response data.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONObject;

public abstract class AbsOpenSettingApiHandler extends AbsAsyncApiHandler {
    public AbsOpenSettingApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }


    /**
     * Builds a SandboxJsonObject with a single authSetting entry. build returns the builder's own
     * object rather than a copy, so anything put into the builder afterwards also appears in the
     * built result.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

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
