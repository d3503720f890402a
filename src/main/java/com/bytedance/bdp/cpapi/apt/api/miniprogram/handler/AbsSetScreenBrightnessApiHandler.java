/*
 * Validates the brightness value of an asynchronous screen-brightness call and forwards it to a
 * subclass. handleApi parses the invocation and, on a parse error, reports it through callbackData
 * and stops. Otherwise it calls the abstract handleApi with the parsed value.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetScreenBrightnessApiHandler extends AbsAsyncApiHandler {
    public AbsSetScreenBrightnessApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Receives a non-null Float, since a missing or mistyped value is reported before this is
     * called.
     */
    public abstract void handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    public final void handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        if (apiParam.errorCallbackData != null) {
            callbackData(apiParam.errorCallbackData);
            return;
        }
        handleApi(apiParam, apiInvokeInfo);
    }

    public final class ParamParser {

        /**
         * 屏幕亮度值
         */
        public final Float value;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * 屏幕亮度值
             */
            Object value = apiInvokeInfo.getParam("value", Float.class);
            // No range check is made here, so any Float, including a negative one, reaches the
            // subclass.
            if (value instanceof Float) {
                this.value = (Float) value;
            } else {
                // A missing value gives the required error; any other type returned by getParam
                // gives the type error naming Float.
                if (value == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "value");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "value", "Float");
                }
                // Null keeps the final field assigned on the error path.
                this.value = null;
            }
        }
    }
}
