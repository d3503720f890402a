/*
 * Sets the menu button's visibility from the parsed visible flag through TitleBarService and
 * replies ok right away.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetMenuButtonVisibilityApiHandler

class SetMenuButtonVisibilityApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSetMenuButtonVisibilityApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(TitleBarService::class.java).setMenuButtonVisibility(paramParser.visible)
        // The setter takes no callback, so ok is sent as soon as the call returns. An exception
        // thrown by the service would leave before this line.
        callbackOk()
    }
}
