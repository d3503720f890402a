/*
 * Answers a synchronous launch-options request by reading the cold-launch option from the
 * runtime's LaunchInfoService and copying its fields into the callback parameters. The result is
 * returned directly from handleApi instead of being delivered through a later callback.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.launchoption

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.launchoption.contextservice.LaunchInfoService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsGetLaunchOptionsSyncApiHandler

class GetLaunchOptionSyncHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetLaunchOptionsSyncApiHandler(sandboxAppApiRuntime,apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val launchOptionService = context.getService(LaunchInfoService::class.java)
        // The option is read again on each call, so the reply reflects whatever the service holds
        // at call time. No field is checked or given a default here.
        val launchOption = launchOptionService.getColdLaunchOption()
        return buildOkResult(
            CallbackParamBuilder.create()
                .path(launchOption.path)
                .query(launchOption.query)
                .scene(launchOption.scene)
                .subScene(launchOption.subScene)
                .shareTicket(launchOption.shareTicket)
                .group_id(launchOption.groupId)
                .refererInfo(launchOption.refererInfo)
                .isSticky(launchOption.isSticky)
                .build()
        )
    }
}
