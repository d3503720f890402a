/*
 * Base for a live guide panel API handler that supplies only failure helpers, with no handleApi or
 * parameter parsing. Each helper sends a fail result tagged with this API's name, a fixed message
 * and its own code from 21101 to 21108. A subclass calls the helper that matches the condition it
 * detected.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsShowLiveGuidePanelApiHandler extends AbsAsyncApiHandler {

    public AbsShowLiveGuidePanelApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public final void callbackUnsupported() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current app not support this feature", 21101).build());
    }

    public final void callbackUseless() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current is living now", 21102).build());
    }

    public final void callbackDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current cannot show guide panel", 21103).build());
    }

    public final void callbackNotLogged() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current no user logged", 21104).build());
    }

    public final void callbackLiveDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current environment cannot open live, because banned", 21105).build());
    }

    public final void callbackYounger() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current user already certified, but cannot open live for age", 21106).build());
    }

    public final void callbackNetwork() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "current network environment cannot supported live", 21107).build());
    }

    /**
     * The message is appended directly after "show guide failed" with no separator, so
     * callbackFailed(": timeout") reads "show guide failed: timeout". A null message appends the
     * text "null".
     */
    public final void callbackFailed(String message) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("show guide failed%s", message), 21108).build());
    }

}
