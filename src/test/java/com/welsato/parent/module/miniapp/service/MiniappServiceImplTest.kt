package com.welsato.parent.module.miniapp.service

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.app.minigame.basic.runtime.JsTMGRuntime
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.component.HeliumEnvService
import com.tt.miniapp.container.BaseContainerActivity
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.container.MiniAppContainerActivity
import com.tt.miniapp.page.MiniAppView
import com.tt.miniapp.game.MiniGameActivityProxy
import com.tt.miniapphost.MiniGameContainerActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The parent app opens a mini-app page through its mini-app service: the schema goes through the
 * platform to the mini-app module, whose start-up manager starts a container screen; the screen
 * shows the app's view, which launches it and asks the platform for the app's meta; the app's
 * services hear of its creation and of the system broadcasts it listens to. A mini-game
 * opens on the mini-game screen, which runs the game module's proxy: the game launches as a
 * mini-app does, its runtime the game engine's, or shows why it can't.
 */
@RunWith(RobolectricTestRunner::class)
class MiniappServiceImplTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.findMiniAppView(): MiniAppView? = when (this) {
        is MiniAppView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findMiniAppView() }
        else -> null
    }

    @Test
    fun openingAPageReachesTheContainerWhichLaunchesTheApp() {
        val service = load(IMiniappService::class.java)
        service.init()
        assertTrue(service.startMiniappActivity(Uri.parse("hparents://microapp?appid=tt51&path=pages%2Findex")))
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(intent)
        val container = Class.forName(intent.component!!.className)
        // a slot's container screen (MiniAppContainerActivity0..4)
        assertTrue(container.name, MiniAppContainerActivity::class.java.isAssignableFrom(container))

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(container as Class<BaseContainerActivity>, intent).setup().get()
        val view = activity.window.decorView.findMiniAppView()
        assertNotNull(view)
        // no meta for the app on this machine: the loading screen tells so
        val deadline = System.currentTimeMillis() + 30_000
        while (view!!.texts().none { it.startsWith("小程序加载失败") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(view.isLaunchLoadingShowing())
        assertTrue(view.texts().toString(), view.texts().any { it.startsWith("小程序加载失败") })
        val metaRequest = backend.requests().first { it.contains("/api/apps/meta") }.substringAfter(' ')
        assertEquals("tt51", Uri.parse("http://h$metaRequest").getQueryParameter("appid"))

        // the launch went on in the app's context: its services heard of its creation once, and
        // without a meta the load state stays at the request and the app's info is never ready
        val appContext = MiniAppContextManager.getAppContextByAppId("tt51")
        assertNotNull(appContext)
        assertEquals("meta_requesting", appContext!!.getService(LoadStateManager::class.java).loadState)
        val events = appContext.getService(AutoTestManager::class.java).eventList.map { it.name }
        assertEquals(1, events.count { it == "onAppCreated" })
        assertTrue(events.toString(), "onAppInfoInited" !in events)

        // the home key leaves the app: its stop reason; a close without a reason changes nothing
        val status = appContext.getService(MiniAppStatusService::class.java)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("homekey", status.stopReason)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("homekey", status.stopReason)
    }

    /** Opens [uri] as the parent app does and runs the game's screen until [done] holds (or 30 s). */
    private fun openGame(uri: String, done: (MiniAppView) -> Boolean): MiniGameContainerActivity {
        val service = load(IMiniappService::class.java)
        service.init()
        service.startMiniappActivity(Uri.parse(uri))
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(intent)
        assertEquals(MiniGameContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MiniGameContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.activityProxy is MiniGameActivityProxy)
        val view = activity.window.decorView.findMiniAppView()!!
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(view) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun aGameWithoutMetaShowsTheLaunchFailureOnTheMiniGameScreen() {
        val activity = openGame("sslocal://microgame?app_id=tt52") { view -> view.texts().any { it.startsWith("小程序加载失败") } }

        assertEquals("tt52", activity.miniAppContext.appInfo.appId)
        assertTrue(activity.window.decorView.findMiniAppView()!!.texts().any { it.startsWith("小程序加载失败") })
        assertTrue(backend.requests().any { it.contains("/api/apps/meta") && "appid=tt52" in it })
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun aGameOpenedByItsLinkLaunchesOnItsEnginesRuntime() {
        serveGame(folder.root, backend.baseUrl(), "tt_game_1")
        // the loading screen goes once the game's runtime loaded its core and the launch reached the script
        val context = openGame("hparents://microgame?app_id=tt_game_1&version_type=current") { !it.isLaunchLoadingShowing() }
            .miniAppContext

        assertTrue(backend.requests().any { it.contains("/api/apps/meta") && "appid=tt_game_1" in it })
        assertTrue(backend.requests().any { it.contains("/pkg/tt_game_1") })
        val runtime = context.getService(JsRuntimeManager::class.java).currentRuntime
        assertTrue(runtime is JsTMGRuntime)
        assertSame(runtime, context.getService(HeliumEnvService::class.java).heliumApp!!.settingsProvider)
        assertEquals("onAppLaunch", runtime.receivedEvents.first().first)
        // the game's script is read from its package
        val read = CountDownLatch(1)
        runtime.subscribeJsLoadOnce("game.js", object : JsRuntime.LoadCallback {
            override fun onLoadSuccess() = read.countDown()
            override fun evalException(e: Exception) {}
        })
        assertTrue(read.await(10, TimeUnit.SECONDS))
    }

    companion object {
        /** Serves a game: its meta (type 2, its package's md5 in plain text) and its package, with the core of its runtime. */
        fun serveGame(folder: File, baseUrl: String, appId: String) {
            val pkg = LoadTaskTest.pkg("TPKG", 3, arrayOf("game.json", "game.js", "tmg-core.js"),
                arrayOf("{}".toByteArray(), "tt.onShow(function () {})".toByteArray(), "var GameGlobal = this;".toByteArray()))
            File(folder, "pkg/$appId.json").apply { parentFile!!.mkdirs() }.writeBytes(pkg)
            File(folder, "api/apps/meta.json").apply { parentFile!!.mkdirs() }.writeText(
                JSONObject().put("appid", appId).put("version", "1.0.0").put("version_code", 1).put("name", "Game")
                    .put("state", 1).put("type", 2).put("packages", JSONObject().put("__APP__", JSONObject()
                        .put("path", JSONArray().put("$baseUrl/pkg/$appId")).put("md5", LoadTaskTest.md5(pkg))))
                    .toString())
        }
    }
}
