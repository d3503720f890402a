package com.bytedance.bdp.cpapi.impl.handler.lifecycle

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * getHostLaunchQuery as the script calls it: the query that the host put in the launch's schema,
 * through the app's SandboxAppService; a launch without one answers an empty query.
 */
@RunWith(RobolectricTestRunner::class)
class HostLaunchQueryApiHandlerTest {

    @Test
    fun launchQueryComesFromTheSchema() {
        val launched = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(SchemaInfo.parse(
            "sslocal://microapp?app_id=tt46&bdp_launch_query=%7B%22from%22%3A%22homework%22%7D"), "tt46-query-launch"))
        assertEquals("""{"from":"homework"}""", launched.call("getHostLaunchQuerySync", "{}").getString("launchQuery"))

        val plain = RecordingScriptHost(MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt47"), "tt47-query-launch"))
        assertEquals("", plain.call("getHostLaunchQuery", "{}").getString("launchQuery"))
    }
}
