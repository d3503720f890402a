/*
 * Runs app services of a mini-app, called through MiniAppScriptHost on a context made for one app
 * id, against a LocalBackend that each test starts in its own temporary folder. Its URL is set in
 * the host URL system property before each test, and the property and logger are reset after it.
 * One test launches a container through IMiniappService and exits it from script. The other sets
 * MetaInfo by hand, with an md5 encrypted by the helper under the same key and IV, and then reads
 * the ext config and captures an app log.
 */
package com.tt.miniapp.base

import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.tt.miniapp.container.BaseContainerActivity
import com.tt.miniapphost.AppBrandLogger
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
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * KEY and IV are 16 ASCII characters each, so as bytes they make an AES-128 key and a full CBC IV.
 * The same pair is passed to MetaInfo along with the md5 encrypted here.
 */
private const val KEY = "0123456789abcdef"
private const val IV = "fedcba9876543210"

/**
 * The mini-app's own app services as the launch serves them: exitMiniProgram closes the app's
 * container, getExtConfig's full ext info is the meta's ext json, and reportAppLog writes the
 * developer's line to the host's log under the app's tag.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppBaseServicesTest {
    /**
     * TemporaryFolder gives each test a fresh root, so backend files do not carry over between
     * tests.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    /**
     * The logger and the property are process-wide, so both are reset before the backend stops.
     * Otherwise later tests would keep this test's logger and URL.
     */
    @After
    fun stopBackend() {
        AppBrandLogger.setLogger(null)
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Encrypts with AES in CBC mode with PKCS5 padding and returns one line of Base64. For
     * example, "abc" pads to a single 16-byte block, which is 24 Base64 characters.
     */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    @Test
    fun exitMiniProgramClosesTheAppsContainer() {
        val service = load(IMiniappService::class.java)
        service.init()
        // The container is started through a posted task, so the looper is idled first. The
        // started intent's class name tells which container class to build.
        assertTrue(service.startMiniappActivity(Uri.parse("hparents://microapp?appid=tt61&path=pages%2Findex")))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val container = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<BaseContainerActivity>, intent)
            .setup().get()
        val context = MiniAppContextManager.getAppContextByAppId("tt61")!!

        // The looper is idled again after the call, because the container finishes through posted
        // work.
        val answer = MiniAppScriptHost(context).invoke("exitMiniProgram", """{"isFullExit":true}""")!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("exitMiniProgram:ok", answer.getString("errMsg"))
        assertTrue(container.isFinishing)
    }

    @Test
    fun theFullExtInfoIsTheMetasExtJsonAndAppLogsGoToTheHostsLog() {
        // The context is made straight from a schema, with no container, and metaInfo is set by
        // hand before any service reads it.
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt62"), "tt62-launch")
        // ext_json is a JSON string whose ext member is itself a JSON string. extConfig comes from
        // ext, while fullExtInfo is the whole ext_json.
        context.appInfo.metaInfo = MetaInfo(JSONObject().put("appid", "tt62").put("version", "1.0.0")
            .put("path", JSONArray().put("https://example.invalid/app.pkg")).put("md5", encrypt("abc"))
            .put("ext_json", """{"ext":"{\"school\":\"north\"}","extAppid":"tt62"}"""), KEY, IV, 0)
        val logged = mutableListOf<String>()
        // Only warnings are recorded, as "W tag message", so the app log must be the single
        // warning written during the test.
        AppBrandLogger.setLogger(object : AppBrandLogger.ILogger {
            override fun logD(tag: String, msg: String) {}
            override fun logW(tag: String, msg: String) { logged += "W $tag $msg" }
            override fun logE(tag: String, msg: String) {}
            override fun logE(tag: String, msg: String, throwable: Throwable) {}
            override fun logI(tag: String, msg: String) {}
            override fun flush() {}
        })
        val host = MiniAppScriptHost(context)

        val config = host.invoke("getExtConfigSync", """{"withFullExtInfo":true}""")!!
        assertEquals("north", config.getJSONObject("extConfig").getString("school"))
        assertEquals("tt62", config.getJSONObject("fullExtInfo").getString("extAppid"))
        // A warn type goes to logW under a tag made from MicroApp_ and the app id, with the value
        // as the message.
        assertEquals("reportAppLog:ok", host.invoke("reportAppLog", """{"type":"warn","value":"slow page"}""")!!.getString("errMsg"))
        assertEquals(listOf("W MicroApp_tt62 slow page"), logged)
    }
}
