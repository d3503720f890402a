/*
 * Carries the outcome of an operation: a ResultType, an optional message and throwable, and an
 * optional network error code. Instances come from the nested Builder, usually via the companion
 * factories, and build() logs every non-OK result through getFailureDescription before returning
 * it. The is* flags are fixed at construction by comparing resultType, so callers can test the
 * kind of failure directly. DataFetchResult extends it with a data payload.
 */
package com.bytedance.bdp.appbase.context.service.operate.sync

import com.bytedance.bdp.bdpbase.util.StackUtil
import com.tt.miniapphost.AppBrandLogger

open class BaseOperateResult protected constructor(
    val resultType: ResultType,
    val errMsg: String? = null,
    val throwable: Throwable? = null
) {



    companion object {
        @JvmStatic
        fun createOK() = Builder(ResultType.OK).build()

        @JvmStatic
        fun createInternalError(errMsg: String) = Builder(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(errMsg).build()

        @JvmStatic
        fun createNativeException(throwable: Throwable) =
            Builder(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()

        /**
         * The method name is stored as errMsg, so the failure log reads as the type's description
         * followed by "errMsg: " and that name.
         */
        @JvmStatic
        fun createUnknownError(method: String) =
            Builder(ResultType.ERROR_UNKNOWN).setErrMsg(method).build()

        @JvmStatic
        fun createRequestFailError(statusCode: Int?, errMsg: String? = null) = Builder(
            ResultType.ERROR_REQUEST_FAIL
        ).apply {
            // A null statusCode leaves netErrorCode null and a null errMsg leaves errMsg null,
            // since the builder setters only take non-null values.
            if (statusCode != null) {
                setErrorCode(statusCode)
            }
            if (errMsg != null) {
                setErrMsg(errMsg)
            }
        }.build()


        /**
         * 平台服务器错误，可附带错误码和错误信息
         */
        fun createPlatformServerError(errorCode: Int?, errMsg: String? = null) =
            Builder(ResultType.ERROR_PLATFORM_SERVER).apply {
                // Same shape as createRequestFailError; this factory has no @JvmStatic, so Java
                // callers reach it through the Companion object.
                if (errorCode != null) {
                    setErrorCode(errorCode)
                }
                if (errMsg != null) {
                    setErrMsg(errMsg)
                }
            }.build()

        /**
         * 创建指定类型的通用异常
         */
        @JvmStatic
        fun createSpecifyCommonError(resultType: ResultType, errMsg: String? = null) = Builder(resultType).apply {
            // Any ResultType is accepted, including OK, in which case build() logs nothing and the
            // message is kept but never logged.
            if (errMsg != null) {
                setErrMsg(errMsg)
            }
        }.build()

    }

    /**
     * Produces the log text: the type's description for OK, the description plus a short stack
     * summary for a native exception with a throwable, an empty string for ERROR_CUSTOM, and
     * otherwise the description, "errMsg: " and the message. For example
     * createInternalError("timeout") gives the internal-error description followed by "errMsg:
     * timeout"; a null errMsg leaves nothing after "errMsg: ".
     */
    open fun getFailureDescription(): String {
        if (isSuccess) {
            return resultType.getDesc()
        }
        return if (isNativeException) {
            // A throwable is expected whenever resultType is ERROR_NATIVE_EXCEPTION.
            // createNativeException always sets one, but createSpecifyCommonError never does.
            val throwable = throwable ?: return "${resultType.getDesc()} errMsg: ${errMsg ?: ""}" // resultType 和 throwable 是绑定的
            "${resultType.getDesc()} stacktrace: ${StackUtil.getStackInfoFromThrowable(throwable, 0, 5)}"
        } else {
            if (isCustomerBizError) {
                // 业务方的异常不输出描述
                ""
            } else {
                "${resultType.getDesc()} errMsg: ${errMsg ?: ""}"
            }
        }
    }


    /**
     * Set only when a builder was given an error code (the request-fail and platform-server
     * factories) or when DataFetchResult.createErrorFrom copies it; null otherwise.
     */
    var netErrorCode: Int? = null

    /**
     * These flags are computed once in the constructor from resultType and never change
     * afterwards.
     */
    val isSuccess = resultType == ResultType.OK

    val isNativeException = resultType == ResultType.ERROR_NATIVE_EXCEPTION

    val isInternalError = resultType == ResultType.ERROR_INTERNAL_ERROR

    val isBackgroundError = resultType == ResultType.ERROR_APP_BACKGROUND

    val isFeatureNotSupportedError = resultType == ResultType.ERROR_FEATURE_NOT_SUPPORTED

    val isAuthDenyError = resultType == ResultType.ERROR_USER_AUTH_DENY

    val isSystemAuthDenyError = resultType == ResultType.ERROR_SYSTEM_AUTH_DENY

    val isUserCancelError = resultType == ResultType.ERROR_USER_CANCEL

    val isCustomerBizError = resultType == ResultType.ERROR_CUSTOM

    val isUnknownError = resultType == ResultType.ERROR_UNKNOWN

    val isNetworkDisabledError = resultType == ResultType.ERROR_NETWORK_DISABLED

    /**
     * 请求失败错误
     */
    val isRequestFailError = resultType == ResultType.ERROR_REQUEST_FAIL

    val isPlatformServerError = resultType == ResultType.ERROR_PLATFORM_SERVER

    /**
     * 宿主未登录错误
     */
    val isHostNotLoginError = resultType == ResultType.ERROR_HOST_NOT_LOGIN

    val isLoginCancelError = resultType == ResultType.ERROR_LOGIN_CANCEL

    val isPlatformNotLoginError = resultType == ResultType.ERROR_PLATFORM_NOT_LOGIN


    /**
     * Called by both builders right after construction, so each failed result is logged once per
     * build; ERROR_CUSTOM still produces a log call, but with an empty message.
     */
    protected fun logIfFailure() {
        if (!isSuccess) {
            AppBrandLogger.e(TAG, getFailureDescription())
        }
    }


    /**
     * 操作结果的 Builder
     */
    class Builder(private val resultType: ResultType) {

        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var errorCode: Int? = null

        fun setErrMsg(errMsg: String): Builder {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable): Builder {
            this.throwable = throwable
            return this
        }

        fun setErrorCode(errorCode: Int): Builder {
            this.errorCode = errorCode
            return this
        }


        /**
         * errorCode is copied into netErrorCode before logging, so the result is complete by the
         * time logIfFailure reads it.
         */
        fun build(): BaseOperateResult {
            val operateResult = BaseOperateResult(
                resultType,
                errMsg,
                throwable
            )
            // 网络访问的 errorCode
            if (errorCode != null) {
                operateResult.netErrorCode = errorCode
            }
            operateResult.logIfFailure()
            return operateResult
        }
    }
}

/**
 * Log tag for logIfFailure, which DataFetchResult inherits, so its failures are logged under this
 * tag too.
 */
private const val TAG = "BaseOperateResult"
