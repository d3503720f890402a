/*
 * Reads cloud storage entries for a list of keys, filtered by a relation type and an extra value,
 * and returns either the data or an error. handleApi builds a chain from the service's result: map
 * turns the result into exactly one callback, onLifecycleOnlyDestroy ties the chain to the
 * context's lifecycle, and start(null) is called last.
 */
package com.bytedance.bdp.cpapi.impl.handler.opendata

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.UserRelation
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetCloudStorageByRelationApiHandler

import org.json.JSONArray

class ApiGetCloudStorageByRelationHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetCloudStorageByRelationApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val openDataService = context.getService(OpenDataService::class.java)
        val ownerOpenIdList: JSONArray = paramParser.keyList
        val type: String = paramParser.type
        // extra is passed on only as its string form, not as a structured value.
        val extra: String = paramParser.extra.toString()
        // The cast in the chain needs the context to be a LifecycleOwner; any other context throws
        // ClassCastException before start runs.
        openDataService.getUserCloudStorageByRelation(ownerOpenIdList, UserRelation(type, extra))
            .map { res ->
                if (res.isSuccess) {
                    // On success the service's data is wrapped in a SandboxJsonObject and returned
                    // as the response.
                    callbackOk(SandboxJsonObject(res.data))
                } else {
                    // On failure the helper builds the error from the API name and the result. The
                    // service method name is passed as the label.
                    callbackData(
                        CallbackDataHelper.buildCommonErrorResult(
                            apiName,
                            res,
                            "getUserCloudStorageByRelation"
                        )
                    )
                }
            }
            .onLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null)
    }
}
