package com.bytedance.bdp.appbase.context.service.operate.sync

/**
 * The outcome kinds of a context service's operation; each fail kind maps to one common fail
 * callback (CallbackDataHelper.buildCommonErrorResult).
 */
enum class ResultType(private val desc: String) {
    OK("ok"),
    ERROR_INTERNAL_ERROR("internal error"),
    ERROR_NATIVE_EXCEPTION("native exception"),
    ERROR_UNKNOWN("unknown error"),
    ERROR_APP_BACKGROUND("app in background"),
    ERROR_FEATURE_NOT_SUPPORTED("feature not supported"),
    ERROR_USER_AUTH_DENY("user auth deny"),
    ERROR_SYSTEM_AUTH_DENY("system auth deny"),
    ERROR_USER_CANCEL("user cancel"),
    ERROR_CUSTOM("custom error"),
    ERROR_NETWORK_DISABLED("network disabled"),
    ERROR_REQUEST_FAIL("request fail"),
    ERROR_PLATFORM_SERVER("platform server error"),
    ERROR_HOST_NOT_LOGIN("host not login"),
    ERROR_LOGIN_CANCEL("login cancel"),
    ERROR_PLATFORM_NOT_LOGIN("platform not login");

    fun getDesc(): String = desc
}
