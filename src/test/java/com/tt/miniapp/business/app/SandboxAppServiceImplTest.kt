package com.tt.miniapp.business.app

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The running app's info as the script reads it (getAppInfoSync), from the sandbox app service
 * that the launch module serves (SandboxAppServiceImpl): its id, and the platform session that
 * the host keeps for it, only when asked for and only its own.
 */
@RunWith(RobolectricTestRunner::class)
class SandboxAppServiceImplTest {

    @Test
    fun appInfoCarriesTheAppsOwnKeptSession() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt92"), "tt92-launch")
        val host = MiniAppScriptHost(context)
        assertFalse(host.invoke("getAppInfoSync", """{"needSession":true}""")!!.has("session"))

        MiniAppLauncher.savePlatformSession("tt93", "other", null)
        MiniAppLauncher.savePlatformSession("tt92", "s92", null)
        val info = host.invoke("getAppInfoSync", """{"needSession":true}""")!!
        assertEquals("getAppInfoSync:ok", info.getString("errMsg"))
        assertEquals("tt92", info.getString("appId"))
        assertEquals("s92", info.getString("session"))
        assertEquals(0, info.getInt("pkgType"))
        assertFalse(host.invoke("getAppInfoSync", "{}")!!.has("session"))
    }
}
