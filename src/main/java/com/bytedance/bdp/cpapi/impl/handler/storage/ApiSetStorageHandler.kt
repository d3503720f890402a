/*
 * Handles setStorage by passing the parsed key, data and data type to StorageService and turning
 * the outcome into a value that handleApi returns directly, with no callback. A successful write
 * gives the ok result. A failed write is mapped by its errorType to one of three failure results.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetStorageApiHandler

/**
 * API：setStorage
 * 功能：设置缓存kv
 */
class ApiSetStorageHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetStorageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val key = paramParser.key
        val value = paramParser.data
        val dataType = paramParser.dataType
        // The write mode is fixed to false on every call, so the caller has no parameter that can
        // request a real-time write.
        val realTimeWrite = false
        val storageResult = context.getService(StorageService::class.java).setStorage(key, value, dataType, realTimeWrite)
        return if (storageResult.isSuccess) {
            buildOkResult()
        } else {
            // 3: whole storage limit exceeded, 2: single item limit exceeded
            when(storageResult.errorType) {
                // A null extraInfo is replaced with an empty string, so the whole-limit failure is
                // still built and sent. Any errorType other than 3 or 2 falls through to the
                // generic failure.
                3 ->
                    buildExceedWholeLimit(storageResult.extraInfo ?: "")
                2 ->
                    buildExceedItemLimit()
                else -> buildSetStorageFail()
            }
        }
    }
}
