/*
 * Reads the user's cloud storage entries for the keys in keyList and passes the outcome to the
 * mini program. The service returns a chain: map sends either the success data or an error result.
 * onLifecycleOnlyDestroy binds the chain to the context, which must be a LifecycleOwner or the
 * cast throws. start(null) is called last.
 */
package com.bytedance.bdp.cpapi.impl.handler.opendata

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetUserCloudStorageApiHandler

import org.json.JSONArray

class ApiGetUserCloudStorageHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetUserCloudStorageApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val openDataService = context.getService(OpenDataService::class.java)
        val ownerOpenIdList: JSONArray = paramParser.keyList
        openDataService.getUserCloudStorage(ownerOpenIdList)
            .map { res ->
                if (res.isSuccess) {
                    // On success the raw data is wrapped in SandboxJsonObject and returned as the
                    // response.
                    callbackOk(SandboxJsonObject(res.data))
                } else {
                    // Failures use the shared error builder, labelled with the service method
                    // name.
                    callbackData(CallbackDataHelper.buildCommonErrorResult(apiName, res, "getUserCloudStorage"))
                }
            }
            .onLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null)
    }
}
