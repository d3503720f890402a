/*
 * Validates the parameters of an asynchronous interactive-button operation and forwards them to a
 * subclass only when every check passes; otherwise the final handleApi sends the recorded error
 * through callbackData. buttonId and type are required, and type is limited to show, update, hide
 * or destroy. nativeType, buttonType and transitionType are optional but default to "undefine",
 * "undefine" and "fade", and each is then checked against its own list, while style, image and
 * text simply become null when absent. Three failure helpers with codes 21101 to 21103 cover a
 * missing render, a bad image path and an unknown button.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsOperateInteractiveButtonApiHandler extends AbsAsyncApiHandler {

    public AbsOperateInteractiveButtonApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }
    // ================ ERROR API =========================

    public final void callbackNoRenderFound() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "no render found", 21101)
                .build());
    }

    /**
     * The path itself becomes the whole message, so the caller sees only the offending path with
     * code 21102; a null path prints as "null".
     */
    public final void callbackErrorImagePath(String path) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("%s", path), 21102)
                .build());
    }

    public final void callbackNoButtonFound() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "no button found", 21103)
                .build());
    }

    /**
     * Receives a parser with no error, so buttonId is non-null, type is valid, and the three
     * defaulted strings are never null.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * Typed as Object, so its runtime type is whatever getParam returned for "buttonId".
         */
        public final Object buttonId;
        public final String type;
        public final String nativeType;
        public final String buttonType;
        public final JSONObject style;
        public final String image;
        public final String text;
        public final String transitionType;

        /**
         * Checks run in declaration order and each failure overwrites this field, so only the last
         * failing parameter is reported; for example, a missing type together with nativeType
         * "foo" reports nativeType.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object;
            object = apiInvokeInfo.getParam("buttonId", Object.class);
            // Every non-null value is an instance of Object, so this branch takes any present
            // buttonId; only a null one reaches the else, where it gets the required-parameter
            // error.
            if(object instanceof Object) {
                buttonId = object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "buttonId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "buttonId", "Object");
                }
                buttonId = null;
            }
            object = apiInvokeInfo.getParam("type", String.class);
            if(object instanceof String) {
                type = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
            if(type != null && !(
                    type.equals("show")
                    || type.equals("update")
                    || type.equals("hide")
                    || type.equals("destroy")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "type");
            }
            // A missing or non-String nativeType becomes "undefine" with no error, so a wrong type
            // passes silently, while an unknown string fails the list check below.
            object = apiInvokeInfo.getParam("nativeType", String.class);
            if(object instanceof String) {
                nativeType = (String) object;
            } else {
                nativeType = "undefine";
            }
            if(nativeType != null && !(
                    nativeType.equals("undefine")
                    || nativeType.equals("more_game_fixed_btn")
                    || nativeType.equals("more_game_define_btn")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "nativeType");
            }
            // Defaults the same way as nativeType: anything other than a String becomes
            // "undefine", and only "undefine", "text" or "image" pass the check.
            object = apiInvokeInfo.getParam("buttonType", String.class);
            if(object instanceof String) {
                buttonType = (String) object;
            } else {
                buttonType = "undefine";
            }
            if(buttonType != null && !(
                    buttonType.equals("undefine")
                    || buttonType.equals("text")
                    || buttonType.equals("image")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "buttonType");
            }
            object = apiInvokeInfo.getParam("style", JSONObject.class);
            if(object instanceof JSONObject) {
                style = (JSONObject) object;
            } else {
                style = null;
            }
            // image and text are optional; a missing or non-String value becomes null and records
            // no error.
            object = apiInvokeInfo.getParam("image", String.class);
            if(object instanceof String) {
                image = (String) object;
            } else {
                image = null;
            }
            object = apiInvokeInfo.getParam("text", String.class);
            if(object instanceof String) {
                text = (String) object;
            } else {
                text = null;
            }
            // Defaults to "fade", which is also the only accepted value, so any other string, for
            // example "slide", fails with a param-invalid error.
            object = apiInvokeInfo.getParam("transitionType", String.class);
            if(object instanceof String) {
                transitionType = (String) object;
            } else {
                transitionType = "fade";
            }
            if(transitionType != null && !(
                    transitionType.equals("fade")
            )) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "transitionType");
            }
        }
    }
}
