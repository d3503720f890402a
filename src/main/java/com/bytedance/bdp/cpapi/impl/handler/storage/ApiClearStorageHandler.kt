/*
 * Serves the synchronous clear-storage API by calling StorageService.clearStorage with false and
 * turning its success flag into either an ok result or a clear-fail result. The result is returned
 * directly rather than through a callback, and no parameters from the invocation are read.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsClearStorageApiHandler

class ApiClearStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsClearStorageApiHandler(
        sandboxAppApiRuntime,
        apiInfoEntity
    ) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        return if (storageService.clearStorage(false).isSuccess) {
            buildOkResult()
        } else {
            buildClearFail()
        }
    }
}
