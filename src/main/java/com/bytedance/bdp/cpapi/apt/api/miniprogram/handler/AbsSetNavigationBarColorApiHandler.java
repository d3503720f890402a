/*
 * Validates the two color arguments of an asynchronous navigation-bar color call and passes them
 * to a subclass. The final handleApi parses the invocation with ParamParser. If parsing recorded
 * an error, it is sent through callbackData and the subclass is skipped; otherwise the abstract
 * handleApi receives the parser. Two helpers let the subclass report a rejected front color or an
 * invalid background color, both with code 20000.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetNavigationBarColorApiHandler extends AbsAsyncApiHandler {
    public AbsSetNavigationBarColorApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public abstract void handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    public final void handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        if (apiParam.errorCallbackData != null) {
            callbackData(apiParam.errorCallbackData);
            return;
        }
        handleApi(apiParam, apiInvokeInfo);
    }

    /**
     * Reports a front color outside the two accepted values. The message names #ffffff and
     * #000000, but the check itself is left to the subclass.
     */
    public final void callbackNotSupportColor() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "frontColor should pass #ffffff or #000000 string", 20000).build();
        callbackData(result);
    }

    public final void callbackBackgroundColorInvalid() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "backgroundColor should pass valid color String", 20000).build();
        callbackData(result);
    }

    public final class ParamParser {

        /**
         * 前景颜色值
         */
        public final String frontColor;
        /**
         * 背景颜色值
         */
        public final String backgroundColor;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        /**
         * Both colors are required strings, checked in order, and each failure overwrites
         * errorCallbackData, so only the last failure is reported. With both missing, the error
         * names backgroundColor, not frontColor.
         */
        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * 前景颜色值
             */
            Object frontColor = apiInvokeInfo.getParam("frontColor", String.class);
            if (frontColor instanceof String) {
                this.frontColor = (String) frontColor;
            } else {
                // A missing value gets the required-parameter error, while a value of some other
                // type gets the type error naming String.
                if (frontColor == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "frontColor");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "frontColor", "String");
                }
                // The field is still assigned null because it is final and must be set on every
                // path through the constructor.
                this.frontColor = null;
            }

            /**
             * 背景颜色值
             */
            Object backgroundColor = apiInvokeInfo.getParam("backgroundColor", String.class);
            if (backgroundColor instanceof String) {
                this.backgroundColor = (String) backgroundColor;
            } else {
                if (backgroundColor == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "backgroundColor");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "backgroundColor", "String");
                }
                this.backgroundColor = null;
            }
        }
    }
}
