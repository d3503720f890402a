/*
 * Base for the app log report handler, which returns its result instead of using a callback. The
 * final entry point parses a required type, restricted to four level names, and a required String
 * value. It returns the parser's error if there is one; otherwise it returns the subclass's
 * two-argument handleApi result. When both arguments fail, the value error is the one reported,
 * because it is recorded last.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base Class for ApiHandler
 */
public abstract class AbsReportAppLogApiHandler extends AbsSyncApiHandler {

    public AbsReportAppLogApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    /**
     * 上报自定义 log
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        // The parser never throws, so every outcome reaches this check.
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    /**
     * implement the handleApi method
     */
    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);


    /**
     * API param parser
     */
    public final class ParamParser {

        /**
         * When the subclass runs, this holds exactly one of the four allowed names.
         */
        public final String type;

        public final String value;

        public ApiCallbackData errorCallbackData;

        /**
         * Construct Parser from ApiInvokeInfo
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            // type 的值必须是 `debug`、`info`、`warn`、`error` 中的一个。
            String apiName = apiInvokeInfo.getApiName();
            // A missing type gives a required error and a non-String gives type-invalid; the
            // whitelist below only runs on a String.
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                if (typeObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            // The comparison is exact and case-sensitive, e.g. "warn" passes while "Warn" or
            // "warning" fail.
            if (type != null && !type.equals("debug") && !type.equals("info") && !type.equals("warn") && !type.equals("error")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }

            // value is checked even when type failed, and a missing or non-String value overwrites
            // the type error; an empty value is accepted.
            Object valueObj = apiInvokeInfo.getParam("value", String.class);
            if (valueObj instanceof String) {
                value = (String) valueObj;
            } else {
                if (valueObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "value");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "value", "String");
                }
                value = null;
            }

        }
    }
}
