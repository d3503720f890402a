package com.bytedance.bdp.app.miniapp.container.viewmode

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.bytedance.bdp.bdpplatform.TestTechTypeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The view-mode screen opens its schema through the platform, in its own view. */
@RunWith(RobolectricTestRunner::class)
class SimpleViewModeActivityTest {
    private fun open(schema: String): SimpleViewModeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleViewModeActivity::class.java)
            .putExtra("schema", schema)
        return Robolectric.buildActivity(SimpleViewModeActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensTheSchemaInItsViewInHostMode() {
        val schema = "sslocal://microapp?app_id=tt07&tech_type=9"
        val activity = open(schema)
        assertEquals(schema, TestTechTypeApp.opened)
        val param = TestTechTypeApp.param!!
        assertEquals("host", param.startMode)
        assertSame(activity.simpleMiniAppViewWrapper, param.appContainer.container)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun closesWhenNoModuleServesTheSchema() {
        assertTrue(open("sslocal://microapp?app_id=tt07&tech_type=8").isFinishing)
    }
}
