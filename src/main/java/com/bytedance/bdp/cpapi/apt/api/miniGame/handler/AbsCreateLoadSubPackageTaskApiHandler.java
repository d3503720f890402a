/*
 * Base for the asynchronous createLoadSubPackageTask handler. It requires a String name, and on a
 * parse error it delivers that error through callbackData and stops. Otherwise it calls the
 * subclass's handleApi. Subclasses report failures with two fixed callbacks and build a success
 * payload holding loadTaskId with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsCreateLoadSubPackageTaskApiHandler extends AbsAsyncApiHandler {

    public AbsCreateLoadSubPackageTaskApiHandler(IApiRuntime context, ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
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

    /**
     * Both failure callbacks share code 20000 and differ only in their message, so the message is
     * the only thing that tells them apart.
     */
    public final void callbackPkgNotFound() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "module not found", 20000).build());
    }

    /**
     * The message names 'name', the one parameter ParamParser requires. ParamParser itself reports
     * a missing name through buildParamsIsRequired, not through this method.
     */
    public final void callbackInvalidParams() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "params 'name' is required", 20000).build());
    }

    /**
     * The constructor is private and create() is the only way in. build returns the single backing
     * object rather than a copy, so later loadTaskId calls still modify it.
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

        public CallbackParamBuilder loadTaskId(Integer id) {
            params.put("loadTaskId", id);
            return this;
        }
    }

    public final class ParamParser {
        public final String name;
        public ApiCallbackData errorCallbackData;

        /**
         * An absent name gives a required-parameter error, and a non-String name gives a type
         * error. In both cases name is null and the subclass's handleApi is never reached.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object nameObj = apiInvokeInfo.getParam("name", String.class);
            if (nameObj instanceof String) {
                name = (String) nameObj;
            } else {
                name = null;
                if (nameObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "name");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "name", "String");
                }
            }
        }
    }
}
