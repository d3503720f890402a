/*
 * Reads the parameters of a video preload call and passes them to a subclass, whose results go
 * back asynchronously through callbackData. No parameter here is required, so the parser never
 * sets errorCallbackData. As a result, the final handleApi always reaches the abstract overload,
 * which may report a preloadId through CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsCreatePreloadVideoTaskApiHandler extends AbsAsyncApiHandler {

    public AbsCreatePreloadVideoTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public static final class CallbackParamBuilder {

        public final SandboxJsonObject build() {
            return params;
        }

        /**
         * Stores the id under the key "preloadId". build() returns this same object, not a copy,
         * so later calls on the builder still change it.
         */
        public final CallbackParamBuilder preloadId(Integer preloadId) {
            params.put("preloadId", preloadId);
            return this;
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {}

        private final SandboxJsonObject params = new SandboxJsonObject();
    }

    public final class ParamParser {
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // A missing or non-Integer size falls back to 819200 instead of producing an error, so
            // subclasses always get a non-null size.
            Object sizeParam = apiInvokeInfo.getParam("size", Integer.class);
            if (sizeParam instanceof Integer) {
                this.size = (Integer) sizeParam;
            } else {
                this.size = 819200;
            }
            // src and xToutiao are optional and become null when they are absent or of another
            // type, so subclasses must check them before use.
            Object srcParam = apiInvokeInfo.getParam("src", String.class);
            if (srcParam instanceof String) {
                this.src = (String) srcParam;
            } else {
                this.src = null;
            }
            Object xToutiaoParam = apiInvokeInfo.getParam("xToutiao", JSONObject.class);
            if (xToutiaoParam instanceof JSONObject) {
                this.xToutiao = (JSONObject) xToutiaoParam;
            } else {
                this.xToutiao = null;
            }
        }

        public final Integer size;
        public final String src;
        public final JSONObject xToutiao;

        public ApiCallbackData errorCallbackData;
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
