/*
 * Checks the arguments of an asynchronous call, then hands them to a subclass. handleApi builds a
 * ParamParser from the invocation. If the parser recorded an error, that error goes out through
 * callbackData and the subclass is never called. Otherwise the parser and the invocation are
 * passed to the abstract overload, which reports its own result.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsReportTimelinePointsApiHandler extends AbsAsyncApiHandler {
    public AbsReportTimelinePointsApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // All parsing and validation run inside this constructor, so the parser is fully checked
        // by the time the next line reads errorCallbackData.
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Lets a subclass reject a points string that already passed the presence and type checks. It
     * sends a failure with code 20000.
     */
    public final void callbackPointsIsInvalid() {
        callbackData(
            ApiCallbackData.Builder.createFail(
                getApiName(),
                "points is invalid",
                20000
            ).build()
        );
    }

    public final class ParamParser {
        public final String points;
        public final Integer is_collect;
        /**
         * Holds the last failing check, or null when every check passed; each later check
         * overwrites an earlier one.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object pointsValue = apiInvokeInfo.getParam("points",
                String.class);
            if (pointsValue instanceof String) {
                this.points = (String) pointsValue;
            } else {
                this.points = null;
                if (pointsValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "points");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "points", "String");
                }
            }
            // is_collect is optional: an absent or non-Integer value becomes 0 instead of
            // producing an error.
            Object is_collectValue = apiInvokeInfo.getParam("is_collect",
                Integer.class);
            if (is_collectValue instanceof Integer) {
                this.is_collect = (Integer) is_collectValue;
            } else {
                this.is_collect = 0;
            }
            // Only 0 and 1 pass. For example, 2 records a param-invalid error that replaces any
            // points error set above, so the callback names is_collect.
            if (null != this.is_collect && !(this.is_collect.equals(0) || this.is_collect.equals(1))) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "is_collect");
            }

        }

    }

}
