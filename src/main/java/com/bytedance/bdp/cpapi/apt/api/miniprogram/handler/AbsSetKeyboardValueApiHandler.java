/*
 * Requires three arguments (inputId, cursor and value) before an asynchronous subclass runs.
 * handleApi(ApiInvokeInfo) builds a ParamParser. If any check failed, it sends errorCallbackData
 * through callbackData and returns. Otherwise it calls the abstract handleApi(ParamParser,
 * ApiInvokeInfo) with all three fields non-null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetKeyboardValueApiHandler extends AbsAsyncApiHandler {
    public AbsSetKeyboardValueApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Reached only when inputId and cursor are Integers and value is a String. value may be empty,
     * and cursor is not compared with the length of value here.
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser params = new ParamParser(apiInvokeInfo);
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final Integer inputId;

        public final Integer cursor;

        public final String value;

        public ApiCallbackData errorCallbackData;

        /**
         * The three checks run in order and each failure overwrites errorCallbackData, so only the
         * last problem is reported. For example, with inputId and value both missing, the reported
         * error names value.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();
            Object inputIdObject = apiInvokeInfo.getParam("inputId", Integer.class);
            if (inputIdObject instanceof Integer) {
                this.inputId = (Integer) inputIdObject;
            } else if (inputIdObject == null) {
                this.inputId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "inputId");
            } else {
                this.inputId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "inputId", "Integer");
            }
            // cursor follows the same rule as inputId: a null sets a required-parameter error and
            // a non-Integer sets a type error, both leaving cursor null.
            Object cursorObject = apiInvokeInfo.getParam("cursor", Integer.class);
            if (cursorObject instanceof Integer) {
                this.cursor = (Integer) cursorObject;
            } else if (cursorObject == null) {
                this.cursor = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "cursor");
            } else {
                this.cursor = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "cursor", "Integer");
            }
            // value must be a String, and an empty string passes because only null and type are
            // checked.
            Object valueObject = apiInvokeInfo.getParam("value", String.class);
            if (valueObject instanceof String) {
                this.value = (String) valueObject;
            } else if (valueObject == null) {
                this.value = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "value");
            } else {
                this.value = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "value", "String");
            }
        }
    }
}
