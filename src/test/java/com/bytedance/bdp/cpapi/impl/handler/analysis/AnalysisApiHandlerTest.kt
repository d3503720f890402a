/*
 * Checks that the analysis calls a script makes reach the app's event log. The test swaps in a
 * recording sink through EventLogger.init, drives the calls through RecordingScriptHost's errMsg,
 * and then picks each logged event out of the list by its name. The sink is set on EventLogger
 * rather than on the context, so tearDown clears it after each test.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The analysis group as the script calls it: a script's log event, its runtime errors and its
 * metrics reach the app's event log, each under its own name with the script's fields.
 */
@RunWith(RobolectricTestRunner::class)
class AnalysisApiHandlerTest {

    @After
    fun tearDown() {
        // Clearing the sink keeps later tests from logging into this test's list.
        EventLogger.init(null)
    }

    @Test
    fun logEventsAndRuntimeErrorsReachTheEventLog() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt50"), "tt50-analysis-launch"))

        assertEquals("systemLog:ok", host.errMsg("systemLog", """{"tag":"practice_done","data":{"score":9}}"""))
        // single fails on no match and on more than one, so this also proves systemLog logs its
        // tag exactly once; score comes from the script's data object.
        assertEquals(9, events.single { it.first == "practice_done" }.second.getInt("score"))

        assertEquals("reportJsRuntimeError:ok", host.errMsg("reportJsRuntimeError",
            """{"message":"x is not defined","stack":"at page.js:3","errorType":"ReferenceError"}"""))
        val error = events.single { it.first == "mp_js_runtime_error" }.second
        assertEquals("x is not defined", error.getString("message"))
        // The script sends errorType, but the logged field is error_type, so the check reads the
        // logged name.
        assertEquals("ReferenceError", error.getString("error_type"))

        assertEquals("reportMetrics:ok", host.errMsg("reportMetrics", """{"data":{"fps":58}}"""))
        val metrics = events.single { it.first == "mp_metrics" }.second
        // Checking the string form for "fps":58 passes whether metric_data is kept as an object or
        // as text; the failure message shows the whole event.
        assertTrue(metrics.toString(), metrics.get("metric_data").toString().contains("\"fps\":58"))
    }
}
