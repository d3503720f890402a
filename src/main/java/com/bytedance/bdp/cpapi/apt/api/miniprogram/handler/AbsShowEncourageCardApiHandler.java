package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Async handler of showEncourageCard: no parameters; failures when there is no activity to show
 * the card on, when the host user is not logged in, or with the host's message.
 */
public abstract class AbsShowEncourageCardApiHandler extends AbsAsyncApiHandler {
    public AbsShowEncourageCardApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackActivityIsNull() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "activity is null", 21100).build());
    }

    public final void callbackIsNotLogin() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "user is not login", 21101).build());
    }

    public final void callbackFailure(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", errMsg), 21102).build());
    }
}
