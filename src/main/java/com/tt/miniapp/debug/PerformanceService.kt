package com.tt.miniapp.debug

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects the app's performance timings (a name, its start and end time, and an optional
 * detail such as a package root) and hands them out as a JSON array.
 */
class PerformanceService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    private val timings = ArrayList<PerformanceTiming>()

    inner class PerformanceTiming(val name: String, val startTime: Long, val detail: String?) {
        @Volatile
        var endTime: Long = 0
            private set

        fun stop(time: Long) {
            endTime = time
        }

        fun toJson(): JSONObject {
            val json = JSONObject()
            json.put("name", name)
            json.put("startTime", startTime)
            json.put("endTime", endTime)
            if (detail != null) json.put("detail", detail)
            return json
        }
    }

    fun createPerformanceTimingObj(name: String, startTime: Long, detail: String? = null): PerformanceTiming {
        val timing = PerformanceTiming(name, startTime, detail)
        synchronized(timings) { timings.add(timing) }
        return timing
    }

    /**
     * Marks the point where the app's info (its meta) was ready.
     */
    fun onAppInfoInited() {
        val now = System.currentTimeMillis()
        createPerformanceTimingObj("appInfoInited", now).stop(now)
    }

    val performanceTimingArray: JSONArray
        get() {
            val array = JSONArray()
            synchronized(timings) {
                for (timing in timings) array.put(timing.toJson())
            }
            return array
        }
}
