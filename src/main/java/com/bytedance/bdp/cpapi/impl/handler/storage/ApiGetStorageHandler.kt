/*
 * Serves the synchronous get-storage API. It looks up the parsed key through
 * StorageService.getStorage with false and returns the stored data together with its dataType.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetStorageApiHandler

class ApiGetStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetStorageApiHandler(
        sandboxAppApiRuntime,
        apiInfoEntity
    ) {
    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        // paramParser.key is passed on as given; this handler does no null or empty check of its
        // own, unlike the key filter in the internal-storage handler.
        val getStorageResult = storageService.getStorage(paramParser.key, false)
        return if (getStorageResult.isSuccess) {
            buildOkResult(CallbackParamBuilder.create()
                .apply {
                data(getStorageResult.data)
                dataType(getStorageResult.dataType)
            }.build())
        } else {
            // The not-found result still carries whatever data and dataType the lookup returned,
            // alongside the key, so both branches expose the same fields.
            buildDataNotFound(paramParser.key,CallbackParamBuilder.create()
                .apply {
                data(getStorageResult.data)
                dataType(getStorageResult.dataType)
            }.build())
        }
    }
}
