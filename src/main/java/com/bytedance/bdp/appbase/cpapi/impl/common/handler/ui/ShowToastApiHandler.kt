/*
 * Shows a toast through BasicUiService with a normalised duration and reports success at once,
 * without checking whether the toast appeared.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsShowToastApiHandler

class ShowToastApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowToastApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Zero or negative durations fall back to 1500: a duration of 0 becomes 1500, while 2000
        // stays 2000.
        val duration = if (paramParser.duration <= 0) 1500 else paramParser.duration
        val uiService = context.getService(BasicUiService::class.java)
        uiService.showToast(apiInvokeInfo.jsonParams.toString(), paramParser.title, duration, paramParser.icon)
        callbackOk()
    }
}
