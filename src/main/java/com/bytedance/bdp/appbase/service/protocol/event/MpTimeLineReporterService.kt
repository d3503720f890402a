package com.bytedance.bdp.appbase.service.protocol.event

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/** The launch timeline of the mini-app: points in time that the framework and its script mark. */
abstract class MpTimeLineReporterService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** The app's context was created: the timeline's first point. */
    open fun onAppCreate() {
        addPoint("app_create")
    }

    /** The app's meta is ready. */
    open fun onAppInfoInited() {
        addPoint("app_info_inited")
    }

    /** A point now, with no extra. */
    fun addPoint(name: String): Boolean =
        addPoint(name, System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime(), null)

    /** A point now, with its extra data. */
    fun addPoint(name: String, extra: JSONObject?): Boolean =
        addPoint(name, System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime(), extra)

    /** Adds a point at the given wall-clock time and elapsed real time, with optional extra data. */
    abstract fun addPoint(name: String, timestamp: Long, cpuTime: Long, extra: JSONObject?): Boolean

    /** Sends the script's own points (a JSON array as text) as they are. */
    abstract fun sendPointsDirectly(points: String)

    /** The script has marked its last point: the collected timeline is sent. */
    abstract fun sendJsEndCollectPoints()

    /** A point's extra data, key by key. */
    class ExtraBuilder {
        private val extra = JSONObject()

        fun kv(key: String, value: Any?): ExtraBuilder {
            extra.put(key, value)
            return this
        }

        fun build(): JSONObject = extra
    }
}
