/*
 * Base for an asynchronous saved-file-list handler that adds one failure helper and a builder for
 * the success payload. callbackGetFileListFail sends a fixed message with code 21101 through
 * callbackData. CallbackParamBuilder puts a JSONArray under "fileList", and build returns that
 * same SandboxJsonObject.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.json.JSONArray;

public abstract class AbsGetSavedFileListApiHandler extends AbsAsyncApiHandler {

    public AbsGetSavedFileListApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    public final void callbackGetFileListFail() {
        ApiCallbackData data = ApiCallbackData.Builder.createFail(getApiName(),
            "get saved file list fail", 21101).build();
        callbackData(data);
    }

    /**
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * The constructor is private, so each create() call yields a fresh, empty object and
         * separate builders never share a payload.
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


        public CallbackParamBuilder fileList(JSONArray fileList) {
            params.put("fileList", fileList);
            return this;
        }

    }
}
