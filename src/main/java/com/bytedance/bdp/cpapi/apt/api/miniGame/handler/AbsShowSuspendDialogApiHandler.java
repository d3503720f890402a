/*
 * Base for a suspend-dialog API handler whose parser requires both an Integer cmd and a JSONObject
 * extra. Parsing failures go into errorCallbackData, which the final handleApi sends back instead
 * of calling the subclass. On success the subclass receives both values non-null.
 * callbackInvalidInput lets the subclass reject content it checks itself, under code 20000.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsShowSuspendDialogApiHandler extends AbsAsyncApiHandler {

    public AbsShowSuspendDialogApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }

        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer cmd;
        public final JSONObject extra;
        public ApiCallbackData errorCallbackData;

        /**
         * Both keys are read even when cmd fails, and the extra block assigns errorCallbackData
         * last. When both are bad, the reported error is therefore about extra: no cmd plus extra
         * given as a string yields the extra type-invalid error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String name = apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("cmd", Integer.class);
                if (paramValue instanceof Integer) {
                    cmd = (Integer) paramValue;
                } else {
                    // After instanceof has failed, null means the key was absent rather than
                    // mistyped.
                    if (paramValue == null) {
                        errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(name, "cmd");
                    } else {
                        errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(name, "cmd", "Integer");
                    }

                    cmd = null;
                }
            }
            {
                Object paramValue = apiInvokeInfo.getParam("extra", JSONObject.class);
                if (paramValue instanceof JSONObject) {
                    extra = (JSONObject) paramValue;
                } else {
                    if (paramValue == null) {
                        errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(name, "extra");
                    } else {
                        errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(name, "extra", "JSONObject");
                    }

                    extra = null;
                }
            }
        }
    }

    /**
     * Puts the given field name into the message: callbackInvalidInput("cmd") sends "cmd is
     * invalid".
     */
    public final void callbackInvalidInput(String name) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s is invalid", name), 20000).build());
    }

}
