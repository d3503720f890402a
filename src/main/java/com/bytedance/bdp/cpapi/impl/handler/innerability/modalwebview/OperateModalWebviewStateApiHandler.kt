/*
 * Shows or hides an existing modal web view through InnerService, picking it by a numeric id from
 * the call parameters. A bad id falls back to InnerService.INVALID_WEB_VIEW_ID instead of failing
 * early. The outcome arrives through an ICallbackResult: success gives a plain ok callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateModalWebviewStateApiHandler

import org.json.JSONObject

class OperateModalWebviewStateApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOperateModalWebviewStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        var id: Int = InnerService.INVALID_WEB_VIEW_ID
        try {
            id = paramParser.id.toInt()
        } catch (ignored: NumberFormatException) {
        }
        val show = paramParser.show
        // Only an explicit 1 means show; null, 0, 2 or any other value passes false.
        val isShow = show != null && show == 1
        val innerService = context.getService(InnerService::class.java)
        innerService.operateModalWebViewShowState(id, isShow, object : InnerService.ICallbackResult {
            override fun onSuccess(callbackData: JSONObject?) {
                callbackOk()
            }

            // Every failure is reported as a nonexistent web view id, ignoring the errCode and
            // errMsg the service supplies.
            override fun onFail(errCode: Int?, errMsg: String?) {
                callbackInvalidWebviewId(
                    SandboxJsonObject().put("errCode", InnerService.NOT_EXIST_WEBVIEW_ID)
                )
            }
        })
    }
}
