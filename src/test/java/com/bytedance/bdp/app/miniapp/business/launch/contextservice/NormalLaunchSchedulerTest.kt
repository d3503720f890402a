/*
 * Points the network layer at a LocalBackend that serves the temporary folder, and writes the
 * app's meta straight into the launch cache so the launch runs on it. launch opens the app through
 * the parent app's mini-app service, builds the container activity from the intent it started, and
 * advances the main looper in 20 ms steps until a condition holds or 30 seconds pass. The tests
 * then read the context's services, the script runtime's received events and the backend's request
 * log.
 */
package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.container.BaseContainerActivity
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.page.MiniAppViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A launch from the parent app's mini-app service runs through the launch scheduler: the app's
 * meta, then the package that its start page needs, then the script runtime, which hears the
 * app's launch and its first route and loads the app's service script out of the package.
 */
@RunWith(RobolectricTestRunner::class)
class NormalLaunchSchedulerTest {
    /**
     * A fresh folder per test; it is the backend's root, so a file at pkg/main.json there is what
     * /pkg/main serves.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Cleared in stopBackend so that later tests do not send requests to a stopped server.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /** The app's meta kept in the launch cache: one main package at /pkg/main with the md5. */
    private fun keepMeta(appId: String, md5: String) {
        // The md5 is stored encrypted, under the same KEY and IV that are handed to MetaInfo
        // below.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        val main = JSONObject().put("path", JSONArray().put(backend.baseUrl() + "/pkg/main"))
            .put("md5", Base64.encodeToString(cipher.doFinal(md5.toByteArray()), Base64.NO_WRAP))
        val data = JSONObject().put("appid", appId).put("version", "1.0.3").put("version_code", 3)
            .put("state", 1).put("type", 1).put("packages", JSONObject().put("__APP__", main))
        // Version directory 3 matches the version_code 3 in the data; the first test reads it back
        // as versionCode 3L.
        val dir = LaunchCacheDAO.getCacheAppIdDir(RuntimeEnvironment.getApplication(), appId)
            .getCacheVersionDir(3, RequestType.normal)
        LaunchCacheHelper.saveMetaDataLocked(dir, MetaInfo(data, KEY, IV, 0))
    }

    private fun launch(appId: String, until: (MiniAppContext) -> Boolean): MiniAppContext {
        val service = load(IMiniappService::class.java)
        service.init()
        // The path parameter is URL-encoded: pages%2Findex arrives as pages/index, which the route
        // event and the start page carry.
        assertTrue(service.startMiniappActivity(Uri.parse("hparents://microapp?appid=$appId&path=pages%2Findex")))
        // Idling first lets the posted activity start be recorded, so nextStartedActivity returns
        // its intent.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val container = Class.forName(intent.component!!.className) as Class<BaseContainerActivity>
        Robolectric.buildActivity(container, intent).setup()
        val context = MiniAppContextManager.getAppContextByAppId(appId)!!
        val deadline = System.currentTimeMillis() + 30000
        // idleFor also advances the looper clock, so delayed posts run too. After the deadline the
        // context is returned anyway and the test's assertions report the failure.
        while (!until(context) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return context
    }

    /**
     * Collects the text of visible TextViews depth-first; only each TextView's own visibility is
     * checked, not its parents'.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theLaunchLoadsThePackageAndRoutesTheScriptToTheStartPage() {
        val bytes = LoadTaskTest.pkg("TPKG", 3, arrayOf("app-service.js"), arrayOf("App({})".toByteArray()))
        // Written as main.json to match the /pkg/main path that keepMeta puts in the meta.
        File(folder.root, "pkg/main.json").apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        // The cached md5 is computed from the exact bytes served, so the package passes its check.
        keepMeta("tt91", LoadTaskTest.md5(bytes))

        // the window root hears of the route after it reached the script
        val context = launch("tt91") { c ->
            c.getService(MiniAppViewService::class.java).viewWindowRoot.isAppRouted
        }

        assertEquals(3L, context.appInfo.metaInfo!!.versionCode)
        // the launch ran on the kept meta; only the background update check asks the server
        assertTrue(backend.requests().none { it.contains("/api/apps/meta") && !it.contains("trigger_type=async") })
        val runtime = context.getService(JsRuntimeManager::class.java).currentRuntime
        // the background update check (no newer meta served) tells the script it failed
        val events = runtime.receivedEvents.filter { it.first != "onUpdateFailed" }
        assertEquals(listOf("onAppLaunch", "onAppRoute"), events.map { it.first })
        // events[1] is onAppRoute, as the line above has just shown.
        assertEquals("pages/index", events[1].second.getString("path"))
        assertEquals("appLaunch", events[1].second.getString("openType"))
        // the start page is the home page of the window stack that the view shows
        val root = context.getService(MiniAppViewService::class.java).viewWindowRoot
        assertEquals("pages/index", root.appbrandHomePage!!.currentPage!!.pagePath)
        // The route's webviewId equals the id of the top page, tying the script's route to the
        // page the view shows.
        assertEquals(events[1].second.getInt("webviewId"), root.topView!!.currentPage!!.pageId)
        val deadline = System.currentTimeMillis() + 30_000
        // This wait only sleeps and does not drain the main looper.
        while (runtime.loadedPkgPaths.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(1, runtime.loadedPkgPaths.size)
    }

    @Test
    fun aPackageThatCantBeHadFailsTheLaunchBeforeTheScriptHearsOfIt() {
        // No package file is written here, so /pkg/main has nothing to serve.
        keepMeta("tt92", "0123456789abcdef0123456789abcdef")

        val context = launch("tt92") { c ->
            c.getService(MiniAppViewService::class.java).miniAppView.texts().any { it.startsWith("小程序加载失败") }
        }

        assertTrue(backend.requests().any { it.contains("/pkg/main") })
        // The load state stays at the download stage when the package cannot be had.
        assertEquals("pkg_downloading", context.getService(LoadStateManager::class.java).loadState)
        assertTrue(context.getService(MiniAppViewService::class.java).miniAppView.texts().any { it.startsWith("小程序加载失败") })
        assertTrue(context.getService(JsRuntimeManager::class.java).currentRuntime.receivedEvents
            .none { it.first == "onAppLaunch" || it.first == "onAppRoute" })
        // after its meta the app joined the host's recent apps (a request of its own, sent in the background)
        val joined = { backend.requests().any { it.startsWith("POST /api/apps/v2/history/add") && "appid=tt92" in it } }
        val deadline = System.currentTimeMillis() + 30_000
        while (!joined() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(joined())
    }

    companion object {
        /**
         * 16 characters each, giving the 16-byte AES key and IV that keepMeta encrypts with.
         */
        private const val KEY = "0123456789abcdef"
        private const val IV = "fedcba9876543210"
    }
}
