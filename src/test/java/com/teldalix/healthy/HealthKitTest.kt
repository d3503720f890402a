/*
 * Checks the device health request's two outcomes through its callback. If no settings arrive
 * before the main looper has idled 20 seconds, the callback gets a timeout error. When settings do
 * arrive, they carry a score block that is parsed into a HealthReport.
 */
package com.teldalix.healthy

import android.os.Looper
import com.bytedance.news.common.settings.api.SettingsData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HealthKitTest {
    @Test
    fun deviceReportTimesOutWithoutSettingsThenCarriesTheParsedScore() {
        // the start's health kit task has set the kit up
        val results = mutableListOf<Pair<HealthReport?, HealthError?>>()
        // The callback does not fire during the call. results stays empty until the looper
        // advances or settings arrive.
        q.a.a { report, error -> results += report to error }
        assertEquals(0, results.size)
        // Idling moves the looper's virtual clock, so the timeout fires without real waiting. It
        // gives a null report paired with an error equal to createError's.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
        assertEquals(null to createError(ErrorCode.TIME_OUT, "Waiting for settings timeout"), results.removeAt(0))

        q.a.a { report, error -> results += report to error }
        val scores = JSONObject().put("overall_score", "7.5").put("cpu_score", "6").put("gpu_score", "3").put("decodeimage-v1", "2")
        // The scores sit under data, platform_data, device_model_score and are given as strings
        // that become floats. An overall 7.5 gives MEDIUM. single() requires exactly one callback,
        // and it must come during this call.
        SettingsListener.a(SettingsData(JSONObject().put("data", JSONObject().put("platform_data", JSONObject().put("device_model_score", scores)))))
        val (report, error) = results.single()
        assertNull(error)
        assertEquals(HealthLevel.MEDIUM, report!!.level)
        assertEquals(7.5f, report.a())
        assertEquals(6f, report.cpuScore)
        assertEquals(3f, report.gpuScore)
        assertEquals(2f, report.decodeImageScore)
    }
}
