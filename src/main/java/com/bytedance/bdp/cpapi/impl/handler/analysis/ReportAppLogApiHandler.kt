/*
 * Writes a developer log line to AppLogService at the level named by the type parameter. The tag
 * combines a game/app prefix with the sandbox app id. The call always returns ok, including when
 * the type matches no level.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.log.AppLogService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReportAppLogApiHandler

class ReportAppLogApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsReportAppLogApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val appLogSvc = context.getService(AppLogService::class.java)
        val sandboxSvc = context.getService(SandboxAppService::class.java)
        val appInfoSvc = context.getService(MiniProgramAppService::class.java)

        // Example: a game whose app id is "abc" gets the tag "MicroGame_abc"; a non-game app with
        // the same id gets "MicroApp_abc".
        val tag = "${if (appInfoSvc.isGame()) "MicroGame_" else "MicroApp_"}${sandboxSvc.getAppId()}"
        // Matches exact lowercase strings only, so "Info" or "verbose" logs nothing yet still
        // returns ok.
        when (paramParser.type) {
            "info" -> appLogSvc.logI(tag, paramParser.value)
            "warn" -> appLogSvc.logW(tag, paramParser.value)
            "debug" -> appLogSvc.logD(tag, paramParser.value)
            "error" -> appLogSvc.logE(tag, paramParser.value)
            else -> {
            }
        }
        return buildOkResult()
    }
}
