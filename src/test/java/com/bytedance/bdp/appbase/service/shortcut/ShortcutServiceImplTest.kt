/*
 * Robolectric tests of a mini-app's shortcut handling, each on its own launch built by the launch
 * helper. One test asks a script host for checkShortcut and reads the error message. The other
 * drives the package's ShortcutManager directly: it calls checkStatus twice, once before and once
 * after pinning the same entity through CustomShortcutManagerCompat. A latch turns each
 * asynchronous callback into a return value.
 */
package com.bytedance.bdp.appbase.service.shortcut

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.supprot.CustomShortcutManagerCompat
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The mini-app's shortcut service: the parent app names no shortcut screen, so a script's
 * checkShortcut is not supported; the status check itself finds whether the app's shortcut is
 * pinned on the desktop.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutServiceImplTest {

    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")

    @Test
    fun checkShortcutIsNotSupportedWithoutTheHostsShortcutScreen() {
        val context = launch("tt31")

        // invoke returns a nullable JSON answer, and !! makes a missing answer fail with a
        // NullPointerException rather than an assertion message.
        val answer = MiniAppScriptHost(context).invoke("checkShortcut", "{}")!!.getString("errMsg")
        assertEquals("checkShortcut:fail feature is not supported in app", answer)
    }

    @Test
    fun theStatusCheckFindsWhetherTheShortcutIsPinned() {
        val app = RuntimeEnvironment.getApplication()
        val context = launch("tt32")
        val entity = ShortcutEntity.Builder().setId("tt32").setLabel("Words")
            .setLaunchClassName("com.welsato.parent.module.splash.SplashActivity")
            .setLaunchScheme("sslocal://microapp?app_id=tt32").build()
        val manager = ShortcutManager(context)

        // Blocks for at most five seconds until onSuccess or onFail runs. It returns null both
        // when onFail ran and when onSuccess delivered null.
        fun check(): ShortcutResultCallback.ShortcutInfo? {
            val done = CountDownLatch(1)
            var info: ShortcutResultCallback.ShortcutInfo? = null
            manager.checkStatus(ShortcutRequest(1, entity), object : ShortcutResultCallback {
                override fun onSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?) {
                    info = shortcutInfo
                    done.countDown()
                }

                // onFail only releases the latch and leaves info null, so a failure shows up as a
                // mismatch in the assertEquals calls below rather than as a timeout.
                override fun onFail(error: ShortcutResultCallback.ShortcutError) = done.countDown()
            })
            // await returns false if neither callback arrives within 5 seconds, so the test fails
            // here instead of hanging.
            assertTrue(done.await(5, TimeUnit.SECONDS))
            return info
        }

        // Before any pin request both flags are false. assertEquals compares through
        // ShortcutInfo's equals.
        assertEquals(ShortcutResultCallback.ShortcutInfo(false, false), check())
        // Pins a shortcut built from the same entity that the manager checks, so the next check
        // looks up exactly this shortcut.
        CustomShortcutManagerCompat.requestPinShortcut(app, CustomShortcutManagerCompat.buildShortcutInfo(app, entity), null)
        // After pinning, only the first flag turns true and the second stays false.
        assertEquals(ShortcutResultCallback.ShortcutInfo(true, false), check())
        manager.release()
    }
}
