/*
 * Serves one internal storage API that handles clear, get, getInfo, remove and set through a type
 * parameter. Each branch calls StorageService with true where the public storage handlers pass
 * false. handleApi dispatches on type. The operations that take a key first run filterParamKey,
 * and a non-null error result from it cuts the call short through the elvis operator. Each private
 * handler then builds its ok or failure result in the same shape as the matching public handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.storage

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.storage.StorageService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateInternalStorageSyncApiHandler
import org.json.JSONArray

class ApiOptInternalStorageSyncHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOperateInternalStorageSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        // Type matching is exact and case-sensitive; any string outside the five listed reaches
        // the else branch and throws instead of returning an error result.
        return when (paramParser.type) {
            "clear" -> {
                handleClear()
            }

            "get" -> {
                // The key!! here cannot fail, because filterParamKey returns null only when the
                // key is non-null and non-empty.
                filterParamKey(paramParser.key) ?: handleGet(paramParser.key!!)
            }

            "getInfo" -> {
                handleGetInfo()
            }

            "remove" -> {
                filterParamKey(paramParser.key) ?: handleRemove(paramParser.key!!)
            }

            "set" -> {
                filterParamKey(paramParser.key) ?: handleSet(
                    paramParser.key!!,
                    paramParser.data!!,
                    paramParser.dataType!!
                )
            }

            else -> {
                throw RuntimeException("unexpected operate type")
            }
        }
    }

    private fun handleGet(key: String): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        val getStorageResult = storageService.getStorage(
            key, true
        )

        return if (getStorageResult.isSuccess) {
            buildOkResult(
                CallbackParamBuilder.create()
                    .apply {
                        data(getStorageResult.data)
                        dataType(getStorageResult.dataType)
                    }.build()
            )
        } else {
            // As in the public get handler, the not-found result still includes the data and
            // dataType from the failed lookup.
            buildDataNotFound(
                key,
                CallbackParamBuilder.create()
                    .apply {
                        data(getStorageResult.data)
                        dataType(getStorageResult.dataType)
                    }.build(),
            )
        }
    }

    private fun handleSet(key: String, data: String, dataType: String): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        val setStorageResult = storageService.setStorage(key, data, dataType, true)
        return if (setStorageResult.isSuccess) {
            buildOkResult()
        } else {
            // On failure errorType selects the result. A value of 2 gives the item-limit error
            // with extraInfo, and 3 gives the whole-limit error with extraInfo, or an empty string
            // when extraInfo is null. Any other value gives a generic set failure.
            when (setStorageResult.errorType) {
                2 ->
                    buildExceedItemLimit(setStorageResult.extraInfo)

                3 ->
                    buildExceedWholeLimit(setStorageResult.extraInfo ?: "")

                else -> {
                    buildSetStorageFail()
                }
            }
        }
    }

    private fun handleRemove(key: String): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        return if (storageService.removeStorage(key, true).isSuccess) {
            buildOkResult()
        } else {
            buildRemoveFail(key)
        }
    }

    private fun handleClear(): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        return if (storageService.clearStorage(true).isSuccess) {
            buildOkResult()
        } else {
            buildClearFail()
        }
    }

    private fun handleGetInfo(): ApiCallbackData {
        val storageService = context.getService(StorageService::class.java)
        val getStorageInfoResult = storageService.getStorageInfo(true)
        val currentSize = getStorageInfoResult.currentSize
        val limitSize = getStorageInfoResult.limitSize
        val keys = getStorageInfoResult.keys
        // This is the same conversion as in the public get-storage-info handler; keys keep their
        // iteration order in the JSON array.
        val keysArray = JSONArray().apply {
            for (str in keys) {
                put(str)
            }
        }

        return buildOkResult(
            CallbackParamBuilder.create()
                .apply {
                    currentSize(currentSize)
                    limitSize(limitSize)
                    keys(keysArray)
                }.build()
        )
    }

    /**
     * Returns an error result to stop the operation, or null to let it go ahead. A null key yields
     * params-is-required and an empty string yields param-invalid, while a key such as "k" yields
     * null. Whitespace-only keys pass.
     */
    private fun filterParamKey(paramValue: String?): ApiCallbackData? {
        return if (paramValue == null) {
            AbsApiHandler.buildParamsIsRequired(apiName, "key")
        } else if (paramValue == "") {
            AbsApiHandler.buildParamInvalid(apiName, "key")
        } else null
    }

}
