/*
 * Base of the synchronous canLaunchApp handler, which takes no input and adds only a builder for
 * the success payload. A subclass does the check and returns its answer in the payload made by
 * CallbackParamBuilder.create().canLaunch(...).build().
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
 * canLaunchApp: no parameters; answers whether the mini-app may open an app of the device.
 */
public abstract class AbsCanLaunchAppSyncApiHandler extends AbsSyncApiHandler {
    public AbsCanLaunchAppSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Builds the success payload with a single canLaunch key; the private constructor makes
     * create() the only way to get one.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder canLaunch(Boolean canLaunch) {
            params.put("canLaunch", canLaunch);
            return this;
        }

        /**
         * Returns the builder's own object rather than a new one, so setter calls made after
         * build() still change the returned payload.
         */
        public SandboxJsonObject build() {
            return params;
        }
    }
}
