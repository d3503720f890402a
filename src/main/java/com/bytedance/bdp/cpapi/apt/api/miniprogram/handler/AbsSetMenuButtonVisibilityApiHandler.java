/*
 * Validates the arguments of an asynchronous call that shows or hides the menu button, then hands
 * the parsed result to a subclass. The final handleApi builds a ParamParser from the invocation.
 * If the parser recorded an error, handleApi sends it through callbackData. Otherwise it calls the
 * abstract handleApi with the parser.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetMenuButtonVisibilityApiHandler extends AbsAsyncApiHandler {
    public AbsSetMenuButtonVisibilityApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public abstract void handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    public final void handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        // This parser never assigns errorCallbackData, so this check does not fire and every call
        // reaches the subclass hook.
        if (apiParam.errorCallbackData != null) {
            callbackData(apiParam.errorCallbackData);
            return;
        }
        handleApi(apiParam, apiInvokeInfo);
    }

    public final class ParamParser {

        /**
         * 是否显示胶囊
         */
        public final Boolean visible;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            /**
             * 是否显示胶囊
             */
            Object visible = apiInvokeInfo.getParam("visible", Boolean.class);
            // Anything that is not a Boolean, including a missing value, falls back to true, so
            // the button stays visible by default.
            if (visible instanceof Boolean) {
                this.visible = (Boolean) visible;
            } else {
                this.visible = true;
            }
        }
    }
}
