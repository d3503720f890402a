/*
 * Base for asynchronous follow-user handlers that gives subclasses one method per failure outcome
 * and a builder for the success payload. Each callback method builds a failure with the handler's
 * API name, a fixed message and a code from 21100 to 21103, then sends it through callbackData.
 * This class declares no handleApi of its own and parses no parameters.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsFollowAwemeUserApiHandler extends AbsAsyncApiHandler {
    public AbsFollowAwemeUserApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackUidIsNull() {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "aweme uid is null", 21100).build();
        callbackData(apiCallbackData);
    }

    public final void callbackDialogShowing() {
        // Code 21101 reports a new call made while an earlier one is still unfinished, as its
        // message states.
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "previous API call not finished yet", 21101).build();
        callbackData(apiCallbackData);
    }

    public final void callbackUserCancel() {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "user cancelled", 21102).build();
        callbackData(apiCallbackData);
    }

    public final void callbackFollowFail() {
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), "following request failed", 21103).build();
        callbackData(apiCallbackData);
    }

    /**
     * Collects success fields into a fresh SandboxJsonObject. build returns that same object, so
     * calling followed after build still changes what the caller holds.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params;

        public static CallbackParamBuilder create(){
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder(){
            params = new SandboxJsonObject();
        }

        public SandboxJsonObject build(){
            return params;
        }

        public CallbackParamBuilder followed(Boolean followed){
            params.put("followed", followed);
            return this;
        }
    }
}
