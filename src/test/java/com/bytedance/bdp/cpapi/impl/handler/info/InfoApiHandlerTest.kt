/*
 * Drives the info APIs through a RecordingScriptHost bound to one mini-app context and checks each
 * JSON answer. Some calls need setup first: the performance test marks a point on the context's
 * PerformanceService before it asks for timings. The settings test writes the stored settings into
 * shared preferences before the lookup, because each call reads what is already there.
 */
package com.bytedance.bdp.cpapi.impl.handler.info

import android.content.Context
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.tt.miniapp.debug.PerformanceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The info group as the script calls it: the launch's performance timings, a field of the
 * settings that the app stored, found by its path, and the system's and host's info.
 */
@RunWith(RobolectricTestRunner::class)
class InfoApiHandlerTest {

    /**
     * The nanoTime suffix gives the second argument a different value for each test instance, and
     * JUnit makes a new instance for every test.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt48"), "tt48-info-${System.nanoTime()}")
    private val host = RecordingScriptHost(context)

    @Test
    fun performanceTimingsAreTheLaunchsOwn() {
        // The mark has to come first. The assertions read the last timing, which must be this
        // mark, with equal start and end times.
        context.getService(PerformanceService::class.java).onAppInfoInited()
        val timings = host.call("getPerformanceTimingSync", "{}").getJSONArray("timings")
        val last = timings.getJSONObject(timings.length() - 1)
        assertEquals("appInfoInited", last.getString("name"))
        assertEquals(last.getLong("startTime"), last.getLong("endTime"))
    }

    @Test
    fun settingsFieldIsFoundByItsPath() {
        // commit() writes synchronously, so the settings exist when the API reads them. The fields
        // array walks tma_practice, then dictation, then speed, and reaches the value 3.
        context.applicationContext.getSharedPreferences("bdp_internal_settings", Context.MODE_PRIVATE).edit()
            .putString("settings", """{"tma_practice":{"dictation":{"speed":3}}}""").commit()
        val answer = host.call("getAppbrandSettingsSync", """{"fields":["tma_practice","dictation","speed"],"priority":"sdk"}""")
        assertEquals("getAppbrandSettingsSync:ok", answer.getString("errMsg"))
        assertEquals(3, answer.getInt("data"))
    }

    @Test
    fun systemAndHostInfo() {
        val system = host.call("getSystemInfoSync", "{}")
        assertEquals("getSystemInfoSync:ok", system.getString("errMsg"))
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, system.getString("system"))
        assertTrue(system.getInt("screenWidth") > 0)
        val hostInfo = host.call("getHostInfoSync", "{}")
        assertEquals("getHostInfoSync:ok", hostInfo.getString("errMsg"))
        // Both answers must report the same platform value.
        assertEquals(system.getString("platform"), hostInfo.getString("devicePlatform"))
    }
}
