/*
 * Checks that a required String data argument is present before an asynchronous subclass runs, and
 * supplies a builder for that subclass's result payload. handleApi(ApiInvokeInfo) reports a
 * ParamParser error through callbackData and stops. Otherwise it calls the abstract
 * handleApi(ParamParser, ApiInvokeInfo). CallbackParamBuilder wraps a SandboxJsonObject that
 * callers fill with data(...) and take with build().
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetClipboardDataApiHandler extends AbsAsyncApiHandler {
    public AbsSetClipboardDataApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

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
        public final String data;

        public ApiCallbackData errorCallbackData;

        /**
         * A null sets a required-parameter error and another type sets a type error. An empty
         * string passes, since only null and type are checked.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();
            Object dataObject = apiInvokeInfo.getParam("data", String.class);
            if (dataObject instanceof String) {
                this.data = (String) dataObject;
            } else if (dataObject == null) {
                this.data = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "data");
            } else {
                this.data = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "data", "String");
            }
        }
    }

    /**
     * The private constructor forces use of create(), which returns a fresh builder holding its
     * own SandboxJsonObject.
     */
    public static final class CallbackParamBuilder {
        private CallbackParamBuilder() {
            _params = new SandboxJsonObject();
        }

        public static final CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        final private SandboxJsonObject _params;

        /**
         * Returns this so that calls chain, for example create().data(text).build().
         */
        public CallbackParamBuilder data(String data) {
            _params.put("data", data);
            return this;
        }

        /**
         * Returns the builder's own object, not a copy, so a later data(...) call on the same
         * builder still changes an object already built.
         */
        public SandboxJsonObject build() {
            return _params;
        }
    }
}
