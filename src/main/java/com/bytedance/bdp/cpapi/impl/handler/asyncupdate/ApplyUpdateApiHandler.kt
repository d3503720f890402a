/*
 * Applies an update by asking LaunchAppService to restart the app with restartApp(true), then
 * reports success.
 */
package com.bytedance.bdp.cpapi.impl.handler.asyncupdate

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.launch.LaunchAppService

open class ApplyUpdateApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsAsyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(LaunchAppService::class.java).restartApp(true)
        // callbackOk follows restartApp directly; no completion signal from the service is awaited
        // before success is reported.
        callbackOk()
    }
}
