/*
 * Closes a modal web view by its numeric id through the InnerService taken from the API context.
 * The service's boolean result alone decides between the ok callback and the invalid-id callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCloseModalWebviewApiHandler

class CloseModalWebviewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCloseModalWebviewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        // The fallback holds when parsing fails: "12" becomes 12, but "abc" raises
        // NumberFormatException and the id stays INVALID_WEB_VIEW_ID, which the service is then
        // asked to close.
        var id: Int = InnerService.INVALID_WEB_VIEW_ID
        try {
            id = paramParser.id.toInt()
        } catch (ignored: NumberFormatException) {
        }
        val innerService = context.getService(InnerService::class.java)
        val success = innerService.closeModalWebView(id)
        if (success) {
            callbackOk()
        } else {
            // Every false result is reported with NOT_EXIST_WEBVIEW_ID as errCode, whatever the
            // cause.
            callbackInvalidWebviewId(
                SandboxJsonObject().put("errCode", InnerService.NOT_EXIST_WEBVIEW_ID)
            )
        }
    }
}
