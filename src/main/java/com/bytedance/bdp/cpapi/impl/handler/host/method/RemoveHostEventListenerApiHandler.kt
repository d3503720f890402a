/*
 * Handles a request from sandboxed app code to stop listening for a host event. The event name is
 * first checked with HostMethodCtxService's permission check, and only permitted names are passed
 * on for removal. A refusal, or any exception thrown, is reported by dispatching a new invocation
 * on the caller's runtime under the event name, carrying an errMsg.
 */
package com.bytedance.bdp.cpapi.impl.handler.host.method

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveHostEventListenerApiHandler

class RemoveHostEventListenerApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsRemoveHostEventListenerApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        try {
            val hostMethodCtxService = getContext().getService(HostMethodCtxService::class.java)
            // An unpermitted name never reaches removeHostEventListener, because the early return
            // ends the call once the refusal has been dispatched.
            if (!hostMethodCtxService.canMonitorHostEvent(paramParser.eventName)) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, paramParser.eventName, BdpCpApiInvokeParam(
                    SandboxJsonObject().put("errMsg", "unauthorized event"))).build())
                return;
            }
            hostMethodCtxService.removeHostEventListener(paramParser.eventName)
        } catch (e: Exception) {
            // Exceptions from the service lookup, the permission check or the removal all end
            // here, and errMsg carries the exception's string form.
            apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, paramParser.eventName, BdpCpApiInvokeParam(
                SandboxJsonObject().put("errMsg", "$e"))).build())
        }
    }

}
