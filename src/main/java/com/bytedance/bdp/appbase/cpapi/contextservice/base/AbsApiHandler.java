/*
 * Holds what every API handler shares: the runtime and the API's info, fixed at construction, plus
 * the invocation info that a subclass records when a call arrives. The build* methods turn a
 * failure into fail callback data by passing this handler's API name and the caller's details to
 * CallbackDataHelper. The static forms take the API name as an argument, so they work without a
 * handler instance.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.base;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper;

/**
 * One API's handler, built by a fetcher for each call with the runtime it came through and the
 * API's info. Subclasses answer synchronously (AbsSyncApiHandler), asynchronously
 * (AbsAsyncApiHandler) or either way (AbsTwinApiHandler).
 */
public abstract class AbsApiHandler {

    private final IApiRuntime currentApiRuntime;
    private final ApiInfoEntity apiInfoEntity;
    /**
     * Not final and null until a subclass stores it when a call arrives; AbsAsyncApiHandler does
     * this in handleApiInvoke before scheduling the work.
     */
    private ApiInvokeInfo apiInvokeInfo;

    public AbsApiHandler(IApiRuntime currentApiRuntime, ApiInfoEntity apiInfoEntity) {
        this.currentApiRuntime = currentApiRuntime;
        this.apiInfoEntity = apiInfoEntity;
    }

    public final IApiRuntime getCurrentApiRuntime() {
        return currentApiRuntime;
    }

    /**
     * Read through the runtime on every call rather than cached, so it always reflects the context
     * the runtime reports now.
     */
    public final BdpAppContext getContext() {
        return currentApiRuntime.getAppContext();
    }

    public final ApiInfoEntity getApiInfoEntity() {
        return apiInfoEntity;
    }

    public final String getApiName() {
        return apiInfoEntity.api;
    }

    public ApiInvokeInfo getApiInvokeInfo() {
        return apiInvokeInfo;
    }

    public void setApiInvokeInfo(ApiInvokeInfo apiInvokeInfo) {
        this.apiInvokeInfo = apiInvokeInfo;
    }

    /**
     * Entry point for each call. The returned ApiInvokeResult tells the caller whether the answer
     * is already in hand or will arrive later through the invocation info, as the async and twin
     * subclasses show.
     */
    public abstract ApiInvokeResult handleApiInvoke(ApiInvokeInfo apiInvokeInfo);

    /**
     * A failure inside a param parser that it does not answer itself: logged, and the call goes on.
     */
    public final void handleInnerException(Throwable throwable) {
        // Only logs, under a fixed tag with the API name; nothing is sent back to the caller.
        BdpLogger.e("AbsApiHandler", getApiName(), throwable);
    }

    public final ApiCallbackData buildNativeException(Throwable throwable) {
        return CallbackDataHelper.buildNativeException(getApiName(), throwable);
    }

    public final ApiCallbackData buildPlatformAuthDeny() {
        return CallbackDataHelper.buildPlatformAuthDeny(getApiName());
    }

    public final ApiCallbackData buildAuthDeny() {
        return CallbackDataHelper.buildAuthDeny(getApiName());
    }

    public final ApiCallbackData buildSystemAuthDeny() {
        return CallbackDataHelper.buildSystemAuthDeny(getApiName());
    }

    public final ApiCallbackData buildFeatureNotSupport() {
        return CallbackDataHelper.buildFeatureNotSupport(getApiName());
    }

    public final ApiCallbackData buildInternalError(String extraInfo) {
        return CallbackDataHelper.buildInternalError(getApiName(), extraInfo);
    }

    public final ApiCallbackData buildUnknownError(String method) {
        return CallbackDataHelper.buildUnknownError(getApiName(), method);
    }

    /**
     * Uses the apiName argument, not this handler's own name, and passes the throwable's toString
     * as the method text, so throwable must not be null.
     */
    public final ApiCallbackData buildUnknownError(String apiName, Throwable throwable) {
        return CallbackDataHelper.buildUnknownError(apiName, throwable.toString());
    }

    public final ApiCallbackData buildAppInBackground() {
        return CallbackDataHelper.buildAppInBackground(getApiName());
    }

    public final ApiCallbackData buildParamOutOfRange(String paramName, Object min, Object max) {
        return CallbackDataHelper.buildParamOutOfRange(getApiName(), paramName, min, max);
    }

    public final ApiCallbackData buildParamExceedLengthLimit(String paramName, int limit) {
        return CallbackDataHelper.buildParamExceedLengthLimit(getApiName(), paramName, limit);
    }

    /**
     * The fail callback that matches a failed operation's result type.
     */
    public final ApiCallbackData buildCommonError(BaseOperateResult result) {
        // The API name fills both the first and the third helper argument.
        return CallbackDataHelper.buildCommonErrorResult(getApiName(), result, getApiName());
    }

    /**
     * Static so that parameter checks can run without a handler instance; Companion repeats these
     * three builders with the same delegation.
     */
    public static ApiCallbackData buildParamsIsRequired(String apiName, String paramName) {
        return CallbackDataHelper.buildParamsIsRequired(apiName, paramName);
    }

    public static ApiCallbackData buildParamInvalid(String apiName, String paramName) {
        return CallbackDataHelper.buildParamInvalid(apiName, paramName);
    }

    public static ApiCallbackData buildParamTypeInvalid(String apiName, String paramName, String type) {
        return CallbackDataHelper.buildParamTypeInvalid(apiName, paramName, type);
    }

    /**
     * The parameter errors that the generated param parsers give (AbsApiHandler.Companion.X).
     */
    public static final class Companion {
        /**
         * The private constructor leaves Companion as a holder of static methods only.
         */
        private Companion() {
        }

        public static ApiCallbackData buildParamsIsRequired(String apiName, String paramName) {
            return CallbackDataHelper.buildParamsIsRequired(apiName, paramName);
        }

        public static ApiCallbackData buildParamTypeInvalid(String apiName, String paramName, String type) {
            return CallbackDataHelper.buildParamTypeInvalid(apiName, paramName, type);
        }

        public static ApiCallbackData buildParamInvalid(String apiName, String paramName) {
            return CallbackDataHelper.buildParamInvalid(apiName, paramName);
        }
    }
}
