/*
 * Stores the key-value pairs in KVDataList in the user's cloud storage and reports only success or
 * failure. The service result goes through map to callbackOk or an error callback.
 * onLifecycleOnlyDestroy ties the chain to the context, which must be a LifecycleOwner or the cast
 * throws. start(null) is called last.
 */
package com.bytedance.bdp.cpapi.impl.handler.opendata

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetUserCloudStorageApiHandler

import org.json.JSONArray

/**
 * 提交用户de数据
 */
class ApiSetUserCloudStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSetUserCloudStorageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {

        val openDataService = context.getService(OpenDataService::class.java)
        // The list is passed to the service exactly as the parser returns it, with no checks here.
        val KVDataList: JSONArray = paramParser.KVDataList

        openDataService.setUserCloudStorage(KVDataList)
            .map { res ->
                if (res.isSuccess) {
                    // Success returns no data, only the ok status.
                    callbackOk()
                } else {
                    // Failures use the shared error builder, labelled with the service method
                    // name.
                    callbackData(CallbackDataHelper.buildCommonErrorResult(apiName, res, "setUserCloudStorage"))
                }
            }
            .onLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null)

    }
}
