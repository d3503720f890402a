/*
 * Base for an asynchronous API that reports the volume-control stream type. A builder produces the
 * success payload with one "streamType" integer, and callbackNullStreamType answers with failure
 * code 21101 when the origin stream type is null. No handleApi is overridden and no parameters are
 * parsed here.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsGetVolumeControlStreamApiHandler extends AbsAsyncApiHandler {

    public AbsGetVolumeControlStreamApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    // ================ ERROR API =========================
    public final void callbackNullStreamType() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "null origin streamType", 21101)
                .build());
    }

    // ================ BUILDER =========================

    public static final class CallbackParamBuilder {
        /**
         * build hands out this same object, not a copy, so later calls to streamType on the
         * builder alter a payload that was already built.
         */
        private final SandboxJsonObject params;

        private CallbackParamBuilder() {
            params = new SandboxJsonObject();
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder streamType(Integer streamType) {
            params.put("streamType", streamType);
            return this;
        }

    }

}
