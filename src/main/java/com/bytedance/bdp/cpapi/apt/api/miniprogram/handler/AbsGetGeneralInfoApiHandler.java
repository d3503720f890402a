/*
 * Gives a general-info handler one fixed failure reply and a success-payload builder. callbackFail
 * sends a fail result with the message "get net common params fail" and code 21100. The builder
 * places a single JSONObject under the info key.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONObject;

public abstract class AbsGetGeneralInfoApiHandler extends AbsAsyncApiHandler {
    public AbsGetGeneralInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "get net common params fail", 21100).build());
    }

    /**
     * create starts an empty object, info puts one key, and build returns that same object.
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

        public CallbackParamBuilder info(JSONObject $info) {
            params.put("info", $info);
            return this;
        }
    }
}
