/*
 * Asks the host, through HostRelatedService, to open its customer-service page and turns the
 * outcome into this API's callbacks. No parameters from the call are passed on. The anonymous
 * callback tells apart success, coded failures, three login outcomes and a host that lacks the
 * feature, and each ends in a distinct callback of the base handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.host

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOpenCustomerServiceApiHandler

class OpenCustomerServiceApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOpenCustomerServiceApiHandler(
    sandboxAppApiRuntime,
    apiInfoEntity
) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(HostRelatedService::class.java).openCustomerService(object :
            HostRelatedService.OpenCustomerServiceCallback {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // Only codes 21105 and 21106 get dedicated errors, as the inline notes say. Any
                // other code, for example 21107, falls to callbackServiceFail carrying the host's
                // message.
                when (errorCode) {
                    // empty url
                    21105 -> callbackUrlEmpty()
                    // host failed to open
                    21106 -> callbackHostOpenFail()
                    else -> callbackServiceFail(msg)
                }
            }

            override fun onLoginFail() {
                callbackOnLoginFail()
            }

            override fun onLoginUnSupport() {
                callbackOnLoginUnSupport()
            }

            override fun onLoginWhenBackground() {
                callbackOnLoginWhenBackground()
            }

            override fun hostNotSupport() {
                callbackFeatureNotSupport()
            }
        })
    }
}
