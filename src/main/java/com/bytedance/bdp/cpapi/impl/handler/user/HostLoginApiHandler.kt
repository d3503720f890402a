/*
 * Starts a login in the host app for the calling mini program and returns the outcome as this
 * API's reply. The handler gives the host service an anonymous listener, and whichever listener
 * method fires picks the matching base-class callback. The reply therefore arrives asynchronously,
 * not when handleApi returns.
 */
package com.bytedance.bdp.cpapi.impl.handler.user

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.HostService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHostLoginApiHandler

class HostLoginApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity):
    AbsHostLoginApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(HostService::class.java).loginHostApp(object :
            HostService.HostAppLoginListener {
            override fun onLoginSuccess() {
                callbackOk()
            }

            // The host's failure reason is passed through unchanged as the error text of the
            // reply.
            override fun onLoginFail(failReason: String) {
                callbackLoginFail(failReason)
            }

            override fun onLoginWhenBackground() {
                callbackAppInBackground()
            }

            override fun onLoginUnSupport() {
                callbackFeatureNotSupport()
            }

        })
    }
}
