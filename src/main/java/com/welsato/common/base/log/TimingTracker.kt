/*
 * Measures the time between successive named steps for each key, logging each span and keeping the
 * spans per key in insertion order; recordBookReadStep does the same under a fixed key.
 */
package com.welsato.common.base.log

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson

//计算耗时增加的时间分割
object TimingTracker {

    @JvmField
    var redirector: ChangeQuickRedirect? = null

    private val gson: Gson = Gson()
    private val startTimes = HashMap<String, Long>()
    private val lastTimes = HashMap<String, Long>()
    private val stepDurations = HashMap<String, LinkedHashMap<String, Long>>()

    @Suppress("UNCHECKED_CAST")
    private fun getStepMap(key: String): HashMap<String, Long> {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any?>(key), this, TimingTracker.redirector, false, 677)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as HashMap<String, Long>
        }
        // Created on first use as a LinkedHashMap so steps keep the order in which they were first
        // recorded; a repeated step name overwrites its span in place.
        var stepMap: HashMap<String, Long>? = stepDurations.get(key)
        if (stepMap == null) {
            stepMap = LinkedHashMap()
            stepDurations.put(key, stepMap)
        }
        return stepMap
    }

    fun recordStep(key: String, stepName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(key, stepName), this, TimingTracker.redirector, false, 678).isSupported) {
            return
        }
        // The first call for a key only stamps the time and stores nothing under its step name;
        // later calls store the gap since the previous call, e.g. calls at 1000 ms and 1250 ms
        // record 250 under the second name.
        val last = lastTimes.get(key)
        if (last != null) {
            val now = System.currentTimeMillis()
            val timePass = now - last
            getStepMap(key).put(stepName, timePass)
            HLogger.tag(key).d(" step: $stepName, timestamp:$now time-span:$timePass")
            lastTimes.put(key, now)
        } else {
            lastTimes.put(key, System.currentTimeMillis())
        }
    }

    fun recordBookReadStep(stepName: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(stepName), this, TimingTracker.redirector, false, 681).isSupported) {
            return
        }
        recordStep("book_read_timing", stepName)
    }
}
