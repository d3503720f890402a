/*
 * Declares an asynchronous API handler base whose only addition is a nested builder for the
 * callback payload. A subclass calls CallbackParamBuilder.create(), chains any of appInfo,
 * userInfo and adInfo, and calls build() to get the SandboxJsonObject it sends back.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONObject;

public abstract class AbsGetAdSiteBaseInfoApiHandler extends AbsAsyncApiHandler {

    public AbsGetAdSiteBaseInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }
    /**
     * The constructor is private, so create() is the only way to get a builder, and each builder
     * owns one fresh payload object.
     */
    public static final class CallbackParamBuilder {

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private final SandboxJsonObject params = new SandboxJsonObject();

        /**
         * Returns the builder's own object rather than a copy, so setter calls made after build()
         * still change the returned payload.
         */
        public SandboxJsonObject build() {
            return params;
        }


        public CallbackParamBuilder appInfo(JSONObject appInfo) {
            params.put("appInfo", appInfo);
            return this;
        }


        public CallbackParamBuilder userInfo(JSONObject userInfo) {
            params.put("userInfo", userInfo);
            return this;
        }


        public CallbackParamBuilder adInfo(JSONObject adInfo) {
            params.put("adInfo", adInfo);
            return this;
        }
    }
}
