/*
 * Base for the analytics report handler, which returns its result instead of using a callback. The
 * final entry point parses a required non-empty event name, a required value object and an
 * optional numeric type. It returns the parser's error if there is one; otherwise it returns the
 * subclass's two-argument handleApi result. Checks run in field order and each failure overwrites
 * the previous one, so the last failing check decides the error returned.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsReportAnalyticsApiHandler extends AbsSyncApiHandler {

    public AbsReportAnalyticsApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    // 自定义事件
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) throws JSONException {
        // JSONException is not caught here; it propagates from the subclass handler to the caller.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    /**
     * implement the handleApi method
     */
    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo) throws JSONException;


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * Non-empty whenever the subclass runs: a missing, non-String or empty event sets an
         * error.
         */
        public final String event;

        /**
         * Must be a JSONObject; its contents are not inspected here.
         */
        public final JSONObject value;

        /**
         * Always non-null after parsing, because a missing or non-Integer argument falls back to
         * 0.
         */
        public final Integer type;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object eventObj = apiInvokeInfo.getParam("event", String.class);
            if (eventObj instanceof String) {
                event = (String) eventObj;
            } else {
                if (eventObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "event");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "event", "String");
                }
                event = null;
            }
            if (event != null && event.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "event");
            }

            // value is checked even when event failed, so an error here replaces the event error.
            Object valueObj = apiInvokeInfo.getParam("value", JSONObject.class);
            if (valueObj instanceof JSONObject) {
                value = (JSONObject) valueObj;
            } else {
                if (valueObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "value");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "value", "JSONObject");
                }
                value = null;
            }

            // Unlike event and value, type is optional: a missing value and a wrongly typed one
            // both become 0 rather than raising an error.
            Object typeObj = apiInvokeInfo.getParam("type", Integer.class);
            if (typeObj instanceof Integer) {
                type = (Integer) typeObj;
            } else {
                type = 0;
            }
            // Only 0 and 1 are allowed, e.g. type 2 sets a param-invalid error. This check runs
            // last, so it replaces any event or value error.
            if (type != null && !type.equals(0) && !type.equals(1)) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }

        }
    }
}
