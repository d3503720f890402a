/*
 * Serves a built package and an app meta from a temporary folder through a local HTTP backend and
 * routes the network requester's host url to it. It then asks the host's IPC provider to preload
 * one app and polls the launch cache until the downloaded package appears. The backend starts
 * before each test and stops after it. The host url property is set only while the backend runs.
 */
package com.tt.miniapp.manager

import android.os.Bundle
import com.bytedance.bdp.app.miniapp.core.MiniAppInitParam
import com.bytedance.bdp.app.miniapp.core.MiniAppIniter
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.process.bdpipc.host.MainCustomIpcProvider
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.LocalBackend
import java.io.File

/**
 * A mini-app's preload list, as the host's provider takes it: each app's meta is fetched and kept
 * in the launch cache, and its main package downloaded there.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppPreloadManagerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The property is set only after start(), because the backend's url is only known once it
        // is running.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // System properties are global to the JVM, so the property is cleared here rather than
        // left pointing at a stopped backend for later tests.
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun aPreloadedAppsMetaAndPackageAreInTheLaunchCache() {
        // The package holds a single file. Its md5 names the cached package file and goes into the
        // meta, so both sides must use the same bytes.
        val pkg = LoadTaskTest.pkg("TPKG", 3, arrayOf("app-service.js"), arrayOf("App({})".toByteArray()))
        val md5 = LoadTaskTest.md5(pkg)
        // The file is written as tt56.json while the meta points at /pkg/tt56. The test relies on
        // the backend answering a path from the file of that name with .json added.
        File(folder.root, "pkg/tt56.json").apply { parentFile!!.mkdirs() }.writeBytes(pkg)
        // version_code 2 picks the cache version directory checked below. The md5 is what
        // fileForPkg names the package by.
        File(folder.root, "api/apps/meta.json").apply { parentFile!!.mkdirs() }.writeText(
            JSONObject().put("appid", "tt56").put("version", "1.0.2").put("version_code", 2).put("state", 1)
                .put("packages", JSONObject().put("__APP__", JSONObject().put("md5", md5)
                    .put("path", JSONArray().put(backend.baseUrl() + "/pkg/tt56"))))
                .toString())
        assertTrue(MiniAppIniter.init(MiniAppInitParam("miniapp_preload_app")))

        // The listener's answer is ignored because the download finishes later. The test watches
        // the cache instead.
        BdpManager.getInst().getService(BdpIpcService::class.java).mainBdpIPC
            .create(MainCustomIpcProvider::class.java)
            .preloadMiniApp("""{"appList":[{"appId":"tt56"}]}""", object : IpcListener<Bundle> {
                override fun onResponse(data: Bundle) = Unit
            })

        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(RuntimeEnvironment.getApplication(), "tt56")
        // The preloaded package goes under the preload request type, while the meta is checked
        // under the normal one.
        val pkgFile = appIdDir.getCacheVersionDir(2, RequestType.preload).fileForPkg(md5)
        val deadline = System.currentTimeMillis() + 30_000
        // Both existence and full length are waited for, because the file can exist while still
        // being written. After 30 seconds the loop gives up and the assertion below fails.
        while (!(pkgFile.exists() && pkgFile.length() == pkg.size.toLong()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertArrayEquals(pkg, pkgFile.readBytes())
        assertTrue(appIdDir.getCacheVersionDir(2, RequestType.normal).metaFile.exists())
    }
}
