/*
 * Serves a sub-package from a local backend, wires a microgame context's meta, package mapping and
 * stream loader to it, and asks the createLoadSubPackageTask handler to load it by name. load
 * sends one call through a host runtime that queues the events pushed to the game and returns the
 * sync or async answer. The test reads events until loading stops reporting progress, checks the
 * success event, reads a file back through the stream loader, and checks that a name without a
 * mapping is refused.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler

import android.os.Looper
import android.util.Base64
import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.LoadTaskTest
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.info.MiniGameApiInfoHolder
import com.bytedance.bdp.cpapi.impl.minigame.handler.subpkg.CreateLoadSubPkgTaskHandler
import com.tt.miniapp.MiniAppConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A game loads a sub-package by its page root: the task's id comes back at once, the package is
 * read through the stream loader from the meta's url, and the game hears that it loaded.
 */
@RunWith(RobolectricTestRunner::class)
class SubPackageApiHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend
    private val events = LinkedBlockingQueue<JSONObject>()

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aSubPackageLoadsByItsRootAndTheGameHearsIt() {
        val script = "console.log('level 2')".toByteArray()
        // The package holds one file, stage/game.js, whose bytes are compared after loading.
        val bytes = LoadTaskTest.pkg("TPKG", 3, arrayOf("stage/game.js"), arrayOf(script))
        File(folder.root, "pkg/stage.json").apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt85"), "tt85-subpkg")
        // The md5 values in the meta are encrypted with AES/CBC under KEY and IV and then Base64
        // encoded; the same KEY and IV are handed to MetaInfo below.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        fun pkg(md5: String, url: String) = JSONObject().put("path", JSONArray().put(url))
            .put("md5", Base64.encodeToString(cipher.doFinal(md5.toByteArray()), Base64.NO_WRAP))
        // Only the stage/ package's md5 is computed from the bytes written under pkg/, and its url
        // points at the backend serving them.
        val data = JSONObject().put("appid", "tt85").put("version", "1.0.0").put("version_code", 1)
            .put("packages", JSONObject()
                .put("__APP__", pkg("0123456789abcdef0123456789abcdef", backend.baseUrl() + "/pkg/main"))
                .put("stage/", pkg(LoadTaskTest.md5(bytes), backend.baseUrl() + "/pkg/stage")))
        val meta = MetaInfo(data, KEY, IV, 0)
        context.appInfo.metaInfo = meta
        // The mapping ties the name stage, which the game passes, to the package root stage/ in
        // the meta's packages.
        context.getService(AppConfigManager::class.java).appConfig = MiniAppConfig().apply {
            packageMappings = listOf(MiniAppConfig.PackageMapping("stage", "stage/"))
        }
        val loader = context.getService(StreamLoaderService::class.java)
        // The loader is given the meta's package configs before the first load call.
        loader.init(meta.packageConfigs)

        // The first task on this context has id 0, returned in the answer to the call.
        assertEquals(0, load(context, "stage").getInt("loadTaskId"))
        var state: JSONObject
        // Any number of progress updates may come first, so they are skipped until the first other
        // state.
        do {
            state = events.poll(10, TimeUnit.SECONDS)!!
        } while (state.getString("state") == "progressUpdate")
        assertEquals("success stage 0", "${state.getString("state")} ${state.getString("name")} ${state.getInt("loadTaskId")}")
        // The loaded file's bytes match the script packed into the package.
        assertArrayEquals(script, loader.loadByteFromStream("stage/game.js"))

        // menu has no package mapping, and the call fails with module not found.
        assertEquals("createLoadSubPackageTask:fail module not found", load(context, "menu").getString("errMsg"))
    }

    private fun load(context: BdpAppContext, name: String): JSONObject {
        val host = object : IApiRuntime {
            override val appContext: BdpAppContext get() = context
            override val isDestroyed get() = false
            // Events pushed to the game are queued as their parameters, such as state, name and
            // loadTaskId.
            override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
                events.add((apiInvokeInfo.jsonParams as BdpCpApiInvokeParam).toJson().toJson())
                return ApiInvokeResult(true, null)
            }
        }
        val handler = CreateLoadSubPkgTaskHandler(context.getService(CpApiService::class.java).apiRuntime,
            MiniGameApiInfoHolder.CreateLoadSubPackageTaskApiInfo)
        var answer: ApiCallbackData? = null
        // The call runs on the host runtime, while the handler itself is built on the context's
        // own API runtime.
        val sync = handler.handleApiInvoke(ApiInvokeInfo.Builder.create(host, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject(JSONObject().put("name", name).toString())))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // Idles the main looper once so a callback posted there runs before the answer is read; a
        // sync answer is used ahead of the async one.
        shadowOf(Looper.getMainLooper()).idle()
        return (sync.syncApiCallbackData ?: answer)!!.toJson().toJson()
    }

    /**
     * KEY and IV are 16 characters each, giving the 16-byte AES key and CBC IV.
     */
    companion object {
        private const val KEY = "0123456789abcdef"
        private const val IV = "fedcba9876543210"
    }
}
