/*
 * Assembles one quality event as a JSONObject and hands it to an EventSink under the event name
 * eh_quality, either on the calling thread or on ReportExecutor. Fields are layered in order:
 * GlobalConfig2 global params, then params from the optional callback, then the builder's own
 * params, with five built-in fields written last.
 */
package com.welsato.android.quality.core.base

import com.welsato.android.quality.core.model.CustomParams
import com.welsato.android.quality.core.model.ParamBuilder
import com.welsato.android.quality.core.event.EventSender
import com.welsato.android.quality.core.event.EventSink
import org.json.JSONObject

object ReporterWrapper {

    // 优先使用用户配置的reporter，没有用本地sdk
    private fun getEventSender(): EventSink {
        return GlobalConfig2.reporter ?: EventSender
    }

    fun report(paramBuilder: ParamBuilder, isSync: Boolean) {
        // The copy is taken on the caller's thread before any async hop, and only the copy is read
        // afterwards.
        val paramsCopy = paramBuilder.copy()
        if (isSync) {
            reportNow(paramsCopy)
        } else {
            ReportExecutor.post {
                reportNow(paramsCopy)
            }
        }
    }

    private fun reportNow(params: ParamBuilder) {
        val fieldParamsJson = buildParams(params)
        if (GlobalConfig2.debugMode) {
            QualityLogger.debug("[DEBUG] ========================")
            QualityLogger.debug(fieldParamsJson.toString(4))
            QualityLogger.debug("[DEBUG] ========================")
        }
        getEventSender().sendEvent("eh_quality", fieldParamsJson)
    }

    /**
     * Later puts replace earlier ones with the same key, so callback params override global ones
     * and builder params override both; for example, a global env=prod is lost if the builder also
     * sets env.
     */
    private fun buildParams(params: ParamBuilder): JSONObject {
        // 注入头部字段
        val headerParams = JSONObject()
        // 注入基础参数，不易变
        putParams(headerParams, GlobalConfig2.globalParams)
        // 注入动态参数
        GlobalConfig2.paramsCallback?.let {
            val customParams = CustomParams()
            it.onParams(customParams)
            putParams(headerParams, customParams)
        }
        // 注入上报字段
        putReportFields(headerParams, params)
        return headerParams
    }

    private fun putParams(headerParams: JSONObject, params: Map<String, Any?>) {
        for ((key, value) in params) {
            // Entries with an empty key or a null value are skipped here; builder params in
            // putReportFields are not filtered this way.
            if (key.isNotEmpty() && value != null) {
                headerParams.put(key, value)
            }
        }
    }

    private fun putReportFields(headerParams: JSONObject, params: ParamBuilder) {
        for ((key, value) in params.params) {
            headerParams.put(key, value)
        }
        // 判断key是否冲突
        checkReservedKeys(headerParams)
        // 定制字段
        headerParams.put("subname", params.subname)
            .put("stage", params.title ?: "")
            .put("result_status", params.description ?: "")
            .put("stage_elapsed_time", params.startTime)
            .put("cur_stage_total_time", params.endTime)
    }

    /**
     * This runs after every custom source is merged, so the warning fires whichever source used a
     * reserved key, and the built-in values then overwrite it.
     */
    private fun checkReservedKeys(headerParams: JSONObject) {
        checkKeyConflict("subname", headerParams)
        checkKeyConflict("stage", headerParams)
        checkKeyConflict("result_status", headerParams)
        checkKeyConflict("stage_elapsed_time", headerParams)
        checkKeyConflict("cur_stage_total_time", headerParams)
    }

    private fun checkKeyConflict(reservedKey: String, targetJson: JSONObject) {
        if (targetJson.has(reservedKey)) {
            QualityLogger.warn("[ReporterWrapper] your custom key{'$reservedKey'} conflicts with the built-in SDK")
        }
    }
}
