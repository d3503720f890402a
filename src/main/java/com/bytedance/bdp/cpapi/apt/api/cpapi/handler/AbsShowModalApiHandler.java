/*
 * Base class for the asynchronous showModal handler. Unlike the other handlers, its parse cannot
 * fail: handleApi always passes the parsed fields to the abstract overload. The subclass then
 * rejects a modal that has nothing to show through callbackNoValidContent, or answers with confirm
 * and cancel flags built by CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapi.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * showModal: title, content, showCancel (true when absent), cancelText, cancelColor, confirmText,
 * confirmColor; answers confirm and cancel.
 */
public abstract class AbsShowModalApiHandler extends AbsAsyncApiHandler {
    public AbsShowModalApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // No error check is made, because ParamParser has no error field, and every field has a
        // fallback.
        handleApi(new ParamParser(apiInvokeInfo), apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /** Neither a title nor a content to show. */
    public final void callbackNoValidContent() {
        // The parser never enforces this rule, so the subclass decides when title and content
        // count as empty and then calls this, which fails with code 20401.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "title and content can not be empty at the same time", 20401).build());
    }

    public static final class CallbackParamBuilder {
        /**
         * The result object, which holds the confirm and cancel flags.
         */
        private final SandboxJsonObject _params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return _params;
        }

        /**
         * confirm and cancel are separate keys, and nothing here keeps them opposite.
         */
        public CallbackParamBuilder confirm(Boolean confirm) {
            _params.put("confirm", confirm);
            return this;
        }

        public CallbackParamBuilder cancel(Boolean cancel) {
            _params.put("cancel", cancel);
            return this;
        }
    }

    public final class ParamParser {
        public final String title;
        public final String content;
        /**
         * Kept as a primitive, so it is always true or false and never null.
         */
        public final boolean showCancel;
        public final String cancelText;
        public final String cancelColor;
        public final String confirmText;
        public final String confirmColor;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            title = string(apiInvokeInfo, "title");
            content = string(apiInvokeInfo, "content");
            Object showCancelParam = apiInvokeInfo.getParam("showCancel", Boolean.class);
            // Only an actual Boolean false turns the cancel button off. For example, absent gives
            // true, false gives false, and the string "false" is not a Boolean and gives true.
            showCancel = !(showCancelParam instanceof Boolean) || (Boolean) showCancelParam;
            cancelText = string(apiInvokeInfo, "cancelText");
            cancelColor = string(apiInvokeInfo, "cancelColor");
            confirmText = string(apiInvokeInfo, "confirmText");
            confirmColor = string(apiInvokeInfo, "confirmColor");
        }

        /**
         * A text parameter that is missing or not a String becomes null, and no error is raised,
         * so a wrong type is treated as if it had been left out.
         */
        private String string(ApiInvokeInfo apiInvokeInfo, String key) {
            Object param = apiInvokeInfo.getParam(key, String.class);
            return param instanceof String ? (String) param : null;
        }
    }
}
