/*
 * Synchronously reports whether launching external apps is allowed. It asks the
 * launch-external-app service once and returns that boolean as canLaunch in an ok result. It reads
 * no parameters and has no failure path of its own.
 */
package com.bytedance.bdp.cpapi.impl.handler.extra

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCanLaunchAppSyncApiHandler

class ApiCanLaunchAppHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsCanLaunchAppSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val launchExternalAppService = getContext().getService(LaunchExternalAppService::class.java)
        // The answer comes wholly from the service, and this handler adds no checks of its own.
        val canLaunchApp = launchExternalAppService.canLaunchApp()
        return buildOkResult(
            AbsCanLaunchAppSyncApiHandler.CallbackParamBuilder.create()
                .canLaunch(canLaunchApp)
                .build()
        )
    }
}
