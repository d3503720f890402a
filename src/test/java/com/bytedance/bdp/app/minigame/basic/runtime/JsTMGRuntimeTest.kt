/*
 * Opens a mini-game context and binds a status listener that queues each custom event with its
 * timeline_type. When an SDK is given, it is written into the context's install folder, and then
 * the context's current runtime is taken. onScriptThread posts a task to the runtime's script
 * thread and waits for its result. The tests check the SDK-loaded event, the engine's global
 * config and settings, and that without an SDK no event comes.
 */
package com.bytedance.bdp.app.minigame.basic.runtime

import android.os.Bundle
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.IBdpAppInstance
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.he.HeliumApp
import com.he.jsbinding.JsObject
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.HeliumEnvService
import com.tt.miniapp.jsbridge.JsRuntimeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The game's script runtime, which a game's context makes for its script, sets up the engine on its
 * script thread and loads its SDK from its folder, the game's install folder.
 */
@RunWith(RobolectricTestRunner::class)
class JsTMGRuntimeTest {
    /**
     * Filled by onCustomEvent as "name:timeline_type", or "name:null" when the event carries no
     * Bundle.
     */
    private val events = LinkedBlockingQueue<String>()
    private lateinit var context: MiniAppContext

    /** The runtime of a game's context, its folder holding the SDK [core] (none when null). */
    private fun runtime(appId: String, core: String?): JsTMGRuntime {
        // nanoTime gives each call its own launch id.
        context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=$appId"), "tmg-${System.nanoTime()}") as MiniAppContext
        // Only onCustomEvent records anything; the other callbacks do nothing, and onAppFallback
        // returns false.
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
        // The SDK file is written before the runtime is taken; a null core writes no file.
        core?.let { File(context.getService(PathService::class.java).currentContextInstallDir, "tmg-core.js").writeText(it) }
        return context.getService(JsRuntimeManager::class.java).currentRuntime as JsTMGRuntime
    }

    /** Waits until the script thread has run what was posted before. */
    private fun <T> onScriptThread(runtime: JsTMGRuntime, task: (com.he.jsbinding.JsScopedContext) -> T): T {
        val answer = LinkedBlockingQueue<Any?>()
        // The result is wrapped in a one-item list so that a null result can still go through the
        // queue, which rejects null. The poll waits up to 5 seconds, and a timeout yields null and
        // fails the cast.
        runtime.executeInJsThread("test") { answer.add(listOf(task(it))) }
        @Suppress("UNCHECKED_CAST")
        return (answer.poll(5, TimeUnit.SECONDS) as List<T>)[0]
    }

    @Test
    fun engineSetUpAndSdkLoadedFromTheRuntimeFolder() {
        val runtime = runtime("tt88", "var GameGlobal = this;")
        // the game's engine app, which the Helium service holds
        val app = context.getService(HeliumEnvService::class.java).heliumApp!!

        // The SDK load arrives as a custom event with timeline_type 2.
        assertEquals("js_sdk_loaded:2", events.poll(5, TimeUnit.SECONDS))
        // TMAConfig is read from the engine's global on the script thread and reports the platform
        // as "android".
        val config = onScriptThread(runtime) { it.global().get("TMAConfig") } as JsObject
        assertEquals("android", config.get("platform"))
        assertEquals("https://cdn.example/obj/developer/misc/",
            runtime.getSetting(RuntimeEnvironment.getApplication(), HeliumApp.Settings.SMASH_DOWNLOAD_BASE, ""))
        // The engine app posts to the runtime's script-thread handler and takes its settings from
        // the runtime itself.
        assertSame(runtime.jsThreadHandler, app.handler)
        assertSame(runtime, app.settingsProvider)
        runtime.cleanup()
    }

    @Test
    fun noSdkInTheFolderLeavesTheLaunchUntold() {
        val runtime = runtime("tt89", null)

        // An empty task flushes the script thread first, so the poll below, made without a wait,
        // sees any event that setup would have sent.
        onScriptThread(runtime) { }
        assertNull(events.poll())
        runtime.cleanup()
    }
}
