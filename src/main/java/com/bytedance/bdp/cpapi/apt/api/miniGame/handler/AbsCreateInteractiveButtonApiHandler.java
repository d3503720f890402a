/*
 * Base for the synchronous createInteractiveButton handler. ParamParser reads seven optional
 * parameters and defaults type to "undefine". It rejects any type other than undefine, text or
 * image. handleApi returns that error or hands the parsed values to the subclass. The subclass
 * builds failure results with buildNoRenderFound and buildErrorImagePath, and its success payload
 * with CallbackParamBuilder, which holds the buttonId.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsCreateInteractiveButtonApiHandler extends AbsSyncApiHandler {

    public AbsCreateInteractiveButtonApiHandler(IApiRuntime context, ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * This failure has a fixed message and code 21101, while buildErrorImagePath uses 21102. Both
     * return the result to the caller instead of delivering it.
     */
    public final ApiCallbackData buildNoRenderFound() {
        return ApiCallbackData.Builder.createFail(getApiName(), "render activity not found", 21101).build();
    }

    public final ApiCallbackData buildErrorImagePath(String message) {
        // Formatting with "%s" passes the message through unchanged, so "image not found" stays as
        // it is. A null message becomes the text "null".
        return ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", message), 21102).build();
    }

    /**
     * The builder wraps a single SandboxJsonObject, and build returns that same object rather than
     * a copy. Calling buttonId after build therefore still changes the object already returned.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        /**
         * The constructor is private, so instances come only from create().
         */
        private CallbackParamBuilder() {

        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder buttonId(String buttonId) {
            params.put("buttonId", buttonId);
            return this;
        }
    }

    /**
     * Only type can produce an error. Every other field is optional and is left null when it is
     * absent or has the wrong type.
     */
    public final class ParamParser {
        public final String nativeType;
        public final JSONArray appLaunchOptions;
        public final String type;
        public final String text;
        public final String image;
        public final JSONObject style;
        public final JSONObject data;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object nativeTypeObj = apiInvokeInfo.getParam("nativeType", String.class);
            if (nativeTypeObj instanceof String) {
                nativeType = (String) nativeTypeObj;
            } else {
                nativeType = null;
            }

            Object appLaunchOptionsObj = apiInvokeInfo.getParam("appLaunchOptions", JSONArray.class);
            if (appLaunchOptionsObj instanceof JSONArray) {
                appLaunchOptions = (JSONArray) appLaunchOptionsObj;
            } else {
                appLaunchOptions = null;
            }

            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                // A missing or non-String type is not treated as an error. It becomes "undefine",
                // which passes the check below.
                this.type = "undefine";
            }

            // An error is set unless type is one of the three accepted strings. For example,
            // "text" passes, while "button" sets a param-invalid error for type. Parsing continues
            // afterward, so the later fields are still filled even when errorCallbackData is set.
            if (type != null && ("undefine".equals(type) || "text".equals(type) || "image".equals(type) ? 1 : 0) == 0) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }

            Object textObj = apiInvokeInfo.getParam("text", String.class);
            if (textObj instanceof String) {
                text = (String) textObj;
            } else {
                text = null;
            }

            Object imageObj = apiInvokeInfo.getParam("image", String.class);
            if (imageObj instanceof String) {
                image = (String) imageObj;
            } else {
                image = null;
            }

            Object styleObj = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleObj instanceof JSONObject) {
                style = (JSONObject) styleObj;
            } else {
                style = null;
            }

            Object dataObj = apiInvokeInfo.getParam("data", JSONObject.class);
            if (dataObj instanceof JSONObject) {
                data = (JSONObject) dataObj;
            } else {
                data = null;
            }
        }
    }
}
