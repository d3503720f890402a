package com.tt.miniapp.report.timeline

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.tt.miniapp.event.EventBuilder
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's launch timeline: points are collected in order and sent as one "mp_timeline" event
 * when the script has marked its last one; the script's own points go as they come.
 */
class MpTimeLineReporterImpl(context: BdpAppContext) : MpTimeLineReporterService(context) {
    private val points = JSONArray()

    @Synchronized
    override fun addPoint(name: String, timestamp: Long, cpuTime: Long, extra: JSONObject?): Boolean {
        points.put(JSONObject().put("name", name).put("timestamp", timestamp).put("cpu_time", cpuTime)
            .put("extra", extra ?: JSONObject()))
        return true
    }

    override fun sendPointsDirectly(points: String) = send(points)

    @Synchronized
    override fun sendJsEndCollectPoints() = send(points.toString())

    private fun send(points: String) {
        EventBuilder.create("mp_timeline", appContext, null, null).put("points", points).report()
    }
}
