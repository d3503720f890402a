/*
 * Base for a synchronous banner-ad control API handler that returns its result instead of calling
 * back. handleApi(ApiInvokeInfo) builds a ParamParser and returns the parser's error if one was
 * set. Otherwise it returns the result of the abstract handleApi. adUnitId and type are both
 * required Strings, and type must be show, hide or destroy. The build helpers create failure
 * results with codes 21300, 21301 and 21302 for the subclass to return.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOperateBannerAdApiHandler extends AbsSyncApiHandler {
    public AbsOperateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String adUnitId;
        public final String type;

        /**
         * adUnitId is checked before type, and later failures overwrite earlier ones. With
         * adUnitId missing and type "open", the returned result is the invalid type error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            String adUnitId = null;
            String type;
            Object paramobjAdUnitId = apiInvokeInfo.getParam("adUnitId", String.class);
            if (paramobjAdUnitId instanceof String) {
                adUnitId = (String) paramobjAdUnitId;
            } else {
                if (paramobjAdUnitId == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "adUnitId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "adUnitId", "String");
                }
            }
            Object paramobjType = apiInvokeInfo.getParam("type", String.class);
            type = null;
            if (paramobjType instanceof String) {
                type = (String) paramobjType;
            } else {
                // An absent type gives a required-parameter error, and a non-String type gives a
                // type error naming String. In either case the list check below is skipped.
                if (paramobjType == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
            }
            this.type = type;
            boolean isValid = true;
            // Only a String type reaches this list check. "Show" fails because equals is
            // case-sensitive.
            if (this.type != null) {
                isValid = (type.equals("show") ||
                        type.equals("hide") ||
                        type.equals("destroy"));
            }
            if (!isValid) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
            this.errorCallbackData = errorCallbackData;
            this.adUnitId = adUnitId;
        }
    }

    public final ApiCallbackData buildContextException() {
        return ApiCallbackData.Builder.createFail(getApiName(), "context exception", 21300).build();
    }

    /**
     * String.format("%s", errMsg) keeps the message as it is, while a null errMsg becomes the text
     * "null". data is attached as response data.
     */
    public final ApiCallbackData buildDoFailure( String errMsg, SandboxJsonObject data) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", errMsg), 21301)
                .responseData(data)
                .build();
    }

    public final ApiCallbackData buildAwaitTimeout() {
        return ApiCallbackData.Builder.createFail(getApiName(), "await timeout", 21302)
                .build();
    }


    /**
     * handleApi(ApiInvokeInfo) returns this value unchanged, so it is the call's result. It runs
     * only when both parameters passed their checks.
     */
    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
