/*
 * Builds a package with the LoadTaskTest helpers and serves it from a local HTTP backend. It
 * attaches to a mini-app context a meta whose md5 is AES-encrypted. That context's
 * StreamLoaderService must be init-ed with the meta's package configs before startDecode. Decode
 * progress lands in LoadTaskTest.Events, whose done latch signals the end. The tests check the
 * file contents, the cache directories and the error reported for a missing plug-in.
 */
package com.tt.miniapp.streamloader

import android.util.Base64
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The stream loader service as the launch module hands it out: the app's package is loaded from
 * the meta's url, its files are read out and the app's older cached versions go; a plug-in that
 * is neither cached nor built in is reported.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppStreamLoaderServiceImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The app's context with its meta: one main package at the url. */
    private fun appContext(appId: String, md5: String, url: String): MiniAppContext {
        // The unique id "<appId>-stream" keeps each test's context separate.
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-stream")
        // The meta carries the md5 encrypted with AES/CBC/PKCS5Padding and Base64 encoded without
        // line wraps. MetaInfo is handed the same key and IV.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        // version_code 3 picks the cache version directory checked at the end of the first test.
        val data = JSONObject().put("appid", appId).put("version", "1.0.3").put("version_code", 3)
            .put("path", JSONArray().put(url))
            .put("md5", Base64.encodeToString(cipher.doFinal(md5.toByteArray()), Base64.NO_WRAP))
        context.appInfo.metaInfo = MetaInfo(data, KEY, IV, 0)
        return context
    }

    @Test
    fun theAppsPackageLoadsThroughTheServiceThatTheLaunchGets() {
        val service = "App({onLaunch() {}})".toByteArray()
        val bytes = LoadTaskTest.pkg("TPKG", 3, arrayOf("app-service.js"), arrayOf(service))
        val md5 = LoadTaskTest.md5(bytes)
        File(folder.root, "pkg/main.json").apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        val context = appContext("tt81", md5, backend.baseUrl() + "/pkg/main")
        val appIdDir = LaunchCacheDAO.getCacheAppIdDir(RuntimeEnvironment.getApplication(), "tt81")
        // A cached version 1 with a package file is seeded, so the test can show that older
        // versions are removed once version 3 loads.
        val olderVersion = appIdDir.getCacheVersionDir(1, RequestType.normal)
        olderVersion.ensureDirs()
        olderVersion.fileForPkg("old").writeBytes(bytes)

        val loader = context.getService(StreamLoaderService::class.java)
        loader.init(context.appInfo.metaInfo!!.packageConfigs)
        val events = LoadTaskTest.Events()
        // The first config comes from the meta's single main package.
        loader.startDecode(loader.getPackageConfigs()[0], TriggerType.start_page, events)
        assertTrue(events.done.await(10, TimeUnit.SECONDS))

        // Only the last event is checked, so any progress events before success are allowed.
        assertEquals("success", events.events.last())
        assertArrayEquals(service, loader.loadByteFromStream("app-service.js"))
        assertNotNull(loader.findFile("app-service.js"))
        // The package was downloaded, so it is not flagged as a local base package.
        assertFalse(context.getService(LoadStateManager::class.java).isLocalBasePkg)
        assertFalse(olderVersion.fileForPkg("old").exists())
        assertTrue(appIdDir.getCacheVersionDir(3, RequestType.normal).fileForPkg(md5).exists())
    }

    @Test
    fun aPluginNeitherCachedNorBuiltInIsReported() {
        // No file backs /pkg/none. The md5 only has to be 32 hex characters to fill the meta.
        val context = appContext("tt82", "0123456789abcdef0123456789abcdef", backend.baseUrl() + "/pkg/none")
        val loader = context.getService(StreamLoaderService::class.java)
        loader.init(context.appInfo.metaInfo!!.packageConfigs)
        // The plug-in config is built here instead of coming from the meta, so init() knows
        // nothing of it.
        val plugin = PackageConfig("plugin/", "tt82plugin", "1.0.0", 1, "abc", listOf(), false, true)
        val events = LoadTaskTest.Events()
        loader.startDecode(plugin, TriggerType.start_page, events)
        // Exactly one event is expected, the error carrying BUILT_IN_PLUGIN_NOT_FOUND's code, with
        // no success after it.
        assertEquals(listOf("error " + ErrorCode.DOWNLOAD.BUILT_IN_PLUGIN_NOT_FOUND.code), events.events)
    }

    companion object {
        /**
         * Both strings are 16 bytes, which AES-128 needs for its key and CBC needs for its IV.
         */
        private const val KEY = "0123456789abcdef"
        private const val IV = "fedcba9876543210"
    }
}
