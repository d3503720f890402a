package com.bytedance.bdp.appbase.service.shortcut.chain

import android.content.pm.ShortcutManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkInstallStatusCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.PangolinEnabledCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Adding a mini-app's desktop shortcut: the chain asks the launcher to pin it, the launcher's
 * answer reaches BDPShortcutReceiver, which finds the shortcut pinned and ends the request with
 * success; asking again finds it there already.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessChainInstallTest {

    /** The host's shortcut service as far as the chain asks it: the feature is on. */
    private class HostShortcutService(context: BdpAppContext) : ShortcutService(context) {
        override fun isSupported() = true
        override fun isPangolinEnabled(callback: PangolinEnabledCallback) = callback.onResult(false)
        override fun getShortcutEntityFromContext(): ShortcutEntity = throw UnsupportedOperationException()
        override fun onlyAddShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) = Unit
        override fun onlyAddMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) = Unit
        override fun checkShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) = Unit
        override fun checkMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) = Unit
        override fun showUpdateDialog(request: ApkRequest) = Unit
        override fun installShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) = Unit
        override fun doResumeActivity() = Unit
    }

    @Test
    fun launcherAnswerReachesTheReceiverAndEndsTheRequest() {
        val app = RuntimeEnvironment.getApplication()
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt06"), "shortcut-launch")
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        context.registerService(ShortcutService::class.java, HostShortcutService(context))
        val entity = ShortcutEntity.Builder().setId("tt06").setLabel("Words")
            .setLaunchClassName("com.welsato.parent.module.splash.SplashActivity")
            .setLaunchScheme("sslocal://microapp?app_id=tt06").build()

        val results = ArrayList<String>()
        val callback = object : AbstractProcessChain.Callback() {
            override fun onSuccess(shortcutInfo: ShortcutResultCallback.ShortcutInfo?) { results.add("success") }
            override fun onFail(resultType: ResultType) { results.add(resultType.name) }
        }
        ProcessChainInstall(context, ShortcutRequest(1, entity), Looper.getMainLooper()).proceed(callback)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("success"), results)
        assertEquals(listOf("Words"), app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.map { it.shortLabel.toString() })

        ProcessChainInstall(context, ShortcutRequest(1, entity), Looper.getMainLooper()).proceed(callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success", "success"), results)
        assertEquals("已添加到桌面", ShadowToast.getTextOfLatestToast())
    }
}
