/*
 * Answers the menu button bounding rectangle query synchronously. It reads the rectangle from
 * TitleBarService and returns it as an ok result with the four edges plus a derived width and
 * height.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetMenuButtonBoundingClientRectApiHandler

class GetMenuButtonBoundingClientRectApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetMenuButtonBoundingClientRectApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val titleBarService = getContext().getService(TitleBarService::class.java)
        val rect = titleBarService.menuButtonBoundingClientRect
        // Width and height are edge differences, passed through without clamping. For example,
        // left 10 and right 97 give width 87, and top 20 and bottom 52 give height 32.
        return buildOkResult(CallbackParamBuilder.create()
                .left(rect.left)
                .top(rect.top)
                .right(rect.right)
                .bottom(rect.bottom)
                .width(rect.right - rect.left)
                .height(rect.bottom - rect.top).build())
    }
}
