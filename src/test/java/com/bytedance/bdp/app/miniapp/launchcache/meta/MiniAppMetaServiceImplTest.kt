/*
 * Drives the mini-app's MetaService against LocalBackend, a local backend with a base URL and a
 * log of the requests it got; a system property points the net requester at it. keep writes an
 * AES-encrypted meta into the launch cache folder for version code 3. requestNormalMeta blocks on
 * a latch until one of the three listener callbacks fires, and returns that outcome as a string.
 * The tests check four things: a kept meta is used without a meta request, a missing or unusable
 * meta is reported, the meta module's generic service goes to the server, and caller headers reach
 * the server.
 */
package com.bytedance.bdp.app.miniapp.launchcache.meta

import android.util.Base64
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo
import com.bytedance.bdp.appbase.errorcode.ErrorCode
import com.bytedance.bdp.appbase.meta.contextservice.MetaService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener
import com.bytedance.bdp.appbase.meta.impl.meta.LaunchCacheHelper
import com.bytedance.bdp.appbase.meta.impl.meta.MetaServiceImpl
import com.bytedance.bdp.appbase.meta.impl.pkg.LaunchCacheDAO
import com.bytedance.bdp.appbase.meta.impl.pkg.RequestType
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType
import com.bytedance.bdp.appbase.module.MetaModule
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.sun.net.httpserver.HttpServer
import com.tt.miniapp.base.MiniAppContext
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.LocalBackend
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The launch's meta request as the mini-app context serves it (MetaService): the meta kept in the
 * launch cache is taken without asking the server; a meta that can't be had or used is reported.
 * HappyAppContext's meta module comes after it, with the generic service that always asks the server.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppMetaServiceImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the net requester's host at this backend; stopBackend clears the property so
        // later tests don't inherit it.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Writes a meta for appId into the launch cache's version-3 folder for normal requests, with
     * the caller's state and type. State 1 with type 1 is accepted, as for tt71. State 0 gives
     * "invalid 1" and type 7 gives "invalid 7".
     */
    private fun keep(appId: String, state: Int, type: Int) {
        // The package md5 is stored AES-CBC encrypted with the same KEY and IV that go into
        // MetaInfo below. A 32-character digest pads to 48 bytes under PKCS5 and is Base64-encoded
        // without line breaks.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        val main = JSONObject().put("path", JSONArray().put(backend.baseUrl() + "/pkg/main"))
            .put("md5", Base64.encodeToString(cipher.doFinal("0123456789abcdef0123456789abcdef".toByteArray()), Base64.NO_WRAP))
        // version_code 3 is the same number as the folder's version below, and it is what a
        // success reports, as in "success tt71 3".
        val data = JSONObject().put("appid", appId).put("version", "1.0.3").put("version_code", 3)
            .put("state", state).put("type", type).put("packages", JSONObject().put("__APP__", main))
        val dir = LaunchCacheDAO.getCacheAppIdDir(RuntimeEnvironment.getApplication(), appId)
            .getCacheVersionDir(3, RequestType.normal)
        LaunchCacheHelper.saveMetaDataLocked(dir, MetaInfo(data, KEY, IV, 0))
    }

    /** What the launch's listener heard: "success <appid> <version code>", "fail <code>" or "invalid <type>". */
    private fun open(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-meta")

    /**
     * By default the context comes from open(appId) and the service is that context's own
     * MetaService; a caller can pass both to try another service on the same context. A timeout
     * after 10 seconds fails the assertion instead of returning an empty outcome.
     */
    private fun requestNormalMeta(appId: String, context: MiniAppContext = open(appId),
                                  service: MetaService = context.getService(MetaService::class.java)): String {
        val done = CountDownLatch(1)
        // outcome is written on the callback's thread and read after await; the latch's
        // countDown/await pairing makes that write visible here.
        var outcome = ""
        service.requestNormalMeta(
            MiniAppMetaRequestHelper.defaultQueryParams(context.applicationContext), object : AppInfoRequestListener {
                override fun requestAppInfoSuccess(metaInfo: MetaInfo) {
                    outcome = "success ${metaInfo.appId} ${metaInfo.versionCode}"
                    done.countDown()
                }

                override fun requestAppInfoFail(code: ErrorCode, errorMsg: String) {
                    outcome = "fail ${code.code}"
                    done.countDown()
                }

                override fun onAppInfoInvalid(metaInfo: MetaInfo, invalidType: Int) {
                    outcome = "invalid $invalidType"
                    done.countDown()
                }
            })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return outcome
    }

    @Test
    fun theLaunchTakesTheMetaKeptInTheLaunchCache() {
        keep("tt71", 1, 1)
        // The request log holds no meta API call, so the cache alone answered.
        assertEquals("success tt71 3", requestNormalMeta("tt71"))
        assertTrue(backend.requests().none { it.contains("/api/apps/meta") })
    }

    @Test
    fun aMetaThatCantBeHadOrUsedIsReported() {
        // tt72 has nothing kept, so the service asks the server; the backend gives nothing usable,
        // the listener gets REQUEST_ERROR, and the log shows a request naming tt72.
        assertEquals("fail ${ErrorCode.META.REQUEST_ERROR.code}", requestNormalMeta("tt72"))
        assertTrue(backend.requests().any { it.contains("/api/apps/meta") && it.contains("appid=tt72") })

        keep("tt73", 0, 1)
        assertEquals("invalid 1", requestNormalMeta("tt73"))
        keep("tt74", 1, 7)
        assertEquals("invalid 7", requestNormalMeta("tt74"))
    }

    @Test
    fun theMiniAppsMetaServiceIsAskedBeforeTheMetaModules() {
        // The context's own MetaService is MiniAppMetaServiceImpl, while the last registered
        // module is a MetaModule whose fetcher yields the plain MetaServiceImpl.
        val context = open("tt75")
        assertTrue(context.getService(MetaService::class.java) is MiniAppMetaServiceImpl)
        val module = context.getRegisteredAppBaseModules().last()
        assertTrue(module is MetaModule)
        val service = module.getContextServiceFetcher()!!.fetchContextServiceImpl(context, MetaService::class.java)!!
        assertEquals(MetaServiceImpl::class.java, service.javaClass)

        // Even with tt75's meta kept, the generic service goes to the server and fails, unlike the
        // context's own service, which takes the cache.
        keep("tt75", 1, 1)
        assertEquals("fail ${ErrorCode.META.REQUEST_ERROR.code}", requestNormalMeta("tt75", context, service))
        assertTrue(backend.requests().any { it.contains("/api/apps/meta") && it.contains("appid=tt75") })
    }

    @Test
    fun theCallersHeadersGoWithTheMetaRequest() {
        var header: String? = null
        // Port 0 lets the JDK pick a free port. The handler records the header and answers 404
        // with no body (a length of -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { header = it.requestHeaders.getFirst("X-Meta-Test"); it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        // This overrides the backend's URL for this test only; stopBackend clears the property
        // afterwards.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            val context = open("tt76")
            // The assertion follows at once, so the header has to be recorded by the time
            // competeRequest returns.
            context.getService(MetaService::class.java).competeRequest(context.applicationContext,
                SchemaInfo.parse("sslocal://microapp?app_id=tt76"), TriggerType.async, null, mapOf("X-Meta-Test" to "yes"))
            assertEquals("yes", header)
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }

    companion object {
        private const val KEY = "0123456789abcdef"
        private const val IV = "fedcba9876543210"
    }
}
