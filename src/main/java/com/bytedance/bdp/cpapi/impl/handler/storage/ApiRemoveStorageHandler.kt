/*
 * Serves the synchronous remove-storage API by deleting the parsed key through
 * StorageService.removeStorage with false. A successful removal returns an ok result. Otherwise
 * the key is echoed back in a remove-fail result, so the caller can see which entry was not
 * removed. The key is passed on without local null or empty checks.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveStorageApiHandler

class ApiRemoveStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveStorageApiHandler(
        sandboxAppApiRuntime,
        apiInfoEntity
    ) {
    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        return if (storageService.removeStorage(paramParser.key, false).isSuccess) {
            buildOkResult()
        } else {
            buildRemoveFail(paramParser.key)
        }
    }
}
