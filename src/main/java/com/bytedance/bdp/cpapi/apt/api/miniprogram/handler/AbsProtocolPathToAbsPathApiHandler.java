/*
 * Passes the protocolPath parameter to a subclass that converts it and returns the result. There
 * is no error path: the final handleApi always calls the subclass, and the ApiCallbackData the
 * subclass returns is the API's answer. CallbackParamBuilder offers an absPath map for that
 * answer's payload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for the protocolPathToAbsPath API: protocolPath is an optional String.
 */
public abstract class AbsProtocolPathToAbsPathApiHandler extends AbsTwinApiHandler {
    public AbsProtocolPathToAbsPathApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Nothing is checked, so the subclass must handle a null protocolPath itself.
        return handleApi(new ParamParser(apiInvokeInfo), apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String protocolPath;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            Object value = apiInvokeInfo.getParam("protocolPath", String.class);
            // An absent value and a non-String value both become null.
            this.protocolPath = value instanceof String ? (String) value : null;
        }
    }

    public final static class CallbackParamBuilder {
        /**
         * build returns this same map, not a copy, so later absPath calls still change it.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public CallbackParamBuilder absPath(String absPath) {
            params.put("absPath", absPath);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }
}
