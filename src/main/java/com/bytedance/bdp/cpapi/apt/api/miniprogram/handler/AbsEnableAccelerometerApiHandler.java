/*
 * Validates the accelerometer toggle call's arguments before handing them to a subclass, and
 * supplies a fixed failure result for when the sensor is off. handleApi builds a ParamParser for
 * the call and sends its error through callbackData if one was recorded. Otherwise it forwards the
 * parsed interval and enable values to the abstract overload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsEnableAccelerometerApiHandler extends AbsAsyncApiHandler {
    public AbsEnableAccelerometerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * All parsing happens in the constructor, and errorCallbackData stays null unless interval
     * falls outside the allowed set.
     */
    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String interval;
        public final Boolean enable;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // A missing or non-String interval falls back to "normal". Only a String outside game,
            // ui and normal, such as "fast", produces a param-invalid error.
            Object intervalObj = apiInvokeInfo.getParam("interval", String.class);
            if (intervalObj instanceof String) {
                interval = (String) intervalObj;
            } else {
                interval = "normal";
            }
            if (interval != null && !(interval.equals("game") || interval.equals("ui") || interval.equals("normal"))) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "interval");
            }
            // A missing or non-Boolean enable defaults to false instead of failing the call.
            Object enableObj = apiInvokeInfo.getParam("enable", Boolean.class);
            if (enableObj instanceof Boolean) {
                enable = (Boolean) enableObj;
            } else {
                enable = false;
            }
        }
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramsParser, ApiInvokeInfo apiInvokeInfo);

    public final void callbackSensorDisable() {
        // This failure always uses code 21300 with the message "sensor disable".
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "sensor disable", 21300).build();
        callbackData(apiCallbackData);
    }
}
