/*
 * Validates the arguments of an asynchronous call that changes one tab-bar item and forwards them
 * to a subclass. handleApi parses the invocation and, on a recorded error, sends it through
 * callbackData and stops; otherwise it calls the abstract handleApi with the parser. Only index is
 * required; text and both icon paths are optional and arrive as null when absent. Four callback
 * helpers let the subclass report a missing tab bar, an out-of-range index, or an icon file that
 * cannot be found.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetTabBarItemApiHandler extends AbsAsyncApiHandler {
    public AbsSetTabBarItemApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * apiParam.index is non-null here, while the other three fields may be null.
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

    public final void callbackIndexOutOfBound() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "Tab item index out of bounds", 21101).build();
        callbackData(result);
    }

    /**
     * The path is quoted into the message, so iconPath a.png yields iconPath not found: "a.png".
     */
    public final void callbackIconPathNotFound(@NonNull String iconPath) {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), String.format("iconPath not found: \"%s\"", iconPath), 21102).build();
        callbackData(result);
    }

    /**
     * Shares code 21102 with the iconPath helper, so only the message tells the two missing-icon
     * cases apart.
     */
    public final void callbackSelectedIconPathNotFound(@NonNull String selectedIconPath) {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), String.format("selectedIconPath not found: \"%s\"", selectedIconPath), 21102).build();
        callbackData(result);
    }

    public final class ParamParser {

        /**
         * tabBarItem 的序号
         */
        public final Integer index;
        /**
         * tabBarItem 的显示文本，可选
         */
        public final String text;
        /**
         * tabBarItem 的图标路径，可选
         */
        public final String iconPath;
        /**
         * 选中状态下 tabBarItem 的图标路径，可选
         */
        public final String selectedIconPath;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        /**
         * Only index can set errorCallbackData, so a call fails validation only when index is
         * missing or not an Integer.
         */
        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * tabBarItem 的序号
             */
            Object index = apiInvokeInfo.getParam("index", Integer.class);
            // A negative or too-large index passes here; bounds are left to the subclass, which
            // can report them through callbackIndexOutOfBound.
            if (index instanceof Integer) {
                this.index = (Integer) index;
            } else {
                if (index == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "index");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "index", "Integer");
                }
                this.index = null;
            }

            /**
             * tabBarItem 的显示文本，可选
             */
            Object text = apiInvokeInfo.getParam("text", String.class);
            // A text of the wrong type is dropped to null without an error, so the subclass cannot
            // tell it from an omitted text.
            if (text instanceof String) {
                this.text = (String) text;
            } else {
                this.text = null;
            }

            /**
             * tabBarItem 的图标路径，可选
             */
            Object iconPath = apiInvokeInfo.getParam("iconPath", String.class);
            // Icon paths follow the same rule: null means either omitted or not a String, and
            // neither case stops the call.
            if (iconPath instanceof String) {
                this.iconPath = (String) iconPath;
            } else {
                this.iconPath = null;
            }

            /**
             * 选中状态下 tabBarItem 的图标路径，可选
             */
            Object selectedIconPath = apiInvokeInfo.getParam("selectedIconPath", String.class);
            if (selectedIconPath instanceof String) {
                this.selectedIconPath = (String) selectedIconPath;
            } else {
                this.selectedIconPath = null;
            }
        }
    }
}
