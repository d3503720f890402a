/*
 * Reads the optional style arguments of an asynchronous tab-bar style call and forwards them to a
 * subclass. handleApi builds a ParamParser and calls the abstract handleApi with it. The error
 * branch is present, but this parser never sets errorCallbackData, so every call reaches the
 * subclass. callbackNotContainsTabBar lets the subclass report an app without a tab bar with code
 * 21100.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetTabBarStyleApiHandler extends AbsAsyncApiHandler {
    public AbsSetTabBarStyleApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Any of the four fields may be null, including all of them at once, when the call passes no
     * usable style.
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

    public final void callbackNotContainsTabBar() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "The current app does not contain a tabbar", 21100).build();
        callbackData(result);
    }

    public final class ParamParser {

        /**
         * tab 上的文字默认颜色
         */
        public final String color;
        /**
         * tab 上的文字选中时的颜色
         */
        public final String selectedColor;
        /**
         * tab 的背景色
         */
        public final String backgroundColor;
        /**
         * tabbar 上边框的样式
         */
        public final String borderStyle;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        /**
         * The result of getApiName is discarded, since this parser builds no error message that
         * would need the name.
         */
        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            /**
             * tab 上的文字默认颜色
             */
            Object color = apiInvokeInfo.getParam("color", String.class);
            // Colors are taken as given with no format check, so any string reaches the subclass.
            if (color instanceof String) {
                this.color = (String) color;
            } else {
                // A value of the wrong type is treated the same as a missing one and becomes null
                // without an error.
                this.color = null;
            }

            /**
             * tab 上的文字选中时的颜色
             */
            Object selectedColor = apiInvokeInfo.getParam("selectedColor", String.class);
            if (selectedColor instanceof String) {
                this.selectedColor = (String) selectedColor;
            } else {
                this.selectedColor = null;
            }

            /**
             * tab 的背景色
             */
            Object backgroundColor = apiInvokeInfo.getParam("backgroundColor", String.class);
            // backgroundColor is optional here, unlike the required backgroundColor of the
            // navigation-bar color call.
            if (backgroundColor instanceof String) {
                this.backgroundColor = (String) backgroundColor;
            } else {
                this.backgroundColor = null;
            }

            /**
             * tabbar 上边框的样式
             */
            Object borderStyle = apiInvokeInfo.getParam("borderStyle", String.class);
            // borderStyle is not checked against a set of allowed values here.
            if (borderStyle instanceof String) {
                this.borderStyle = (String) borderStyle;
            } else {
                this.borderStyle = null;
            }
        }
    }
}
