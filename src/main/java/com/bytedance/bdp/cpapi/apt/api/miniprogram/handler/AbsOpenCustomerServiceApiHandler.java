/*
 * Base for the asynchronous openCustomerService API; it takes no parameters and gives subclasses
 * six final helpers, each sending one failure through callbackData with its own code: three for
 * login problems (21100 to 21102), one for a service error, one for an empty url and one for a
 * failed host open.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of openCustomerService: no parameters; fails when the host user can't log in, when the service answers an error, or when the host can't open the page.
 */
public abstract class AbsOpenCustomerServiceApiHandler extends AbsAsyncApiHandler {

    public AbsOpenCustomerServiceApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackOnLoginFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "login fail", 21100).build());
    }

    public final void callbackOnLoginUnSupport() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "login not supported", 21101).build());
    }

    public final void callbackOnLoginWhenBackground() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "login when background", 21102).build());
    }

    /**
     * Code 21103; msg follows the fixed prefix, so "timeout" gives "service fail: timeout", and
     * null gives "service fail: null".
     */
    public final void callbackServiceFail(String msg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "service fail: " + msg, 21103).build());
    }

    /**
     * Code 21105; no helper here uses 21104.
     */
    public final void callbackUrlEmpty() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "url is empty", 21105).build());
    }

    public final void callbackHostOpenFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "host open fail", 21106).build());
    }

}
