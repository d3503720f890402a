/*
 * Initializes the mini-app framework, then calls preloadMiniApp on the main IPC proxy for
 * MainCustomIpcProvider. It inspects the Bundle the provider answers, which carries a boolean
 * result and an optional failure message.
 */
package com.tt.miniapp.process.bdpipc.host

import android.os.Bundle
import com.bytedance.bdp.app.miniapp.core.MiniAppInitParam
import com.bytedance.bdp.app.miniapp.core.MiniAppIniter
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's provider that the framework's init registers for mini-apps, called as a mini-app
 * calls it: over the main IPC connection by its interface.
 */
@RunWith(RobolectricTestRunner::class)
class MainCustomIpcProviderTest {

    /**
     * Reads the answer straight after the call, so it relies on the listener being called before
     * preloadMiniApp returns. Otherwise answer!! throws.
     */
    private fun preload(appListJson: String): Bundle {
        var answer: Bundle? = null
        BdpManager.getInst().getService(BdpIpcService::class.java).mainBdpIPC
            .create(MainCustomIpcProvider::class.java)
            .preloadMiniApp(appListJson, object : IpcListener<Bundle> {
                override fun onResponse(data: Bundle) {
                    answer = data
                }
            })
        return answer!!
    }

    @Test
    fun preloadTakesTheListsAppsAndExplainsAListItCannotUse() {
        assertTrue(MiniAppIniter.init(MiniAppInitParam("miniapp_preload_app")))

        // Extra keys such as priority and extraData do not stop the list from being taken.
        val ok = preload("""{"appList":[{"appId":"tt03","priority":1}],"extraData":{"k":1}}""")
        assertTrue(ok.getBoolean("preload_app_result"))
        assertNull(ok.getString("preload_app_failed_message"))

        // A list whose entries lack an appId and text that is not JSON at all get different
        // messages.
        assertEquals("No valid appid", preload("""{"appList":[{"name":"x"}]}""").getString("preload_app_failed_message"))
        assertEquals("Empty app list", preload("not json").getString("preload_app_failed_message"))
    }

    @Test
    fun aListItCannotUseIsNotReportedAsPreloaded() {
        MiniAppIniter.init(MiniAppInitParam("miniapp_preload_app"))
        // The default of true makes the assertion fail if the key is missing, so it proves the
        // result is present and false.
        assertFalse(preload("not json").getBoolean("preload_app_result", true))
    }
}
