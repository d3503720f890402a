/*
 * Requires a title or content, builds a BdpModalConfig from the parsed parameters and shows it
 * through BasicUiService. Confirm and cancel taps both end the call with success and differ only
 * in their confirm and cancel flags. A failed show is reported at once from the returned result.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import android.text.TextUtils
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsShowModalApiHandler
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig

class ShowModalApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowModalApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val title = paramParser.title
        var content = paramParser.content
        // Either field alone is enough: a title with empty content passes, and the call fails only
        // when both are null or empty.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
            callbackNoValidContent()
            return
        }
        val modalConfig = BdpModalConfig.Builder()
            .setParams(apiInvokeInfo.jsonParams.toString())
            .setTitle(title)
            .setContent(content)
            .showCancel(paramParser.showCancel)
            .cancelable(true)
            .setCancelText(paramParser.cancelText)
            .setCancelColor(paramParser.cancelColor)
            .setConfirmText(paramParser.confirmText)
            .setConfirmColor(paramParser.confirmColor)
            .build()

        val uiService: BasicUiService = context.getService(BasicUiService::class.java)
        val result: BaseOperateResult = uiService.showModal(modalConfig, object : BdpShowModalCallback {
            override fun onConfirmClick() {
                callbackOk(CallbackParamBuilder.create().confirm(true).cancel(false).build())
            }

            // Cancel is a successful outcome carrying cancel=true, not an error callback.
            override fun onCancelClick() {
                callbackOk(CallbackParamBuilder.create().confirm(false).cancel(true).build())
            }
        })
        // A non-success result becomes an error callback right away. A success result adds nothing
        // here, since the button callbacks carry the reply.
        if (!result.isSuccess) {
            callbackData(buildCommonError(result))
        }
    }
}
