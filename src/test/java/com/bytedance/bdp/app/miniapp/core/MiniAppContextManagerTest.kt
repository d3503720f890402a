package com.bytedance.bdp.app.miniapp.core

import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mini-app's context as a launch gets it from MiniAppContextManager, and an API called on it as
 * the script host calls one: by name, through the context's own modules (the common API group) to
 * the handler.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppContextManagerTest {

    @Test
    fun launchGetsItsContextAndTheContextAnswersItsLaunchOptions() {
        MiniAppContextManager.preloadContextInMainProcess()
        val schema = SchemaInfo.parse("sslocal://microapp?app_id=tt01&start_page=pages%2Fhome%3Fid%3D7&scene=1001")
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(schema, "launch-1")
        // the IPC launch and the container activity ask with the same launch id and share it
        assertSame(context, MiniAppContextManager.getOrCreateAppContextBySchema(schema, "launch-1"))
        assertSame(context, MiniAppContextManager.getAppContextByAppId("tt01"))
        assertSame(context, MiniAppContextManager.getAppContextByUniqueId(context.uniqueId))
        assertEquals("tt01", context.appInfo.appId)

        val options = MiniAppScriptHost(context).invoke("getLaunchOptionsSync", "{}")!!
        assertEquals("getLaunchOptionsSync:ok", options.getString("errMsg"))
        assertEquals("pages/home", options.getString("path"))
        assertEquals("7", options.getJSONObject("query").getString("id"))
        assertEquals("1001", options.getString("scene"))

        val toast = MiniAppScriptHost(context).invoke("showToast", "{}")!!
        assertEquals("showToast:fail parameter error: parameter.title is required", toast.getString("errMsg"))

        MiniAppContextManager.killApp(context)
        assertNull(MiniAppContextManager.getAppContextByAppId("tt01"))
        assertNotSame(context, MiniAppContextManager.getOrCreateAppContextBySchema(schema, "launch-2"))
    }
}
