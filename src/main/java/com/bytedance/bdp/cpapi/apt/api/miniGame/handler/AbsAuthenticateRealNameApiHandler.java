/*
 * Base for the asynchronous authenticateRealName handler, giving subclasses one final method per
 * failure outcome. Each method builds a fail result with a fixed message and error code under the
 * handler's API name, then delivers it through callbackData. There is no parameter parsing in this
 * class.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsAuthenticateRealNameApiHandler extends AbsAsyncApiHandler {
    public AbsAuthenticateRealNameApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * The first four outcomes use codes 21100 to 21103, and the methods below use 21110 to 21112
     * and 21120. Each call delivers exactly one result.
     */
    public final void callbackUnLogged() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no user login", 21100).build());
    }

    public final void callbackAuthCanceled() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "user reject", 21101).build());
    }

    public final void callbackNotTriggerByGesture() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no user tap action", 21102).build());
    }

    public final void callbackAlreadyAuthenticated() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "user already verified", 21103).build());
    }

    public final void callbackNetworkError() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "network error", 21110).build());
    }

    /**
     * The message is appended after a space. For example, msg "timeout" yields "real name auth
     * service fail timeout" with code 21111, and a null msg yields "real name auth service fail
     * null".
     */
    public final void callbackAuthFailed(String msg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("real name auth service fail %s", msg), 21111).build());
    }

    public final void callbackDataError() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "real name auth data invalid", 21112).build());
    }

    public final void callbackInternalError() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "internal error", 21120).build());
    }
}
