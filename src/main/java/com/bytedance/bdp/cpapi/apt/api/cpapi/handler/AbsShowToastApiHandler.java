/*
 * Base class for the asynchronous showToast handler. The final handleApi parses the invocation and
 * then either sends the parser's error or hands the parsed title, duration and icon to the
 * abstract overload that the subclass implements.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * showToast: title (String, required), duration (ms, Integer, 0 when absent), icon (String).
 */
public abstract class AbsShowToastApiHandler extends AbsAsyncApiHandler {
    public AbsShowToastApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // An error means title was missing or was not a String; in that case the subclass is never
        // called.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String title;

        /**
         * Stored as a primitive int, so it is never null.
         */
        public final int duration;

        public final String icon;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object titleObj = apiInvokeInfo.getParam("title", String.class);
            if (titleObj instanceof String) {
                // A missing title and a title of the wrong type give different errors: a
                // "required" error and a type error naming String.
                this.title = (String) titleObj;
            } else if (titleObj == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "title");
                this.title = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "title", "String");
                this.title = null;
            }
            Object durationObj = apiInvokeInfo.getParam("duration", Integer.class);
            // A duration that is missing or not an Integer becomes 0; any other number is passed
            // through, with no range check.
            this.duration = durationObj instanceof Integer ? (Integer) durationObj : 0;
            Object iconObj = apiInvokeInfo.getParam("icon", String.class);
            // The icon is optional; a missing icon or one of the wrong type becomes null without
            // an error.
            this.icon = iconObj instanceof String ? (String) iconObj : null;
        }
    }
}
