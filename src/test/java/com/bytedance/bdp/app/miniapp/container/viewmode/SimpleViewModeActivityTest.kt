package com.bytedance.bdp.app.miniapp.container.viewmode

import android.content.Intent
import android.os.Looper
import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppInstance
import com.tt.miniapp.business.PlatformBackend
import com.tt.miniapp.page.MiniAppView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The view-mode screen opens its schema through the platform, in its own view, and closes when the
 * app can't be launched.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleViewModeActivityTest {
    @get:Rule
    val platform = PlatformBackend()

    private fun open(schema: String): SimpleViewModeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleViewModeActivity::class.java)
            .putExtra("schema", schema)
        return Robolectric.buildActivity(SimpleViewModeActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensTheSchemaInItsViewInHostModeAndClosesWhenTheLaunchFails() {
        val activity = open("sslocal://microapp?app_id=tt07")
        shadowOf(Looper.getMainLooper()).idle()
        // the mini-app module launched the app in the screen's own view
        val wrapper = activity.simpleMiniAppViewWrapper
        val instance = wrapper.mCurrentAppInstance as MiniAppInstance
        assertEquals("tt07", instance.schemeInfo.appId)
        assertEquals("host", instance.startUpParam.startMode)
        assertTrue((0 until wrapper.childCount).any { wrapper.getChildAt(it) is MiniAppView })

        // the platform has no meta for the app: its launch fails and the screen closes
        platform.waitFor { activity.isFinishing }
        assertTrue(platform.requests().toString(), platform.requests().any { it.contains("/api/apps/meta") && it.contains("appid=tt07") })
    }

    @Test
    fun closesWhenNoModuleServesTheSchema() {
        assertTrue(open("sslocal://microapp?app_id=tt07&tech_type=9").isFinishing)
    }
}
