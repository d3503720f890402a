/*
 * Deletes the cloud storage entries named in keyList and reports only success or failure. The
 * service's result chain is mapped to callbackOk or an error callback. onLifecycleOnlyDestroy
 * binds the chain to the context, which must be a LifecycleOwner or the cast throws. start(null)
 * is called last.
 */
package com.bytedance.bdp.cpapi.impl.handler.opendata

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveUserCloudStorageApiHandler

import org.json.JSONArray

/**
 * 用于删除用户托管数据中 key 对应的数据
 */
class ApiRemoveUserCloudStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
   AbsRemoveUserCloudStorageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val openDataService = context.getService(OpenDataService::class.java)
        val keyList: JSONArray = paramParser.keyList

        openDataService.removeUserCloudStorage(keyList)
            .map { res ->
                if (res.isSuccess) {
                    // Success returns no data, only the ok status.
                    callbackOk()
                } else {
                    // On failure the helper builds the error from the API name and result. The
                    // label is the service method name.
                    callbackData(CallbackDataHelper.buildCommonErrorResult(apiName, res, "removeUserCloudStorage"))
                }
            }
            .onLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null)
    }
}
