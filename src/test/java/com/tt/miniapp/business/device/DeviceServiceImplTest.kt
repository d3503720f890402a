/*
 * Sets the system volume and the window brightness through script API calls and reads each one
 * back. The context gets a current activity first, since brightness is set on the window.
 * Brightness is applied through the main looper, so the test idles it before reading; volume reads
 * back without idling.
 */
package com.tt.miniapp.business.device

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The device's volume and the window's brightness as a mini-app sets and reads them, through
 * DeviceServiceImpl (as MiniappContextServiceFetcher names it).
 */
@RunWith(RobolectricTestRunner::class)
class DeviceServiceImplTest {

    @Test
    fun volumeAndBrightnessAreSetAndReadBack() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt81"), "tt81-launch")
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val host = MiniAppScriptHost(context)

        assertEquals("setSystemVolume:ok", host.invoke("setSystemVolume", """{"value":1}""")!!.getString("errMsg"))
        assertEquals(1.0, host.invoke("getSystemVolume", "{}")!!.getDouble("value"), 0.001)
        // Values above 1 are refused: 1.5 fails where 1 succeeded.
        assertTrue(host.invoke("setSystemVolume", """{"value":1.5}""")!!.getString("errMsg").startsWith("setSystemVolume:fail"))

        host.invoke("setScreenBrightness", """{"value":0.3}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.3, host.invoke("getScreenBrightness", "{}")!!.getDouble("value"), 0.001)
    }
}
