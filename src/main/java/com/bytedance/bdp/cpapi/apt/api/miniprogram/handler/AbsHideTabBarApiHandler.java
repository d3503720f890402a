/*
 * Base for an asynchronous tab bar hiding handler with an optional Boolean "animation" flag.
 * handleApi parses the flag and forwards the parser to the subclass. The parser records no error,
 * so each call reaches the subclass. callbackNotContainsTabBar sends a fixed failure with code
 * 21100 when the app has no tab bar.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsHideTabBarApiHandler extends AbsAsyncApiHandler {

    public AbsHideTabBarApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // With this parser errorCallbackData stays null, so this branch is not taken.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public final void callbackNotContainsTabBar() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "The current app does not contain a tabbar", 21100).build();
        callbackData(data);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {

        public ApiCallbackData errorCallbackData;


        /**
         * Never null: the flag is false when it is missing or not a Boolean.
         */
        public final Boolean animation;


        public ParamParser(ApiInvokeInfo apiInvokeInfo) {

            String apiName = apiInvokeInfo.getApiName();

            Boolean animation;

            Object paramObj;

            // 参数处理：animation
            paramObj = apiInvokeInfo.getParam("animation", Boolean.class);
            if (paramObj instanceof Boolean) {
                animation = (Boolean) paramObj;
            } else if (paramObj == null) { // 不是必须字段，使用默认值
                animation = false;
            } else {
                // A value that is not a Boolean, for example the number 1, is not rejected; it
                // becomes false.
                animation = false;
            }
            this.animation = animation;

        }
    }
}
