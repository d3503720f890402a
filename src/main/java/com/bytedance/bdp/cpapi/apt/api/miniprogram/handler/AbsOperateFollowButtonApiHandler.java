/*
 * Checks the parameters of a follow-button operation before a subclass acts on the button, and
 * gives subclasses two fixed failure replies. The final handleApi builds a ParamParser from the
 * invocation. If the parser recorded an error, that error goes to callbackData and the subclass's
 * handleApi is never run. Otherwise the parsed buttonId and type go to the subclass together with
 * the original invocation. The subclass then reports its own result through callbackData,
 * callbackIllegalButtonId or callbackNativeViewNotFound.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of operateFollowButton: requires the String buttonId and type (the operation); fails for a button id that is no follow button or a button that is gone.
 */
public abstract class AbsOperateFollowButtonApiHandler extends AbsAsyncApiHandler {

    public AbsOperateFollowButtonApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // All parsing happens in the constructor, so errorCallbackData is settled as soon as the
        // parser exists.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        // A non-null error ends the call here: the failure is reported once and the abstract
        // overload is skipped, so subclasses may rely on both fields being non-null Strings.
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final void callbackIllegalButtonId() {
        // Fixed failure with code 21100, reported under this handler's own API name.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "illegal buttonId", 21100).build());
    }

    public final void callbackNativeViewNotFound() {
        // Code 21101 keeps this case apart from the illegal-id failure above.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "native view not found", 21101).build());
    }

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        public final String buttonId;

        public final String type;

        /**
         * Stays null when both parameters are valid; the outer handleApi uses it as the only
         * pass/fail signal.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Each parameter is handled the same way: a String is kept, null means absent, and
            // anything else is the wrong type. Example: buttonId missing and type given as 5
            // reports the type-invalid error for type, because type is checked second.
            Object buttonIdObj = apiInvokeInfo.getParam("buttonId", String.class);
            if (buttonIdObj instanceof String) {
                buttonId = (String) buttonIdObj;
            } else if (buttonIdObj == null) {
                buttonId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "buttonId");
            } else {
                buttonId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "buttonId", "String");
            }
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else if (typeObj == null) {
                type = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type");
            } else {
                type = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
            }
        }
    }
}
