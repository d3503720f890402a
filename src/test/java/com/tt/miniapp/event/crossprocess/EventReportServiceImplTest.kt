/*
 * Routes a mini-app's script analytics to a list through a capturing EventLogger sink, then checks
 * what reached it. Setting a common param through the script adds it to later events, and setting
 * the same key to an empty string through the service removes it. tearDown clears the sink so that
 * later tests do not log into this test's list.
 */
package com.tt.miniapp.event.crossprocess

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mini-app's analytics as its script reports them, through EventReportServiceImpl (as
 * MiniappContextServiceFetcher names it) to the host's event log: the developer's common params
 * join its events, and an empty value drops one.
 */
@RunWith(RobolectricTestRunner::class)
class EventReportServiceImplTest {

    @After
    fun tearDown() {
        // Passing null clears the sink set in the test.
        EventLogger.init(null)
    }

    @Test
    fun theDevelopersEventsReachTheHostWithItsCommonParams() {
        val events = mutableListOf<Pair<String, JSONObject?>>()
        // Records each logged event name with its params, in order.
        EventLogger.init { name, params -> events.add(name to params) }
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt95"), "tt95-launch")
        val host = MiniAppScriptHost(context)

        // mp_user_id "u1" becomes a common param for every later event.
        host.invoke("setAnalyticsConfigSync", """{"mp_user_id":"u1"}""")
        // The fields of value, here x = 1, are expected at the top level of the logged params,
        // next to the common params.
        host.invoke("reportAnalytics", """{"event":"tap","value":{"x":1}}""")
        // An empty value removes the mp_user_id common param, so swipe is logged without it.
        context.getService(EventReportService::class.java).addDeveloperReportCommonParams("mp_user_id", "")
        host.invoke("reportAnalytics", """{"event":"swipe","value":{}}""")

        // Only the two reported events are logged, in order; the config call adds none.
        assertEquals(listOf("tap", "swipe"), events.map { it.first })
        val tap = events[0].second!!
        assertEquals("u1", tap.getString("mp_user_id"))
        assertEquals(1, tap.getInt("x"))
        // mp_id is filled from the schema's app_id.
        assertEquals("tt95", tap.getString("mp_id"))
        assertEquals(false, events[1].second!!.has("mp_user_id"))
    }
}
