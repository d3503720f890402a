/*
 * Passes a JS runtime error to InnerService, then calls back success. No field is checked first,
 * and success is reported no matter what the report does.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReportJsRuntimeErrorApiHandler

class ReportJsRuntimeErrorApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsReportJsRuntimeErrorApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val innerService = context.getService(InnerService::class.java)
        // Besides the parsed message, stack, error type and extend fields, the full raw invoke
        // parameters are attached as JSON.
        innerService.reportJsRuntimeError(
            InnerService.JsRuntimeError(
                paramParser.message,
                paramParser.stack,
                paramParser.errorType,
                paramParser.extend,
                apiInvokeInfo.jsonParams.toJson()
            )
        )
        // 回调成功
        callbackOk()
    }
}
