package com.bytedance.bdp.app.miniapp.business.autotest.contextservice

import android.os.SystemClock
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapphost.AppBrandLogger

/**
 * Records the launch's milestones in order, each with the uptime at which it happened and an
 * optional value, for automated launch tests to read back.
 */
class AutoTestManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    class AutoTestEvent(val name: String, val value: Any?, val time: Long)

    private val events = ArrayList<AutoTestEvent>()

    val eventList: List<AutoTestEvent>
        get() = synchronized(events) { ArrayList(events) }

    fun addEvent(name: String) {
        addEventWithValue(name, null)
    }

    fun addEventWithValue(name: String, value: Any?) {
        val event = AutoTestEvent(name, value, SystemClock.uptimeMillis())
        synchronized(events) { events.add(event) }
        AppBrandLogger.d("AutoTestManager", name, value)
    }

    fun onAppCreated() {
        addEvent("onAppCreated")
    }

    fun onAppInfoInited() {
        addEvent("onAppInfoInited")
    }
}
