/*
 * Sends mini app analytics events on to AnalyticsLogger or EventBuilder.
 * addDeveloperReportCommonParams edits a shared sandboxed JSON object. logEvent copies that
 * object's pairs into each developer event before logging, so a param only tags events logged
 * after it is set. sendLogV1 passes its arguments straight through, and reportEvent wraps its
 * params in an EventParamsProvider and sends through an EventBuilder.
 */
package com.tt.miniapp.event.crossprocess

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapphost.analytics.AnalyticsLogger
import org.json.JSONObject

/**
 * 跨端统计服务实现
 */
class EventReportServiceImpl(context: BdpAppContext): EventReportService(context) {

    private val tag = "EventReportServiceImpl"
    val TAG: String
        get() = tag
    /**
     * Pairs set by addDeveloperReportCommonParams. They are read again on every developer event.
     */
    private var commonParams = SandboxJsonObject()

    override fun logEvent(reportEvent: ReportEvent?) {
        reportEvent ?: return
        BdpLogger.d(TAG, "reportEvent", reportEvent)

        // When eventData is present it is the caller's own object, so common params are written
        // into it directly.
        var eventData = reportEvent.eventData?: JSONObject()
        if (reportEvent.isDeveloperEvent) {
            // 开发者自定义事件
            // 合并 addDeveloperReportCommonParams() 传入的自定义公共参数
            val commonParamsJson = commonParams.toJson()
            if (commonParamsJson.length() > 0) {
                val keys = commonParamsJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A common param replaces any event field that has the same key.
                    eventData.put(key, commonParamsJson[key])
                }
                BdpLogger.d(TAG, "developer report event with commonParams", eventData)
            }
        }
        // 打点
        AnalyticsLogger.log(reportEvent.eventName, eventData)
    }

    override fun addDeveloperReportCommonParams(key: String?, value: String?) {
        // A null or empty value removes the key instead of storing it.
        if (TextUtils.isEmpty(value)) {
            commonParams.remove(key)
        } else {
            commonParams.put(key, value)
        }
    }

    override fun sendLogV1(category: String?, tag: String?, label: String?, value: Long, extraValue: Long, extraJson: JSONObject?) {
        AnalyticsLogger.log(category, tag, label, value, extraValue, extraJson)
    }

    /**
     * 使用AppBase的Event，发送Event
     */
    override fun reportEvent(eventName: String, eventParams: JSONObject?) {
        val eventBuilder = EventBuilder.create(eventName, appContext, null, null)
        val paramsProvider = EventParamsProvider(eventParams)
        eventBuilder.setParamsProvider(paramsProvider).send()
    }

    override fun onDestroy() {

    }
}
