/*
 * An ApiInvokeInfo is made with Builder.create, optionally given asyncApiConfig, then build. The
 * private constructor reads the builder's fields once, so later builder calls don't reach an
 * ApiInvokeInfo already built. Every field but the listener is final, and
 * setAsyncApiCallbackListener sets the listener after building. An asynchronous answer travels
 * through triggerAsyncApiCallback, which reaches the listener first and the caller's executor
 * second.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IApiInvokeParam;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiHandleScheduler;

/**
 * One call of an API: its name, its parameters, the runtime it came through, and where an
 * asynchronous handler's answer goes.
 */
public class ApiInvokeInfo {

    /**
     * Receives the callback data in triggerAsyncApiCallback before the executor gets it.
     */
    public interface AsyncApiCallbackListener {
        void onAsyncApiCallback(ApiCallbackData apiCallbackData);
    }

    private final IApiRuntime apiRuntime;
    private final String apiName;
    private final IApiInvokeParam jsonParams;
    /**
     * Only read back through getAsyncApiHandleScheduler; stays null unless the builder's
     * asyncApiConfig set it.
     */
    private final IAsyncApiHandleScheduler asyncApiHandleScheduler;
    /**
     * Null when asyncApiConfig was never called or was given null; triggerAsyncApiCallback then
     * stops after the listener.
     */
    private final IAsyncApiCallbackExecutor asyncApiCallbackExecutor;
    /** No caller here sends binary buffers, so data is always given as text. */
    private final boolean useArrayBuffer;
    /**
     * The only non-final field; it starts null, so a callback triggered before
     * setAsyncApiCallbackListener reaches only the executor.
     */
    private AsyncApiCallbackListener asyncApiCallbackListener;

    private ApiInvokeInfo(Builder builder) {
        this.apiRuntime = builder.apiRuntime;
        this.apiName = builder.apiName;
        // A null param becomes BdpCpApiInvokeParam.EMPTY, so getJsonParams never returns null and
        // getParam can delegate without a check.
        this.jsonParams = builder.param == null ? BdpCpApiInvokeParam.EMPTY : builder.param;
        this.asyncApiHandleScheduler = builder.asyncApiHandleScheduler;
        this.asyncApiCallbackExecutor = builder.asyncApiCallbackExecutor;
        this.useArrayBuffer = false;
    }

    /**
     * Copies each field by reference, the listener included: both objects share one params object
     * and, until either sets its own listener, report to the same listener.
     */
    public ApiInvokeInfo(ApiInvokeInfo apiInvokeInfo) {
        this.apiRuntime = apiInvokeInfo.apiRuntime;
        this.apiName = apiInvokeInfo.apiName;
        this.jsonParams = apiInvokeInfo.jsonParams;
        this.asyncApiHandleScheduler = apiInvokeInfo.asyncApiHandleScheduler;
        this.asyncApiCallbackExecutor = apiInvokeInfo.asyncApiCallbackExecutor;
        this.useArrayBuffer = apiInvokeInfo.useArrayBuffer;
        this.asyncApiCallbackListener = apiInvokeInfo.asyncApiCallbackListener;
    }

    public IApiRuntime getApiRuntime() {
        return apiRuntime;
    }

    public String getApiName() {
        return apiName;
    }

    public IApiInvokeParam getJsonParams() {
        return jsonParams;
    }

    public Object getParam(String key, Class<?> clazz) {
        return jsonParams.getParam(key, clazz);
    }

    public boolean isUseArrayBuffer() {
        return useArrayBuffer;
    }

    public IAsyncApiHandleScheduler getAsyncApiHandleScheduler() {
        return asyncApiHandleScheduler;
    }

    public void setAsyncApiCallbackListener(AsyncApiCallbackListener listener) {
        this.asyncApiCallbackListener = listener;
    }

    /**
     * Tells the runtime's listener, then hands the data to the caller's executor.
     */
    public void triggerAsyncApiCallback(ApiCallbackData apiCallbackData) {
        // Reading the field once means the null check and the call use the same listener even if
        // another thread replaces it meanwhile.
        AsyncApiCallbackListener listener = asyncApiCallbackListener;
        if (listener != null) {
            listener.onAsyncApiCallback(apiCallbackData);
        }
        if (asyncApiCallbackExecutor != null) {
            asyncApiCallbackExecutor.executeCallback(apiCallbackData);
        }
    }

    @Override
    public String toString() {
        return "ApiInvokeInfo{apiName=" + apiName + ", params=" + jsonParams + "}";
    }

    public static final class Builder {
        private final IApiRuntime apiRuntime;
        private final String apiName;
        private final IApiInvokeParam param;
        private IAsyncApiHandleScheduler asyncApiHandleScheduler;
        private IAsyncApiCallbackExecutor asyncApiCallbackExecutor;

        private Builder(IApiRuntime apiRuntime, String apiName, IApiInvokeParam param) {
            this.apiRuntime = apiRuntime;
            this.apiName = apiName;
            this.param = param;
        }

        public static Builder create(IApiRuntime apiRuntime, String apiName, IApiInvokeParam param) {
            return new Builder(apiRuntime, apiName, param);
        }

        public Builder asyncApiConfig(IAsyncApiHandleScheduler scheduler, IAsyncApiCallbackExecutor executor) {
            this.asyncApiHandleScheduler = scheduler;
            this.asyncApiCallbackExecutor = executor;
            return this;
        }

        public ApiInvokeInfo build() {
            return new ApiInvokeInfo(this);
        }
    }
}
