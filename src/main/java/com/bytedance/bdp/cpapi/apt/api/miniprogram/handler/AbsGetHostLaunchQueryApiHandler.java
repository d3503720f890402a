/*
 * Gives a synchronous handler base for the host launch query and a builder that carries that query
 * as one string. No parameters are parsed here, so a subclass reads the query and returns it
 * wrapped by CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/** getHostLaunchQuery: no parameters; answers the query the host launched the mini-app with. */
public abstract class AbsGetHostLaunchQueryApiHandler extends AbsSyncApiHandler {
    public AbsGetHostLaunchQueryApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this object itself rather than a copy.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The query is stored as an opaque string under "launchQuery", with no parsing or
         * decoding.
         */
        public CallbackParamBuilder launchQuery(String launchQuery) {
            params.put("launchQuery", launchQuery);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
