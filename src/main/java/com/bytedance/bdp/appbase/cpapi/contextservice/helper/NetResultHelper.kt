package com.bytedance.bdp.appbase.cpapi.contextservice.helper

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.netapi.base.DefLocalErrorCode
import com.bytedance.bdp.appbase.netapi.base.ErrorInfo

/**
 * Turns the failure of a platform request (its [ErrorInfo]) into the common failure of a context
 * service's result: a server code is a platform server error, no network a disabled network, a
 * transport failure (or an HTTP status) a failed request, anything else an internal error.
 */
object NetResultHelper {

    @JvmStatic
    fun convertBaseServerError(errInfo: ErrorInfo): BaseOperateResult = when {
        errInfo.isServerErrCode -> BaseOperateResult.createPlatformServerError(errInfo.errCode, errInfo.msg)
        errInfo.errCode == DefLocalErrorCode.netNotAvailableError.code ->
            BaseOperateResult.createSpecifyCommonError(ResultType.ERROR_NETWORK_DISABLED, errInfo.msg)
        errInfo.errCode == DefLocalErrorCode.netError.code -> BaseOperateResult.createRequestFailError(null, errInfo.msg)
        errInfo.errCode > 0 -> BaseOperateResult.createRequestFailError(errInfo.errCode, errInfo.msg)
        else -> BaseOperateResult.createInternalError(errInfo.msg)
    }

    @JvmStatic
    fun <T> convertDataServerError(errInfo: ErrorInfo): DataFetchResult<T> =
        DataFetchResult.createErrorFrom(convertBaseServerError(errInfo))

    @JvmStatic
    fun <F> convertExtendServerError(errInfo: ErrorInfo): ExtendOperateResult<F> {
        val base = convertBaseServerError(errInfo)
        return ExtendOperateResult.createSpecifyCommonError<F>(base.resultType, base.errMsg).apply {
            netErrorCode = base.netErrorCode
        }
    }
}
