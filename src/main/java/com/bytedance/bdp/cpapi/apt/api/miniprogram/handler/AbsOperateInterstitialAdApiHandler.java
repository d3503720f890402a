/*
 * Checks the parameters of an interstitial-ad operation before a subclass acts on the ad. The
 * final handleApi builds a ParamParser and, if it holds an error, sends that through callbackData
 * and stops. Otherwise the subclass's handleApi gets the parsed adUnitId and type. type must be
 * one of show, load or destroy. The subclass reports its failures through callbackDoFailure or
 * callbackContextException.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for show, load and destroy on an interstitial ad. adUnitId and type are both required.
 */
public abstract class AbsOperateInterstitialAdApiHandler extends AbsAsyncApiHandler {
    public AbsOperateInterstitialAdApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // On error the subclass never runs, so it can rely on a non-null adUnitId and a type that
        // is one of the three allowed values.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        // 广告单元id
        public final String adUnitId;
        // 操作类型
        public final String type;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            final Object adUnitIdObj = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdObj instanceof String) {
                adUnitId = (String) adUnitIdObj;
            } else {
                // Null is a missing parameter, and any other non-String value is the wrong type.
                if (adUnitIdObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "adUnitId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "adUnitId", "String");
                }
                adUnitId = null;
            }

            final Object typeObj = apiInvokeInfo.getParam("type", String.class);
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
            // The value check runs only when type was a String, and it overwrites any earlier
            // adUnitId error. Example: adUnitId missing and type "hide" reports type as invalid,
            // not adUnitId as required.
            if (type != null &&
                    !type.equals("show") &&
                    !type.equals("load") &&
                    !type.equals("destroy")
            ) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }

    public final void callbackDoFailure(String errMsg, SandboxJsonObject data) {
        // The "%s" format passes errMsg through unchanged, except that null becomes the text
        // "null". data becomes the response payload, and the code is 21101.
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("%s", errMsg), 21101)
                .responseData(data)
                .build());
    }

    public final void callbackContextException() {
        // Code 21300 separates this case from the ordinary 21101 operation failure.
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "context exception", 21300)
                .build());
    }
}
