/*
 * Serves the synchronous get-storage-info API by fetching size and key information from
 * StorageService.getStorageInfo with false and returning it as an ok result. handleApi only
 * fetches the data. createResponse copies currentSize and limitSize through unchanged and turns
 * the key collection into a JSONArray before giving all three to the callback builder.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.appbase.service.protocol.storage.entity.GetStorageInfoResult
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetStorageInfoApiHandler
import org.json.JSONArray

class ApiGetStorageInfoHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetStorageInfoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        val getStorageInfoResult = storageService.getStorageInfo(false)
        return buildOkResult(createResponse(getStorageInfoResult))
    }

    private fun createResponse(getStorageInfoResult: GetStorageInfoResult): SandboxJsonObject {
        val currentSize = getStorageInfoResult.currentSize
        val limitSize = getStorageInfoResult.limitSize
        val keys = getStorageInfoResult.keys
        // Keys are appended in the order the collection yields them, so keys a and b become
        // ["a","b"], and an empty collection gives an empty array.
        val keysArray = JSONArray().apply {
            for (key in keys) {
                put(key)
            }
        }

        return CallbackParamBuilder.create()
            .apply {
                currentSize(currentSize)
                limitSize(limitSize)
                keys(keysArray)
            }.build()
    }
}
