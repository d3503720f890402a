/*
 * A Robolectric test of ProcessChainInstall. It gives an app context a set-up FragmentActivity as
 * its current activity and starts the install chain on the main looper, with a callback that
 * records each outcome as a string. It then drains the looper and checks both the recorded outcome
 * and the platform's pinned shortcuts.
 */
package com.bytedance.bdp.appbase.service.shortcut.chain

import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a mini-app's desktop shortcut: the chain first asks the launch's shortcut service, and the
 * parent app names no shortcut screen, so the request ends unsupported and nothing is pinned.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessChainInstallTest {

    @Test
    fun theRequestEndsUnsupportedWithoutTheHostsShortcutScreen() {
        val app = RuntimeEnvironment.getApplication()
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt06"), "shortcut-launch")
        // Attaches a fully set-up FragmentActivity as the context's current activity before the
        // chain is started.
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val entity = ShortcutEntity.Builder().setId("tt06").setLabel("Words")
            .setLaunchClassName("com.welsato.parent.module.splash.SplashActivity")
            .setLaunchScheme("sslocal://microapp?app_id=tt06").build()

        // Records "success" or the ResultType's name for every callback, so the list assertion
        // below also catches a callback that fires twice or never.
        val results = ArrayList<String>()
        val callback = object : AbstractProcessChain.Callback() {
            override fun onSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?) { results.add("success") }
            override fun onFail(resultType: ResultType) { results.add(resultType.name) }
        }
        // The chain is handed the main looper, and results are read only after the idle below, so
        // any work it posted there has run by then.
        ProcessChainInstall(context, ShortcutRequest(1, entity), Looper.getMainLooper()).proceed(callback)
        // Runs the tasks queued on Robolectric's main looper, including callbacks the chain
        // posted.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one callback is expected: onFail with FEATURE_UNSUPPORTED.
        assertEquals(listOf(ResultType.FEATURE_UNSUPPORTED.name), results)
        // Reads the platform's android.content.pm.ShortcutManager, not the mini-app's own class,
        // to confirm that no shortcut was pinned.
        assertTrue(app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.isEmpty())
    }
}
