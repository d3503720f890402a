/*
 * Gives a synchronous handler base for the launch timings and a builder that carries them as one
 * JSON array. No parameters are parsed; a subclass collects the timing entries and returns them
 * wrapped by CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * getPerformanceTimingSync: no parameters; answers the timings of the launch steps.
 */
public abstract class AbsGetPerformanceTimingSyncApiHandler extends AbsSyncApiHandler {
    public AbsGetPerformanceTimingSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this object itself, so setters called later would still alter the result.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The array is put in as given. Its entries and their order come entirely from the caller,
         * and the builder neither sorts nor validates them.
         */
        public CallbackParamBuilder timings(JSONArray timings) {
            params.put("timings", timings);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
