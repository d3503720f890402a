package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of joinChatGroup: no parameters; fails when the host user can't log in or the host can't join the group.
 */
public abstract class AbsJoinChatGroupApiHandler extends AbsAsyncApiHandler {

    public AbsJoinChatGroupApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackLoginFailed() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "login failed", 21100).build());
    }

    public final void callbackJoinChatGroupFailed() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "join chat group failed", 21101).build());
    }

}
