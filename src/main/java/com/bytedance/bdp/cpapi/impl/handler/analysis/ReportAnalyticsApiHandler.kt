/*
 * Checks the size of the event name and of the serialized value, then logs the event one of two
 * ways. Inner-app events of type 1 are logged as they are. Everything else is logged under a fixed
 * custom-event name, with app metadata added. The result is returned synchronously.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReportAnalyticsApiHandler

class ReportAnalyticsApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsReportAnalyticsApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val eventNameString = paramParser.event
        // Uses >=, so a 110-character name is rejected and a 109-character one passes.
        if (eventNameString.length >= 110) {
            return buildParamExceedLengthLimit("event", 110)
        }
        val valueJsonObj = paramParser.value
        val valueJsonString = valueJsonObj.toString()
        // The limit is 288 * 1024 = 294912 characters of the value's toString output, counted in
        // chars, not bytes.
        if (valueJsonString.length >= 288 * 1024) {
            return buildParamExceedLengthLimit("value", 288 * 1024)
        }
        val appInfo = context.appInfo
        val eventReportSvc = context.getService(EventReportService::class.java)
        // Both conditions must hold; a type 1 event from a non-inner app still takes the
        // custom-event path.
        if (paramParser.type == 1 && appInfo.isInnerApp) {
            // 内部应用的事件，直接上报
            eventReportSvc.logEvent(EventReportService.ReportEvent(eventNameString, valueJsonObj, true))
        } else {
            // 其余事件作为开发者自定义事件上报
            val putObj = SandboxJsonObject(valueJsonObj)
            // App id, app name and a game/app marker go into the same object as the developer's
            // own fields.
            putObj.put("mp_id", appInfo.appId)
            putObj.put("mp_name", appInfo.appName)
            putObj.put("_param_for_special", if (appInfo.isGame()) "micro_game" else "micro_app")
            // The developer's event name is kept in the payload because the logged event itself is
            // always EVENT_MP_CP_EVENT_LOG.
            putObj.put(EventReportService.CP_EVENT_KEY_NAME, eventNameString)

            eventReportSvc.logEvent(
                EventReportService.ReportEvent(
                    EventReportService.EVENT_MP_CP_EVENT_LOG, putObj.toJson(), true
                )
            )
        }
        return buildOkResult()
    }
}
