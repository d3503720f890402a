/*
 * Checks a request description (url, method, data and header) before a subclass acts on it. The
 * final handleApi(ApiInvokeInfo) builds a ParamParser. If any check failed, it returns the
 * parser's errorCallbackData through callbackData. Otherwise it passes the parsed fields to the
 * abstract handleApi. url is mandatory, and method is limited to eight HTTP verbs with GET as the
 * default. data and header are optional and may be null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsSentryReportApiHandler extends AbsAsyncApiHandler {
    public AbsSentryReportApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Reached only after url and method passed their checks; a JSONException it throws propagates
     * through the wrapper unchanged.
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo) throws JSONException;

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final String url;

        public final String method;

        public final JSONObject data;

        public final String header;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();
            // A null url sets a required-parameter error and a non-String url sets a type error;
            // both leave url null.
            Object urlObject = apiInvokeInfo.getParam("url", String.class);
            if (urlObject instanceof String) {
                this.url = (String) urlObject;
            } else if (urlObject == null) {
                this.url = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "url");
            } else {
                this.url = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "url", "String");
            }
            Object methodObject = apiInvokeInfo.getParam("method", String.class);
            if (methodObject instanceof String) {
                this.method = (String) methodObject;
            } else {
                // A missing or non-String method defaults to GET, which the allow-list below then
                // accepts, so method is never null afterwards.
                this.method = "GET";
            }
            // The comparison is exact and case-sensitive: "post" sets a param-invalid error while
            // "POST" passes. This check runs after the url check, so a bad method overwrites an
            // earlier url error and only the last failure is reported.
            if (this.method != null && !(this.method).equals("OPTIONS") && !(this.method).equals("GET") && !(this.method).equals("HEAD") && !(this.method).equals("POST") && !(this.method).equals("PUT") && !(this.method).equals("DELETE") && !(this.method).equals("TRACE") && !(this.method).equals("CONNECT")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "method");
            }
            Object dataObject = apiInvokeInfo.getParam("data", JSONObject.class);
            if (dataObject instanceof JSONObject) {
                this.data = (JSONObject) dataObject;
            } else {
                this.data = null;
            }
            // header is read as a String, not as a JSON object; any other type leaves it null.
            Object headerObject = apiInvokeInfo.getParam("header", String.class);
            if (headerObject instanceof String) {
                this.header = (String) headerObject;
            } else {
                this.header = null;
            }
        }
    }
}
