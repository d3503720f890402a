/*
 * Sets the navigation bar title from the parsed title through TitleBarService.setTitleBarTitle and
 * relays the callback result as an API reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetNavigationBarTitleApiHandler

class SetNavigationBarTitleApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSetNavigationBarTitleApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(TitleBarService::class.java).setTitleBarTitle(paramParser.title, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            // cause is not examined here, unlike most of the title bar handlers. Every failure
            // becomes an internal error carrying the service message, so this call has no
            // not-supported reply.
            override fun onFailed(cause: Int, extraMsg: String) {
                callbackInternalError(extraMsg)
            }
        })
    }
}
