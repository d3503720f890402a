/*
 * Checks the parameters for creating a follow button and returns the result synchronously. The
 * final handleApi returns the parser's error when a check fails and otherwise delegates to the
 * abstract overload. Subclasses can return an image failure through buildImageError. They can also
 * put a buttonId into success data with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsCreateFollowButtonApiHandler extends AbsSyncApiHandler {

    public AbsCreateFollowButtonApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    /**
     * The %s format passes the message through unchanged, except that a null errorMsg becomes
     * "null".
     */
    public final ApiCallbackData buildImageError(String errorMsg) {
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", errorMsg), 21101).build();
    }

    /**
     * Used as create().buttonId(id).build(). build() hands back the builder's own object, so later
     * buttonId() calls on the same builder still change it.
     */
    public static final class CallbackParamBuilder {

        public final SandboxJsonObject build() {
            return params;
        }

        public final CallbackParamBuilder buttonId(String buttonId) {
            params.put("buttonId", buttonId);
            return this;
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {
        }

        private final SandboxJsonObject params = new SandboxJsonObject();
    }

    /**
     * type and style are required; image and text are optional and become null without an error.
     * Checks run in field order and each failure replaces the previous one. So an invalid type
     * together with a missing style reports only the style error.
     */
    public final class ParamParser {
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object typeParam = apiInvokeInfo.getParam("type", String.class);
            if (typeParam instanceof String) {
                this.type = (String) typeParam;
            } else if (typeParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                this.type = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                this.type = null;
            }
            // Matching is exact and case-sensitive: "image" and "text" pass, while "Image" or ""
            // set a param-invalid error. In that case the field still keeps the rejected value.
            if (this.type != null && (!(type.equals("image") || type.equals("text")))) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
            // image is not required here even when type is "image", and the same holds for text
            // when type is "text".
            Object imageParam = apiInvokeInfo.getParam("image", String.class);
            if (imageParam instanceof String) {
                this.image = (String) imageParam;
            } else {
                this.image = null;
            }
            Object textParam = apiInvokeInfo.getParam("text", String.class);
            if (textParam instanceof String) {
                this.text = (String) textParam;
            } else {
                this.text = null;
            }
            Object styleParam = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleParam instanceof JSONObject) {
                this.style = (JSONObject) styleParam;
            } else if (styleParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "style");
                this.style = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "style", "JSONObject");
                this.style = null;
            }
        }

        public final String type, image, text;
        public final JSONObject style;

        public ApiCallbackData errorCallbackData;
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
