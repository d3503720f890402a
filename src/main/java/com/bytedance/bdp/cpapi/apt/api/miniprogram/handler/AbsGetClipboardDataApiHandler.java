/*
 * Gives the asynchronous clipboard reader a base and a one-field reply builder. Nothing here reads
 * the clipboard or parses parameters; a subclass fetches the text and wraps it with
 * CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * getClipboardData: no parameters; answers the clipboard's text.
 */
public abstract class AbsGetClipboardDataApiHandler extends AbsAsyncApiHandler {
    public AbsGetClipboardDataApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * build returns this very object, not a snapshot, so it should come last in the chain.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        /**
         * The text goes under the key "data" exactly as given; this builder applies no trimming or
         * length check.
         */
        public CallbackParamBuilder data(String data) {
            params.put("data", data);
            return this;
        }
    }
}
