/*
 * Base of the showErrorPage handler. The final handleApi builds a ParamParser from the call; if
 * parsing left an error, it answers with that error and stops. Otherwise it passes the parsed
 * values to the subclass's handleApi overload. Only the type parameter can cause an error, so the
 * subclass never sees a call whose type is missing or is not a String.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * showErrorPage: type is a required String; closeApp an optional Boolean, false when not given.
 */
public abstract class AbsShowErrorPageApiHandler extends AbsAsyncApiHandler {
    public AbsShowErrorPageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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

    /**
     * Reached only when errorCallbackData is null, so paramParser.type is a non-null String here.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String type;
        public final Boolean closeApp;
        /**
         * Set only by the type check; null after construction means every parameter was accepted.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                type = null;
                // A null getParam result means type was absent, which gives the required error;
                // any other non-String value gives the type-invalid error that names String.
                errorCallbackData = typeObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "type")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "type", "String");
            }
            Object closeAppObj = apiInvokeInfo.getParam("closeApp", Boolean.class);
            // closeApp never produces an error: any value other than a Boolean, including absence,
            // becomes false.
            closeApp = closeAppObj instanceof Boolean ? (Boolean) closeAppObj : false;
        }
    }
}
