package com.bytedance.bdp.appbase.context.service.operate.sync

/**
 * A fetch's outcome: the data on success, or a failure that may be of the service's own kind
 * (failType, with resultType ERROR_CUSTOM), which may still carry data.
 */
class ExtendDataFetchResult<DATA, FAIL_TYPE> private constructor(
    resultType: ResultType,
    errMsg: String?,
    throwable: Throwable?,
    val data: DATA?,
    val failType: FAIL_TYPE?
) : BaseOperateResult(resultType, errMsg, throwable) {

    init {
        logIfFailure()
    }

    companion object {
        @JvmStatic
        fun <D, F> createOK(data: D) = ExtendDataFetchResult<D, F>(ResultType.OK, null, null, data, null)

        @JvmStatic
        @JvmOverloads
        fun <D, F> createCustomizeFail(failType: F, errMsg: String? = null, data: D? = null) =
            ExtendDataFetchResult(ResultType.ERROR_CUSTOM, errMsg, null, data, failType)

        @JvmStatic
        fun <D, F> createInternalError(errMsg: String) =
            ExtendDataFetchResult<D, F>(ResultType.ERROR_INTERNAL_ERROR, errMsg, null, null, null)

        @JvmStatic
        fun <D, F> createNativeException(throwable: Throwable) =
            ExtendDataFetchResult<D, F>(ResultType.ERROR_NATIVE_EXCEPTION, null, throwable, null, null)

        @JvmStatic
        @JvmOverloads
        fun <D, F> createSpecifyCommonError(resultType: ResultType, errMsg: String? = null) =
            ExtendDataFetchResult<D, F>(resultType, errMsg, null, null, null)

        /** A common failure that still carries data (e.g. a user-auth denial with the answers so far). */
        @JvmStatic
        fun <D, F> createSpecifyCommonError(resultType: ResultType, data: D) =
            ExtendDataFetchResult<D, F>(resultType, null, null, data, null)
    }
}
