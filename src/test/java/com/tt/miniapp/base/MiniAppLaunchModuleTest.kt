/*
 * Checks launch services as a mini-app context serves them, calling them through
 * MiniAppScriptHost. Screen-record switches set or clear FLAG_SECURE on the window of the activity
 * attached to MiniAppStatusService, and that includes an activity attached later. Timeline points
 * reach EventLogger as mp_timeline events. ForeBackgroundService follows the attached activity's
 * lifecycle. Each test launches its own app id, and the EventLogger installed in one test is
 * removed after each test.
 */
package com.tt.miniapp.base

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.forebackground.ForeBackgroundService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.welsato.common.track.EventLogger
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The launch's services as a mini-app context serves them (MiniAppLaunchModule): the script's
 * screen-record switch reaches the container's window through the running state's attached
 * activity, and its timeline points reach the host's event log.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppLaunchModuleTest {

    /**
     * Gets or creates the context for a schema built from the app id, using a launch key derived
     * from the same id.
     */
    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")

    /**
     * Returns the errMsg of the JSON answer. The !! fails the test when invoke returns null.
     */
    private fun MiniAppScriptHost.errMsg(api: String, params: String) = invoke(api, params)!!.getString("errMsg")

    /**
     * Kotlin's infix and binds tighter than !=, so the mask is applied before the comparison.
     */
    private fun FragmentActivity.isSecure() =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @After
    fun tearDown() {
        // EventLogger holds a static sink, so it is cleared to keep the timeline test's list from
        // collecting later events.
        EventLogger.init(null)
    }

    @Test
    fun screenRecordSwitchReachesTheAttachedContainerWindows() {
        val context = launch("tt31")
        val status = context.getService(MiniAppStatusService::class.java)
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        status.setCurrentActivity(first)
        val host = MiniAppScriptHost(context)

        assertEquals("disableUserScreenRecord:ok", host.errMsg("disableUserScreenRecord", "{}"))
        // The window flag is set through posted work, so the main looper is idled before each
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isSecure())

        // a container attached later gets the developer's choice too
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // This activity is attached after the disable call, yet it must become secure as soon as
        // it is attached.
        status.setCurrentActivity(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.isSecure())

        assertEquals("enableUserScreenRecord:ok", host.errMsg("enableUserScreenRecord", "{}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isSecure())
    }

    @Test
    fun timelinePointsGoToTheEventLogAndTheCollectedOnesAtTheEnd() {
        val events = mutableListOf<Pair<String, JSONObject>>()
        EventLogger.init { name, params -> events.add(name to params) }
        val host = MiniAppScriptHost(launch("tt32"))

        // points is a JSON array passed as a string. It reaches the event unchanged under the
        // points key.
        assertEquals("reportTimelinePoints:ok", host.errMsg("reportTimelinePoints", """{"points":"[\"js_start\"]"}"""))
        assertEquals("[\"js_start\"]", events.single { it.first == "mp_timeline" }.second.getString("points"))

        // Empty points without is_collect fails with this exact message.
        assertEquals("reportTimelinePoints:fail points is invalid",
            host.errMsg("reportTimelinePoints", """{"points":""}"""))

        events.clear()
        // With is_collect set to 1, empty points are accepted, and the event carries the collected
        // points, including verify_time.
        assertEquals("reportTimelinePoints:ok", host.errMsg("reportTimelinePoints", """{"points":"","is_collect":1}"""))
        val collected = events.single { it.first == "mp_timeline" }.second.getString("points")
        assertTrue(collected, collected.contains("verify_time"))
    }

    @Test
    fun theAppIsInTheForegroundWhileItsContainerIsStarted() {
        val context = launch("tt33")
        val service = context.getService(ForeBackgroundService::class.java)
        val changes = mutableListOf<String>()
        service.registerForeBackgroundListener(object : ForeBackgroundService.DefaultForeBackgroundListener() {
            override fun onForeground() { changes.add("fore") }
            override fun onBackground() { changes.add("back") }
        })
        // The activity is only created, not started, so the app counts as background when the
        // activity is attached.
        val container = Robolectric.buildActivity(FragmentActivity::class.java).create()
        context.setCurrentActivity(container.get())
        assertTrue(service.isBackground)
        container.start().resume()
        assertFalse(service.isBackground)
        container.pause().stop()
        assertTrue(service.isBackground)
        // Exactly one change each way, in order, with no extra report at attach time or at create.
        assertEquals(listOf("fore", "back"), changes)
    }
}
