/*
 * Runs an API synchronously: handleApiInvoke calls the subclass's handleApi on the calling thread
 * and wraps the returned callback data in an ApiInvokeResult built with true. A Throwable from
 * handleApi is reported to the monitor, logged through logOrThrow, and turned into callback data
 * by buildNativeException.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.base

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.cpapi.impl.common.helper.CpApiMonitorHelper
import org.json.JSONException
import java.io.IOException

abstract class AbsSyncApiHandler(
    currentApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsApiHandler(currentApiRuntime, apiInfoEntity) {

    /**
     * No per-call state is kept, because each call hands its ApiInvokeInfo straight to
     * handleApiInvoke.
     */
    override fun setApiInvokeInfo(apiInvokeInfo: ApiInvokeInfo) {
        //Nothing to do
    }

    override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        val apiCallbackData = try {
            handleApi(apiInvokeInfo)
        } catch (e: Throwable) {
            CpApiMonitorHelper.reportApiException(context, apiInvokeInfo.apiName, e)
            BdpLogger.logOrThrow(TAG, "handleApi exception api:", apiName, e)
            buildNativeException(e)
        }
        return ApiInvokeResult(true, apiCallbackData)
    }

    @Deprecated("use buildOkResult instead")
    protected fun makeOkResult(responseData: SandboxJsonObject? = null): ApiCallbackData {
        return ApiCallbackData.Builder.createOk(apiName, responseData).build()
    }

    /**
     * Builds a success callback tagged with this handler's apiName; responseData defaults to null.
     */
    fun buildOkResult(responseData: SandboxJsonObject? = null): ApiCallbackData {
        return ApiCallbackData.Builder.createOk(apiName, responseData).build()
    }

    protected fun buildCancelResult(): ApiCallbackData {
        return ApiCallbackData.Builder.createCancel(apiName).build()
    }

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    protected abstract fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData

    companion object {
        private const val TAG = "AbsSyncApiHandler"
    }
}
