/*
 * Each public builder passes a fixed message and error number to fail, which makes a fail
 * ApiCallbackData through ApiCallbackData.Builder.createFail and build. Parameter builders put the
 * parameter name after the prefix parameter., so buildParamsIsRequired("x", "url") reads parameter
 * error: parameter.url is required. buildCommonErrorResult reads a BaseOperateResult's kind and
 * picks one of these builders, or builds the network failures 10601 to 10603 and the business
 * failure 10404 inline.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.helper;

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;

import android.util.Log;

/**
 * The framework's common fail callbacks, each with its error number: parameter errors 1000x,
 * permission denials 101xx-102xx, unsupported features 10301, internal and native errors 104xx,
 * login errors 105xx.
 */
public final class CallbackDataHelper {
    private CallbackDataHelper() {
    }

    /**
     * The single place that turns message and number into callback data; every builder in this
     * class ends here.
     */
    private static ApiCallbackData fail(String apiName, String extraInfo, int errNo) {
        return ApiCallbackData.Builder.createFail(apiName, extraInfo, errNo).build();
    }

    public static ApiCallbackData buildParamsIsRequired(String apiName, String paramName) {
        return fail(apiName, "parameter error: parameter." + paramName + " is required", 10001);
    }

    public static ApiCallbackData buildParamTypeInvalid(String apiName, String paramName, String type) {
        return fail(apiName, "parameter error: parameter." + paramName + " should be " + type, 10002);
    }

    public static ApiCallbackData buildParamInvalid(String apiName, String paramName) {
        return fail(apiName, "parameter error: parameter." + paramName + " is invalid", 10003);
    }

    /**
     * Bounds are joined by string concatenation, so min 0 and max 100 give should be in [0, 100]
     * with number 10005.
     */
    public static ApiCallbackData buildParamOutOfRange(String apiName, String paramName, Object min, Object max) {
        return fail(apiName, "parameter error: parameter." + paramName + " should be in [" + min + ", " + max + "]", 10005);
    }

    public static ApiCallbackData buildParamExceedLengthLimit(String apiName, String paramName, int limit) {
        return fail(apiName, "parameter error: parameter." + paramName + " exceeds max length " + limit, 10004);
    }

    public static ApiCallbackData buildPlatformAuthDeny(String apiName) {
        return fail(apiName, "platform auth deny", 10101);
    }

    public static ApiCallbackData buildAuthDeny(String apiName) {
        return fail(apiName, "auth deny", 10200);
    }

    public static ApiCallbackData buildSystemAuthDeny(String apiName) {
        return fail(apiName, "system auth deny", 10208);
    }

    public static ApiCallbackData buildFeatureNotSupport(String apiName) {
        return fail(apiName, "feature is not supported in app", 10301);
    }

    /**
     * Also used by buildInternalError, so the text it returns matches the extra info sent with
     * number 10401.
     */
    public static String internalErrorExtraInfo(String errMsg) {
        return "internal error " + errMsg;
    }

    public static ApiCallbackData buildInternalError(String apiName, String errMsg) {
        return fail(apiName, internalErrorExtraInfo(errMsg), 10401);
    }

    /**
     * The whole stack trace, as Log.getStackTraceString renders it, follows the prefix native
     * exception, under number 10402.
     */
    public static ApiCallbackData buildNativeException(String apiName, Throwable throwable) {
        return fail(apiName, "native exception " + Log.getStackTraceString(throwable), 10402);
    }

    public static ApiCallbackData buildUnknownError(String apiName, String method) {
        return fail(apiName, "unknown error " + method, 10403);
    }

    public static ApiCallbackData buildAppInBackground(String apiName) {
        return fail(apiName, "app in background", 10501);
    }

    public static ApiCallbackData buildHostNotLogin(String apiName) {
        return fail(apiName, "host not login", 10502);
    }

    public static ApiCallbackData buildPlatformNotLogin(String apiName) {
        return fail(apiName, "platform not login", 10503);
    }

    public static ApiCallbackData buildUserCancel(String apiName) {
        return fail(apiName, "user cancel", 10504);
    }

    /**
     * The fail callback for a failed operation, by its result type; method names the operation
     * in an unknown error.
     */
    public static ApiCallbackData buildCommonErrorResult(String apiName, BaseOperateResult result, String method) {
        // The checks run in this order and the first that holds decides, so a native exception
        // wins over every other flag the result may carry. User cancel and login cancel share
        // 10504, and when no check holds the method name goes into an unknown error, number 10403.
        if (result.isNativeException()) {
            return buildNativeException(apiName, result.getThrowable());
        } else if (result.isInternalError()) {
            // A null message becomes empty here and in the two inline cases below, so the text
            // reads internal error with no null in it.
            return buildInternalError(apiName, result.getErrMsg() == null ? "" : result.getErrMsg());
        } else if (result.isBackgroundError()) {
            return buildAppInBackground(apiName);
        } else if (result.isFeatureNotSupportedError()) {
            return buildFeatureNotSupport(apiName);
        } else if (result.isAuthDenyError()) {
            return buildAuthDeny(apiName);
        } else if (result.isSystemAuthDenyError()) {
            return buildSystemAuthDeny(apiName);
        } else if (result.isUserCancelError() || result.isLoginCancelError()) {
            return buildUserCancel(apiName);
        } else if (result.isHostNotLoginError()) {
            return buildHostNotLogin(apiName);
        } else if (result.isPlatformNotLoginError()) {
            return buildPlatformNotLogin(apiName);
        } else if (result.isNetworkDisabledError()) {
            return fail(apiName, "network disabled", 10601);
        } else if (result.isRequestFailError()) {
            // The network error code is appended when present, so code 404 gives request fail 404;
            // when it is null only the prefix remains.
            return fail(apiName, "request fail " + (result.getNetErrorCode() == null ? "" : result.getNetErrorCode()), 10602);
        } else if (result.isPlatformServerError()) {
            return fail(apiName, "server error " + (result.getErrMsg() == null ? "" : result.getErrMsg()), 10603);
        } else if (result.isCustomerBizError()) {
            // Unlike the other kinds, a business failure carries the result's message alone, with
            // no prefix.
            return fail(apiName, result.getErrMsg() == null ? "" : result.getErrMsg(), 10404);
        }
        return buildUnknownError(apiName, method);
    }
}
