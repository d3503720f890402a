/*
 * Validates the arguments of a synchronous socket-task creation call and hands the parsed values
 * to a subclass. handleApi builds a ParamParser from the invocation and returns the parser's
 * recorded error at once if there is one. Otherwise the abstract overload receives the parser and
 * the original invocation. Subclasses use buildInvalidProtocol and buildInvalidDomain to build
 * failure results for URL checks they do themselves, and CallbackParamBuilder to assemble the
 * success payload with the task id and socket type.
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

public abstract class AbsCreateSocketTaskApiHandler extends AbsSyncApiHandler {
    public AbsCreateSocketTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public final ApiCallbackData buildInvalidProtocol(String url, String invalidProtocols) {
        ApiCallbackData.Builder builder;
        String apiName = getApiName();
        builder = ApiCallbackData.Builder.createFail(apiName, "url use invalid protocol, url == " + url + ". url support protocol is " + invalidProtocols, 20000);
        return builder.build();
    }

    public final ApiCallbackData buildInvalidDomain(String url) {
        ApiCallbackData.Builder builder;
        String apiName = getApiName();
        builder = ApiCallbackData.Builder.createFail(apiName, "url is not valid domain, url == " + url, 21100);
        return builder.build();
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * All parsing happens in the constructor. errorCallbackData keeps the last error found, or
     * stays null when every check passes.
     */
    public final class ParamParser {
        public final JSONArray protocols;
        public final String socketType;
        public final String url;
        public final JSONObject header;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object urlObj = apiInvokeInfo.getParam("url", String.class);
            // A missing url gives a "required" error and a value of another type gives a type
            // error; url is left null in both cases.
            if (urlObj instanceof String) {
                this.url = (String) urlObj;
            } else {
                String paramName = "url";
                if (urlObj == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, paramName);
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, paramName, "String");
                }
                this.url = null;
            }
            String currentUrl = this.url;
            // An empty string passes the type check but is rejected here, while url keeps the
            // empty value.
            if (currentUrl != null && currentUrl.equals("")) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "url");
            }
            Object headerObj = apiInvokeInfo.getParam("header", JSONObject.class);
            // header and protocols are optional: a missing or wrongly typed value becomes null
            // without recording an error.
            if (headerObj instanceof JSONObject) {
                this.header = (JSONObject) headerObj;
            } else {
                this.header = null;
            }
            Object protocolsObj = apiInvokeInfo.getParam("protocols", JSONArray.class);
            if (protocolsObj instanceof JSONArray) {
                this.protocols = (JSONArray) protocolsObj;
            } else {
                this.protocols = null;
            }
            Object socketTypeObj = apiInvokeInfo.getParam("socketType", String.class);
            if (socketTypeObj instanceof String) {
                this.socketType = (String) socketTypeObj;
            } else {
                // A missing or non-string socketType defaults to "tradition", which passes the
                // check below.
                this.socketType = "tradition";
            }
            String currentSocketType = this.socketType;
            // Only "tradition" and "ttnet" are accepted. Because this check runs last, its error
            // replaces any url error already stored; for example, url "" with socketType "udp"
            // reports socketType as invalid.
            if (currentSocketType != null && !currentSocketType.equals("tradition") && !this.socketType.equals("ttnet")) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "socketType");
            }
        }
    }

    public static final class CallbackParamBuilder {
        /**
         * build returns this same object rather than a copy, so setter calls made after build
         * still change what the caller holds.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return this.params;
        }

        /**
         * Each setter stores one key and returns this, so calls can be chained before build.
         */
        public CallbackParamBuilder socketTaskId(Integer socketTaskId) {
            this.params.put("socketTaskId", socketTaskId);
            return this;
        }

        public CallbackParamBuilder socketType(String socketType) {
            this.params.put("socketType", socketType);
            return this;
        }
    }
}
