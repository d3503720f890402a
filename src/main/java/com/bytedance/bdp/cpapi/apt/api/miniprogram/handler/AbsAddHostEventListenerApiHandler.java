/*
 * Checks the required string parameter "eventName" and dispatches asynchronously. On a parse error
 * the error goes out through callbackData and the subclass handler is not called. Otherwise the
 * subclass's two-argument handleApi receives the parsed value and must report its own result. An
 * empty event name is not rejected here.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsAddHostEventListenerApiHandler extends AbsAsyncApiHandler {
    public AbsAddHostEventListenerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // Nothing is returned. The failure is handed to callbackData, so the subclass never
            // sees an unparsed eventName.
            callbackData(paramParser.errorCallbackData);
        } else {
            handleApi(paramParser, apiInvokeInfo);
        }
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;

        public final String eventName;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String value;
            String apiName = apiInvokeInfo.getApiName();
            Object param = apiInvokeInfo.getParam("eventName", String.class);
            if (param instanceof String) {
                value = (String) param;
            } else if (param == null) {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "eventName");
                value = null;
            } else {
                this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "eventName", "String");
                value = null;
            }
            // eventName is null exactly when errorCallbackData is set, so the subclass handler,
            // which runs only without an error, always gets a non-null value.
            this.eventName = value;
        }
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
