/*
 * Turns a call into deferred work: handleApiInvoke records the invocation info, runs or schedules
 * handleApi, and returns ASYNC_HANDLE at once. Each callback* method builds ok, cancel or fail
 * data and hands it to callbackData, which forwards it to the recorded invocation info. A callback
 * made before any invocation is recorded is logged and dropped. A throw from handleApi becomes a
 * native-exception callback.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.base;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiHandleScheduler;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper;

/**
 * A handler that answers later: handleApi runs (on the call's scheduler when it names one) and
 * sends its result through callbackData, which reaches the caller through the ApiInvokeInfo.
 * A pre-handler that holds the call (to ask for a permission) resumes it with
 * apiPreHandleSuccess.
 */
public abstract class AbsAsyncApiHandler extends AbsApiHandler {
    private static final String TAG = "AbsAsyncApiHandler";

    public AbsAsyncApiHandler(IApiRuntime currentApiRuntime, ApiInfoEntity apiInfoEntity) {
        super(currentApiRuntime, apiInfoEntity);
    }

    @Override
    public ApiInvokeResult handleApiInvoke(ApiInvokeInfo apiInvokeInfo) {
        // Recorded first because callbackData and apiPreHandleSuccess read it back; without it,
        // every callback from this handler would be dropped.
        setApiInvokeInfo(apiInvokeInfo);
        scheduleHandle(apiInvokeInfo);
        // Returned even when there is no scheduler and handleApi has already run, and called back,
        // on this thread.
        return ApiInvokeResult.ASYNC_HANDLE;
    }

    /**
     * Runs the held call once the pre-handlers have let it through.
     */
    public final void apiPreHandleSuccess() {
        // Must come after handleApiInvoke, which stored the invocation info this reads back.
        scheduleHandle(getApiInvokeInfo());
    }

    private void scheduleHandle(final ApiInvokeInfo apiInvokeInfo) {
        Runnable handle = new Runnable() {
            @Override
            public void run() {
                try {
                    handleApi(apiInvokeInfo);
                } catch (Throwable e) {
                    BdpLogger.logOrThrow(TAG, "handleApi exception api:", getApiName(), e);
                    callbackNativeException(e);
                }
            }
        };
        // With no scheduler, handleApi runs on the calling thread and finishes before
        // handleApiInvoke returns.
        IAsyncApiHandleScheduler scheduler = apiInvokeInfo.getAsyncApiHandleScheduler();
        if (scheduler != null) {
            scheduler.scheduleHandle(handle);
        } else {
            handle.run();
        }
    }

    protected abstract void handleApi(ApiInvokeInfo apiInvokeInfo) throws Throwable;

    public final void callbackData(ApiCallbackData apiCallbackData) {
        ApiInvokeInfo apiInvokeInfo = getApiInvokeInfo();
        // Null means this ran before handleApiInvoke recorded the call, so the data is not
        // delivered.
        if (apiInvokeInfo == null) {
            BdpLogger.logOrThrow(TAG, "callback before invoke api:", getApiName());
            return;
        }
        apiInvokeInfo.triggerAsyncApiCallback(apiCallbackData);
    }

    public final void callbackOk() {
        callbackOk(null);
    }

    /**
     * responseData may be null; callbackOk() passes null to send an ok that carries only errMsg.
     */
    public final void callbackOk(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder.createOk(getApiName(), responseData).build());
    }

    public final void callbackCancel() {
        callbackData(ApiCallbackData.Builder.createCancel(getApiName()).build());
    }

    /** The user cancelled what the API asked of them: a fail, unlike callbackCancel. */
    public final void callbackFailCancel() {
        callbackData(CallbackDataHelper.buildUserCancel(getApiName()));
    }

    public final void callbackParamOutOfRange(String paramName, Object min, Object max) {
        callbackData(buildParamOutOfRange(paramName, min, max));
    }

    public final void callbackFeatureNotSupport() {
        callbackData(buildFeatureNotSupport());
    }

    public final void callbackUnknownError(String method) {
        callbackData(buildUnknownError(method));
    }

    public final void callbackInternalError(String extraInfo) {
        callbackData(buildInternalError(extraInfo));
    }

    public final void callbackNativeException(Throwable throwable) {
        callbackData(buildNativeException(throwable));
    }

    public final void callbackAuthDeny() {
        callbackData(buildAuthDeny());
    }

    public final void callbackSystemAuthDeny() {
        callbackData(buildSystemAuthDeny());
    }

    public final void callbackPlatformAuthDeny() {
        callbackData(buildPlatformAuthDeny());
    }

    public final void callbackAppInBackground() {
        callbackData(buildAppInBackground());
    }

    public final void callbackHostNotLoginError() {
        callbackData(CallbackDataHelper.buildHostNotLogin(getApiName()));
    }

    public final void callbackPlatformNotLoginError() {
        callbackData(CallbackDataHelper.buildPlatformNotLogin(getApiName()));
    }
}
