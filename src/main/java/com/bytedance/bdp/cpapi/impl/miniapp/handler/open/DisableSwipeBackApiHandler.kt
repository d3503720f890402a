/*
 * Turns the drag gesture of the mini app's topmost view window on or off from the API's mode
 * parameter, then answers synchronously with an ok result. The change applies to whatever view is
 * on top of the window root at the moment of the call.
 */
package com.bytedance.bdp.cpapi.impl.miniapp.handler.open

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsSetSwipeBackModeApiHandler
import com.tt.miniapp.base.ui.viewwindow.DraggableViewWindow
import com.tt.miniapp.page.MiniAppViewService

class DisableSwipeBackApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetSwipeBackModeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: AbsSetSwipeBackModeApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val service = getContext().getService(MiniAppViewService::class.java)
        // Assumes the window root's top view is a DraggableViewWindow. Any other top view
        // makes this cast throw.
        val selectorContract = service.viewWindowRoot.topView as DraggableViewWindow
        // Dragging is enabled only for a mode above zero. For example, mode 1 enables it, while 0
        // or a negative mode disables it.
        selectorContract.setDragEnable(paramParser.mode.toInt() > 0)

        return buildOkResult()
    }
}
