/*
 * Synchronous base for creating a request task, which validates url and normalises the other
 * inputs. The final handleApi builds a ParamParser and returns its error at once; otherwise it
 * returns the result of the subclass's two-argument handleApi, typically a payload holding
 * requestTaskId from CallbackParamBuilder. Only url can fail; every other field falls back to a
 * default or to null.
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
 * Synchronous base for creating a request task: the task id comes back at once, the response
 * later as an onRequestTaskStateChange event. url is required; method defaults to GET and
 * responseType to text; data is text (a JSON object is sent as its text) or, with
 * __nativeBuffers__, bytes.
 */
public abstract class AbsCreateRequestTaskApiHandler extends AbsSyncApiHandler {
    public AbsCreateRequestTaskApiHandler(IApiRuntime apiRuntime, ApiInfoEntity curApiInfoEntity) {
        super(apiRuntime, curApiInfoEntity);
    }

    /**
     * The result is returned, not sent, so an error leaves this method as the return value.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // Only url can set this error; method, header, data, buffers and responseType never do.
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Fails with code 21100, as the socket task does.
     */
    public final ApiCallbackData buildInvalidDomain(String url) {
        // The url is concatenated as given, so url abc gives "url is not valid domain, url ==
        // abc".
        return ApiCallbackData.Builder.createFail(getApiName(), "url is not valid domain, url == " + url, 21100).build();
    }

    /**
     * Implemented by a subclass; reached only with a String url, it must return the call's result.
     */
    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * Writes the task id under requestTaskId and returns the builder.
         */
        public final CallbackParamBuilder requestTaskId(Integer requestTaskId) {
            params.put("requestTaskId", requestTaskId);
            return this;
        }

        /**
         * Returns the builder's own object, not a copy.
         */
        public final SandboxJsonObject build() {
            return params;
        }
    }

    /**
     * Holds one call's normalised inputs; each instance belongs to one handler instance.
     */
    public final class ParamParser {
        public final String url;
        public final String method;
        public final JSONObject header;
        public final String data;
        public final JSONArray __nativeBuffers__;
        public final String responseType;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // getParam is asked for a String; the result is tested below.
            Object urlObj = apiInvokeInfo.getParam("url", String.class);
            if (urlObj instanceof String) {
                url = (String) urlObj;
            } else {
                if (urlObj == null) {
                    // Null gives the required-parameter error and any other type gives the type
                    // error naming String; url itself is then null.
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "url");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "url", "String");
                }
                url = null;
            }
            Object methodObj = apiInvokeInfo.getParam("method", String.class);
            // A String method is upper-cased, so post becomes POST; absent or non-String gives
            // GET, and no check is made that the verb is known.
            method = methodObj instanceof String ? ((String) methodObj).toUpperCase() : "GET";
            Object headerObj = apiInvokeInfo.getParam("header", JSONObject.class);
            header = headerObj instanceof JSONObject ? (JSONObject) headerObj : null;
            // data is first read as a String and kept as is.
            Object dataObj = apiInvokeInfo.getParam("data", String.class);
            if (dataObj instanceof String) {
                data = (String) dataObj;
            } else {
                // Only when that fails is data read again as a JSONObject, whose toString() gives
                // compact JSON text such as {"a":1}; any other type leaves data null.
                Object jsonData = apiInvokeInfo.getParam("data", JSONObject.class);
                data = jsonData instanceof JSONObject ? jsonData.toString() : null;
            }
            Object buffersObj = apiInvokeInfo.getParam("__nativeBuffers__", JSONArray.class);
            // The buffers are kept as the raw JSONArray; nothing here relates them to data, so
            // both may be set on one call.
            __nativeBuffers__ = buffersObj instanceof JSONArray ? (JSONArray) buffersObj : null;
            Object responseTypeObj = apiInvokeInfo.getParam("responseType", String.class);
            // responseType defaults to text when absent or not a String; other values are passed
            // on unchecked.
            responseType = responseTypeObj instanceof String ? (String) responseTypeObj : "text";
        }
    }
}
