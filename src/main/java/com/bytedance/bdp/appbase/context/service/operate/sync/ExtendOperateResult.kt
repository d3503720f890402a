/*
 * Results are made only through the companion factories, so each result type carries a fixed set
 * of fields: failType is set only for ERROR_CUSTOM, and a throwable only for
 * ERROR_NATIVE_EXCEPTION.
 */
package com.bytedance.bdp.appbase.context.service.operate.sync

/**
 * An operation's outcome that may also be a failure of the service's own kind (failType, with
 * resultType ERROR_CUSTOM).
 */
class ExtendOperateResult<FAIL_TYPE> private constructor(
    resultType: ResultType,
    errMsg: String?,
    throwable: Throwable?,
    val failType: FAIL_TYPE?
) : BaseOperateResult(resultType, errMsg, throwable) {

    /**
     * Runs after the base constructor has stored resultType, errMsg and throwable, so logIfFailure
     * sees a complete result, once for each one built.
     */
    init {
        logIfFailure()
    }

    companion object {
        @JvmStatic
        fun <F> createOK() = ExtendOperateResult<F>(ResultType.OK, null, null, null)

        @JvmStatic
        @JvmOverloads
        fun <F> createCustomizeFail(failType: F, errMsg: String? = null) =
            ExtendOperateResult(ResultType.ERROR_CUSTOM, errMsg, null, failType)

        @JvmStatic
        fun <F> createInternalError(errMsg: String) =
            ExtendOperateResult<F>(ResultType.ERROR_INTERNAL_ERROR, errMsg, null, null)

        @JvmStatic
        fun <F> createNativeException(throwable: Throwable) =
            ExtendOperateResult<F>(ResultType.ERROR_NATIVE_EXCEPTION, null, throwable, null)

        /**
         * resultType is taken as given, so passing OK or ERROR_CUSTOM here yields a result with no
         * failType.
         */
        @JvmStatic
        @JvmOverloads
        fun <F> createSpecifyCommonError(resultType: ResultType, errMsg: String? = null) =
            ExtendOperateResult<F>(resultType, errMsg, null, null)
    }
}
