/*
 * Gives an asynchronous handler base for the host app's usage duration and a one-field reply
 * builder. The class parses no parameters and defines no failure helpers, so a subclass computes
 * the duration and delivers it through CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getUseDuration: no parameters; answers how long the user has used the host app today.
 */
public abstract class AbsGetUseDurationApiHandler extends AbsAsyncApiHandler {
    /**
     * Only forwards to AbsAsyncApiHandler; there is no state of its own.
     */
    public AbsGetUseDurationApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this instance itself, so a fresh builder from create() is needed for each
         * reply.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * A Long is stored as given under "duration"; the builder applies no unit conversion, so
         * the caller picks the unit.
         */
        public CallbackParamBuilder duration(Long duration) {
            params.put("duration", duration);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
