/*
 * Validates the index and text of an asynchronous tab-bar badge call and forwards them to a
 * subclass. handleApi builds a ParamParser and, on a recorded error, sends it through callbackData
 * and stops. Otherwise it calls the abstract handleApi. Two callback helpers let the subclass
 * report an app with no tab bar (code 21100) or an index out of range (code 21101).
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetTabBarBadgeApiHandler extends AbsAsyncApiHandler {
    public AbsSetTabBarBadgeApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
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

    public final void callbackNotContainsTabBar() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "The current app does not contain a tabbar", 21100).build();
        callbackData(result);
    }

    /**
     * The bounds themselves are not checked in this class; this helper only sends the failure once
     * a caller finds the index out of range.
     */
    public final void callbackIndexOutOfBound() {
        final ApiCallbackData result = ApiCallbackData.Builder.createFail(getApiName(), "Tab item index out of bounds", 21101).build();
        callbackData(result);
    }

    public final class ParamParser {

        /**
         * tabBarItem 的序号
         */
        public final Integer index;
        /**
         * 显示的文本
         */
        public final String text;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        /**
         * index and text are both required. text is checked second and overwrites any index error,
         * so a call missing both reports the missing text.
         */
        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * tabBarItem 的序号
             */
            Object index = apiInvokeInfo.getParam("index", Integer.class);
            // Only an Integer object is accepted, and a negative index passes here, leaving range
            // limits to whatever bounds check follows.
            if (index instanceof Integer) {
                this.index = (Integer) index;
            } else {
                if (index == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "index");
                } else {
                    // A present index of another type gets the type error naming Integer.
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "index", "Integer");
                }
                this.index = null;
            }

            /**
             * 显示的文本
             */
            Object text = apiInvokeInfo.getParam("text", String.class);
            // An empty text passes, since only presence and type are checked.
            if (text instanceof String) {
                this.text = (String) text;
            } else {
                if (text == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "text");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "text", "String");
                }
                this.text = null;
            }
        }
    }
}
