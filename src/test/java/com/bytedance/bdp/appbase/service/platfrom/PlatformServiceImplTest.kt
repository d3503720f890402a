package com.bytedance.bdp.appbase.service.platfrom

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.LocalBackend
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The script's login and session check on a launch's context, whose launch module serves the
 * mini-app's platform account (MiniAppPlatformServiceImpl, its login through UserInfoManager): the
 * login request goes to the platform (the stand-in server), its session is kept and checked against
 * its expiry.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformServiceImplTest {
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

    private fun BdpAppContext.call(api: String, params: String): JSONObject {
        val runtime = getService(CpApiService::class.java).apiRuntime
        val done = CountDownLatch(1)
        var result: JSONObject? = null
        val info = ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { result = it.toJson(); done.countDown() })
            .build()
        runtime.handleApiInvoke(info).syncApiCallbackData?.also { return it.toJson() }
        assertTrue(api, done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    private fun serveLogin(session: String, expires: Long) {
        File(folder.root, "api/apps/v3").mkdirs()
        File(folder.root, "api/apps/v3/login.json").writeText(
            """{"err_no":0,"data":{"isLogin":true,"code":"c-$session","anonymousCode":"a1","session":"$session","session_expires":$expires}}""")
    }

    @Test
    fun loginKeepsThePlatformSessionWhichTheCheckTellsUntilItExpires() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "tt61-launch")
        assertEquals("checkSession:fail session is empty", context.call("checkSession", "{}").getString("errMsg"))

        serveLogin("s1", System.currentTimeMillis() / 1000 + 3600)
        val login = context.call("login", """{"force":false}""")
        assertEquals("login:ok", login.getString("errMsg"))
        assertEquals("c-s1", login.getString("code"))
        assertNotNull(backend.requests().single { it.contains("/api/apps/v3/login?") && it.contains("appid=tt61") })
        val check = context.call("checkSession", "{}")
        assertEquals("checkSession:ok", check.getString("errMsg"))
        assertEquals("s1", check.getString("session"))

        serveLogin("s2", System.currentTimeMillis() / 1000 - 1)
        assertEquals("login:ok", context.call("login", "{}").getString("errMsg"))
        assertEquals("checkSession:fail session is expired", context.call("checkSession", "{}").getString("errMsg"))
    }
}
