package com.bytedance.bdp.app.miniapp.business.launch.contextservice

import android.net.Uri
import android.os.Looper
import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.LynxPageRenderView
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.tt.miniapp.WebViewManager
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.container.BaseContainerActivity
import com.tt.miniapp.page.MiniAppView
import com.tt.miniapp.page.MiniAppViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * A launch from the parent app's mini-app service gets its meta from the meta server (its package's
 * md5 sent encrypted under the key and iv that the request carried), parses it and loads the start
 * page's package through the stream loader, the loading bar following it; once the script runtime
 * and the start page's render view are ready the loading layer goes and the page shows under the
 * title of the package's app config. A package that doesn't match its md5 fails the launch.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchPackageTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend
    private val service = "App({onLaunch() {}})".toByteArray()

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

    /** Serves the app's meta (md5 in plain text: the server encrypts it) and its package. */
    private fun serve(appId: String, md5: String, pkg: ByteArray) {
        File(folder.root, "pkg/$appId.json").apply { parentFile!!.mkdirs() }.writeBytes(pkg)
        File(folder.root, "api/apps/meta.json").apply { parentFile!!.mkdirs() }.writeText(
            JSONObject().put("appid", appId).put("version", "1.0.0").put("version_code", 1).put("name", "Demo")
                .put("state", 1).put("type", 1).put("packages", JSONObject().put("__APP__", JSONObject()
                    .put("path", JSONArray().put(backend.baseUrl() + "/pkg/$appId")).put("md5", md5)))
                .toString())
    }

    /** Opens the app as the parent app does and waits until its launch is done with the packages (or 10 s). */
    /** Launches the app from the parent app's mini-app service, and runs until [done] holds. */
    private fun launch(appId: String, done: (MiniAppContext, MiniAppView) -> Boolean): Pair<MiniAppContext, MiniAppView> {
        val miniappService = load(IMiniappService::class.java)
        miniappService.init()
        assertTrue(miniappService.startMiniappActivity(Uri.parse("hparents://microapp?appid=$appId&path=pages%2Fgarden%2Findex")))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val container = Class.forName(intent.component!!.className) as Class<BaseContainerActivity>
        val activity = Robolectric.buildActivity(container, intent).setup().get()
        val appContext = MiniAppContextManager.getAppContextByAppId(appId)!!
        val view = activity.window.decorView.findMiniAppView()!!
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done(appContext, view)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return appContext to view
    }

    private fun android.view.View.findMiniAppView(): MiniAppView? = when (this) {
        is MiniAppView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findMiniAppView() }
        else -> null
    }

    private fun android.view.View.findProgressBar(): android.widget.ProgressBar? = when (this) {
        is android.widget.ProgressBar -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findProgressBar() }
        else -> null
    }

    private fun android.view.View.texts(): List<String> = when (this) {
        is android.widget.TextView -> if (visibility == android.view.View.VISIBLE) listOf(text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theServedAppShowsItsStartPage() {
        val pkg = LoadTaskTest.pkg("TPKG", 3, arrayOf("app-config.json", "app-service.js", "pages/garden/index-frame.js"),
            arrayOf("""{"window":{"navigationBarTitleText":"Garden"}}""".toByteArray(), service, "Card({})".toByteArray()))
        serve("tt54", LoadTaskTest.md5(pkg), pkg)
        val (appContext, view) = launch("tt54") { context, view ->
            !view.isLaunchLoadingShowing() && context.getService(AutoTestManager::class.java).eventList.any { it.name == "finishDownloadPkgs" }
        }

        val metaRequest = Uri.parse("http://h" + backend.requests().first { it.contains("/api/apps/meta") }.split(' ')[1])
        assertEquals(16, metaRequest.getQueryParameter("key")!!.length)
        assertEquals("Demo", appContext.appInfo.metaInfo!!.appName)
        assertEquals(LoadTaskTest.md5(pkg), appContext.appInfo.metaInfo!!.packageConfigs.single().md5)
        assertEquals("pkg_downloading", appContext.getService(LoadStateManager::class.java).loadState)
        assertTrue(appContext.getService(AutoTestManager::class.java).eventList.any { it.name == "finishDownloadPkgs" })
        assertArrayEquals(service, appContext.getService(StreamLoaderService::class.java).loadByteFromStream("app-service.js"))
        assertFalse(view.texts().toString(), view.texts().any { it.startsWith("小程序加载失败") })
        assertTrue(view.findProgressBar()!!.progress > 0)

        // the loading layer is gone: the start page shows with its config's title, rendered by its
        // render view, which is the page's web view with the layer of its native components
        assertFalse(view.isLaunchLoadingShowing())
        val page = appContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView!!.currentPage!!
        assertEquals("pages/garden/index", page.pagePath)
        assertEquals("Garden", page.titleBar.getTitle(false))
        assertTrue(view.texts().toString(), "Garden" in view.texts())
        assertNotNull((page.renderView as LynxPageRenderView).mLynxView!!.template)
        assertSame(page, appContext.getService(WebViewManager::class.java).getWebView(page.pageId)!!.page)
        assertNotNull(appContext.getService(NativeComponentService::class.java).getRender(page.pageId))
    }

    @Test
    fun aPackageThatDoesNotMatchItsMd5FailsTheLaunch() {
        val pkg = LoadTaskTest.pkg("TPKG", 3, arrayOf("app-service.js"), arrayOf(service))
        serve("tt55", "0123456789abcdef0123456789abcdef", pkg)
        val (appContext, view) = launch("tt55") { _, view -> view.texts().any { it.startsWith("小程序加载失败") } }

        assertNotNull(appContext.appInfo.metaInfo)
        assertTrue(view.texts().toString(), view.texts().any { it.startsWith("小程序加载失败") })
    }
}
