/*
 * Extends the operation result with a typed payload. Its own Builder mirrors the base one but
 * accepts a nullable message and throwable, has no network error code, and logs failures on build.
 * The companion factories build fresh results, copy errors out of other results, or map the
 * payload to a new type.
 */
package com.bytedance.bdp.appbase.context.service.operate.sync

class DataFetchResult<T> private constructor(
    resultType: ResultType,
    errMsg: String? = null,
    throwable: Throwable? = null,
    val data: T? = null
) : BaseOperateResult(resultType, errMsg, throwable) {

    class Builder<DATA>(private val resultType: ResultType) {

        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var data: DATA? = null

        /**
         * 设置错误的信息
         *
         * 只有在错误的时候调用，如果是成功请调用 [setData]，务必避免逻辑交错设置
         */
        fun setErrMsg(errMsg: String?): Builder<DATA> {
            this.errMsg = errMsg
            return this
        }

        /**
         * 设置异常
         *
         * 只有在错误的时候调用，如果是成功请调用 [setData]，务必避免逻辑交错设置
         */
        fun setThrowable(throwable: Throwable?): Builder<DATA> {
            this.throwable = throwable
            return this
        }

        /**
         * When DATA is a nullable type, null is accepted and gives the same result as not calling
         * this.
         */
        fun setData(data: DATA): Builder<DATA> {
            this.data = data
            return this
        }


        /**
         * This builder has no error code field, so netErrorCode stays null unless a caller assigns
         * it afterwards, as createErrorFrom does.
         */
        fun build(): DataFetchResult<DATA> {
            val dataFetchResult = DataFetchResult(
                resultType,
                errMsg,
                throwable,
                data
            )
            dataFetchResult.logIfFailure()
            return dataFetchResult
        }
    }

    companion object {
        /**
         * 创建一个成功信息
         */
        @JvmStatic
        fun <T> createOK(data: T) = Builder<T>(ResultType.OK).setData(data).build()

        @JvmStatic
        fun <T> createNativeException(throwable: Throwable) =
            Builder<T>(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()

        @JvmStatic
        fun <T> createInternalError(internalErrMsg: String) =
            Builder<T>(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(internalErrMsg).build()

        @JvmStatic
        fun <T> createUnknownError(method: String) =
            Builder<T>(ResultType.ERROR_UNKNOWN).setErrMsg(method).build()

        /**
         * 创建通用异常
         */
        @JvmStatic
        fun<T> createSpecifyCommonError(
            resultType: ResultType,
            errMsg: String? = null,
            throwable: Throwable? = null
        ) =
            Builder<T>(resultType).apply {
                // These setters accept null, so omitted arguments simply leave the fields null.
                setErrMsg(errMsg)
                setThrowable(throwable)
            }.build()

        /**
         * 根据 [BaseOperateResult] 创建一个错误的异常(包括错误码)
         */
        @JvmStatic
        fun<T> createErrorFrom(baseResult: BaseOperateResult): DataFetchResult<T> {
            // The new result is built, and so logged, before netErrorCode is copied; the logged
            // text does not include that code. If the source came from a builder it was already
            // logged, so the same failure is logged again here.
            return DataFetchResult.Builder<T>(baseResult.resultType).apply {
                setThrowable(baseResult.throwable)
                setErrMsg(baseResult.errMsg)
            }.build().apply {
                netErrorCode = baseResult.netErrorCode
            }
        }

        /**
         * 复制错误信息
         */
        fun <T> cloneErrorResult(dataFetchErrorResult: DataFetchResult<*>) =
            Builder<T>(dataFetchErrorResult.resultType).apply {
                // Copies resultType, errMsg and throwable but neither data nor netErrorCode; for
                // an OK source the clone is an OK result with null data.
                setErrMsg(dataFetchErrorResult.errMsg)
                setThrowable(dataFetchErrorResult.throwable)
            }.build()

        /**
         * 转换数据类型，同时复制错误信息
         */
        fun <T, O> mapData(result: DataFetchResult<O>, map: (O) -> T) =
            DataFetchResult.Builder<T>(result.resultType).apply {
                setErrMsg(result.errMsg)
                setThrowable(result.throwable)
                // map runs for OK results and for failed results that carry data. The cast is
                // unchecked, so an OK result with null data passes null. netErrorCode is not carried over.
                if (result.resultType == ResultType.OK || result.data != null) {
                    setData(map(result.data as O))
                }
            }.build()

    }


}
