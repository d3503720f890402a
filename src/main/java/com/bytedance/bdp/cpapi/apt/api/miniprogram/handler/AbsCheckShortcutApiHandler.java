/*
 * Base of the asynchronous checkShortcut handler, which takes no input. A subclass reports success
 * with a payload carrying one nested status object, or fails through callbackCheckShortcutFail.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * checkShortcut: no parameters; answers whether the desktop shortcut of the mini-app exists and needs an update.
 */
public abstract class AbsCheckShortcutApiHandler extends AbsAsyncApiHandler {
    public AbsCheckShortcutApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Builds the success payload; build() returns the builder's own object.
     */
    public final static class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        /**
         * The status is stored as one nested JSON object whose inner keys the caller chooses;
         * nothing here checks them.
         */
        public CallbackParamBuilder status(JSONObject status) {
            params.put("status", status);
            return this;
        }

        public SandboxJsonObject build() {
            return params;
        }
    }

    /**
     * A fixed failure with code 21100 and no payload; the same number is used by other handlers
     * here, so the message, not the code, tells which failure occurred.
     */
    public final void callbackCheckShortcutFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "check shortcut fail", 21100).build());
    }
}
