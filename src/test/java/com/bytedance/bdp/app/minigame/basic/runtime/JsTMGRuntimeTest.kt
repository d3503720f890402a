package com.bytedance.bdp.app.minigame.basic.runtime

import android.os.Bundle
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.IBdpAppInstance
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.HeliumApp
import com.he.jsbinding.JsObject
import com.tt.miniapp.base.MiniAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The game's script runtime sets up the engine on its script thread and loads its SDK from its folder. */
@RunWith(RobolectricTestRunner::class)
class JsTMGRuntimeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val events = LinkedBlockingQueue<String>()

    private fun newRuntime(dir: String, app: HeliumApp = HeliumApp(RuntimeEnvironment.getApplication())): JsTMGRuntime {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt88"), "tmg-${System.nanoTime()}") as MiniAppContext
        context.getService(LaunchScheduler::class.java).bindView(null, object : BdpAppStatusListener {
            override fun onLaunchStart(launchSchema: String?) {}
            override fun onMetaReady() {}
            override fun onPrepareLoadPackage() {}
            override fun onPackageDownloadProgress(progress: Int) {}
            override fun onPackageDownloadSuccess() {}
            override fun onPackageInstallSuccess() {}
            override fun onLoadPackageSuccess() {}
            override fun onLaunchFinish(bdpApp: IBdpAppInstance?) {}
            override fun onAppError(error: BdpError?) {}
            override fun onAppFinish(exitType: Int) {}
            override fun onAppFallback(reason: String?): Boolean = false
            override fun onPluginInstalled(param: BdpStartUpParam?): BdpStartUpParam? = param
            override fun onCustomEvent(eventName: String, data: Bundle?) {
                events.add(eventName + ":" + data?.getInt("timeline_type"))
            }
        })
        return JsTMGRuntime(context, app, dir)
    }

    /** Waits until the script thread has run what was posted before. */
    private fun <T> onScriptThread(runtime: JsTMGRuntime, task: (com.he.jsbinding.JsScopedContext) -> T): T {
        val answer = LinkedBlockingQueue<Any?>()
        runtime.executeInJsThread("test") { answer.add(listOf(task(it))) }
        @Suppress("UNCHECKED_CAST")
        return (answer.poll(5, TimeUnit.SECONDS) as List<T>)[0]
    }

    @Test
    fun engineSetUpAndSdkLoadedFromTheRuntimeFolder() {
        folder.newFile("tmg-core.js").writeText("var GameGlobal = this;")
        val app = HeliumApp(RuntimeEnvironment.getApplication())
        val runtime = newRuntime(folder.root.path, app)

        assertEquals("js_sdk_loaded:2", events.poll(5, TimeUnit.SECONDS))
        val config = onScriptThread(runtime) { it.global().get("TMAConfig") } as JsObject
        assertEquals("android", config.get("platform"))
        assertEquals("https://cdn.example/obj/developer/misc/",
            runtime.getSetting(RuntimeEnvironment.getApplication(), HeliumApp.Settings.SMASH_DOWNLOAD_BASE, ""))
        assertSame(runtime.jsThreadHandler, app.handler)
        assertSame(runtime, app.settingsProvider)
        runtime.cleanup()
    }

    @Test
    fun noSdkInTheFolderLeavesTheLaunchUntold() {
        val runtime = newRuntime(folder.newFolder("empty").path)

        onScriptThread(runtime) { }
        assertNull(events.poll())
        runtime.cleanup()
    }
}
