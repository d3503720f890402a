package com.bytedance.bdp.cpapi.impl.handler.shortcut

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * addShortcut as the script calls it, through the app's ShortcutService: this host names no
 * shortcut launch class, so no shortcut can be built and the call says the feature is missing.
 */
@RunWith(RobolectricTestRunner::class)
class AddShortcutApiHandlerTest {

    @Test
    fun noShortcutWithoutTheHostsLaunchClass() {
        val host = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt55"), "tt55-shortcut-launch"))
        assertEquals("addShortcut:fail feature is not supported in app", host.errMsg("addShortcut"))
    }
}
