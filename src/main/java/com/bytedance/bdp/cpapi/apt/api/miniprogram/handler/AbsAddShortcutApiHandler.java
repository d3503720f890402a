/*
 * Gives asynchronous shortcut handlers four fixed failure callbacks. Each sends a fail result
 * tagged with the current API name through callbackData, with codes 21301 to 21304 in the order
 * the methods appear.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsAddShortcutApiHandler extends AbsAsyncApiHandler {
    public AbsAddShortcutApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Code 21301. These helpers take no arguments, so each message text is fixed.
     */
    public final void callbackPermissionDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "system auth deny", 21301).build());
    }

    public final void callbackTimeout() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "get results timed out", 21302).build());
    }

    public final void callbackInstallFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "add shortcut fail", 21303).build());
    }

    public final void callbackUpdateDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "update deny", 21304).build());
    }
}
