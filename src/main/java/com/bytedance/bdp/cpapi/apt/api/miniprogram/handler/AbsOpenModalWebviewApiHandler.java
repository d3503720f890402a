/*
 * Base for an asynchronous API handler that opens a modal web view from either a path or a url,
 * with optional style and hide values. handleApi(ApiInvokeInfo) runs ParamParser and passes its
 * result to the abstract two-argument handleApi. The parser checks only types, so the subclass
 * decides whether path or url is usable. The subclass reports the outcome through
 * callbackOpenFail, callbackPathEmpty, callbackPathParamError and callbackLoadFailed.
 * CallbackParamBuilder builds a SandboxJsonObject of response data whose only field is id.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsOpenModalWebviewApiHandler extends AbsAsyncApiHandler {
    public AbsOpenModalWebviewApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // ParamParser here never sets errorCallbackData, so this branch is not taken and the
        // subclass always runs.
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String path;
        public final JSONObject style;
        public final String url;
        public final Integer hide;

        /**
         * Each parameter is optional. A missing value, or one of the wrong type, becomes null with
         * no error. All four fields may therefore be null, and path and url may both be absent.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object paramobjPath = apiInvokeInfo.getParam("path", String.class);
            String path = null;
            if (paramobjPath instanceof String) {
                path = (String) paramobjPath;
            }
            this.path = path;
            Object paramobjStyle = apiInvokeInfo.getParam("style", JSONObject.class);
            JSONObject style = null;
            if (paramobjStyle instanceof JSONObject) {
                style = (JSONObject) paramobjStyle;
            }
            this.style = style;
            Object paramobjUrl = apiInvokeInfo.getParam("url", String.class);
            String url = null;
            if (paramobjUrl instanceof String) {
                url = (String) paramobjUrl;
            }
            this.url = url;
            // If getParam returns anything other than an Integer, hide is left null rather than
            // reported.
            Object paramobjHide = apiInvokeInfo.getParam("hide", Integer.class);
            Integer hide = null;
            if (paramobjHide instanceof Integer) {
                hide = (Integer) paramobjHide;
            }
            this.hide = hide;
        }
    }

    /**
     * errMsg is prefixed with "openModalWebviewFail:", so "timeout" becomes
     * "openModalWebviewFail:timeout". data is attached as response data.
     */
    public final void callbackOpenFail(String errMsg, SandboxJsonObject data) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), String.format("openModalWebviewFail:%s", errMsg), 21300)
                        .responseData(data)
                        .build()
        );
    }

    public final void callbackPathEmpty() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "path and url are both empty", 21101)
                        .build()
        );
    }

    public final void callbackPathParamError() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "path param error", 21102)
                        .build()
        );
    }

    public final void callbackLoadFailed() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "load failed", 21103)
                        .build()
        );
    }

    /**
     * Each create call starts a new empty object. build returns that same instance rather than a
     * copy, so later id calls on the builder still change an object that was already built.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder id(String id) {
            params.put("id", id);
            return this;
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
