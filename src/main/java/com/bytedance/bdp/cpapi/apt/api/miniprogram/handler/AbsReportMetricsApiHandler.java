/*
 * Base for the handler that reports metrics data. The final entry point parses one required data
 * object; if parsing fails it sends the error through the async callback and stops, and otherwise
 * it passes the parsed values to the subclass's two-argument handleApi. A JSONException thrown by
 * the subclass propagates from handleApi, since it is not caught here.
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

/**
 * Base Class for ApiHandler
 */
public abstract class AbsReportMetricsApiHandler extends AbsAsyncApiHandler {

    public AbsReportMetricsApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    /**
     * 上报监控数据
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        // The parser only records errors, so the error check has to run before any use of data.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    /**
     * implement the handleApi method
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo) throws JSONException;


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Non-null whenever the subclass runs; an empty object passes, because its keys are not
         * checked here.
         */
        public final JSONObject data;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Null gives a required-param error, and any non-JSONObject value gives a type-invalid
            // error naming "JSONObject".
            Object dataObj = apiInvokeInfo.getParam("data", JSONObject.class);
            if (dataObj instanceof JSONObject) {
                data = (JSONObject) dataObj;
            } else {
                if (dataObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "data");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "data", "JSONObject");
                }
                data = null;
            }

        }
    }
}
