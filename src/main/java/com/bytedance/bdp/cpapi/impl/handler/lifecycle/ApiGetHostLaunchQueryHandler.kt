/*
 * Answers a synchronous request for the launch query by reading it from SandboxAppService and
 * returning it in an ok result. There are no parameters to parse and no asynchronous callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.lifecycle

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetHostLaunchQueryApiHandler

class ApiGetHostLaunchQueryHandler(
        apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsGetHostLaunchQueryApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // The query is passed on unchanged, so whatever getBdpLaunchQuery returns becomes the
        // launchQuery field of the result.
        val query = context.getService(SandboxAppService::class.java).getBdpLaunchQuery()
        return buildOkResult(CallbackParamBuilder.create().launchQuery(query).build())
    }
}
