/*
 * Exercises the script's login and checkSession APIs on mini-app contexts against a local backend
 * whose base URL is set for both the net requester and the RPC factory, so platform and
 * host-account requests are answered from files under the temporary folder. invoke delivers an
 * API's answer to a lambda whether it comes synchronously or through the async callback, and call
 * wraps it with a latch. The first test logs in twice, with a future and then a past
 * session_expires, checking the session each time; the second launches an app through the host's
 * miniapp service, meets a forced login by signing in on the host's login screen, and waits for
 * the login answer.
 */
package com.bytedance.bdp.appbase.service.platfrom

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.rpc.RpcServiceFactory
import com.tt.miniapp.container.BaseContainerActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.parent.module.login.login.LoginActivity
import com.welsato.parent.module.login.normal.MobileCodeLoginFragment
import com.welsato.parent.module.miniapp.api.IMiniappService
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The script's login and session check on a launch's context, whose launch module serves the
 * mini-app's platform account (MiniAppPlatformServiceImpl, its login through UserInfoManager): the
 * login request goes to the platform (the stand-in server), its session is kept and checked against
 * its expiry. A forced login from an app whose host user is not signed in signs in on the host's
 * login screen first (the sign-in service answering from the stand-in server), then logs in to the
 * platform.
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
        // Both properties point at the same backend, so host requests and RPC requests share one
        // request log.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        // Both properties are cleared before the backend stops, so later code does not keep the
        // test's URL.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Passes the answer to the lambda on whichever path it comes, so callers need not know whether
     * the API answers synchronously or later.
     */
    private fun BdpAppContext.invoke(api: String, params: String, answer: (JSONObject) -> Unit) {
        val runtime = getService(CpApiService::class.java).apiRuntime
        val info = ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer(it.toJson()) })
            .build()
        runtime.handleApiInvoke(info).syncApiCallbackData?.also { answer(it.toJson()) }
    }

    private fun BdpAppContext.call(api: String, params: String): JSONObject {
        val done = CountDownLatch(1)
        var result: JSONObject? = null
        // The value is stored before countDown, so it is visible to the test thread once await
        // returns.
        invoke(api, params) { result = it; done.countDown() }
        // Fails with the API name as the message after 10 seconds without an answer.
        assertTrue(api, done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    /** Runs the main looper, its clock included, until [done] or about 20 s. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 200 rounds, each advancing the main looper's clock by 100 ms, so about 20 s of
        // looper time; returns silently on timeout, leaving the following asserts to fail.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // A short real sleep each round lets work on other threads progress between idles.
            Thread.sleep(10)
        }
    }

    /**
     * Writes the backend's answer for path into path.json under the folder root.
     */
    private fun answer(path: String, json: String) =
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    /**
     * The login answer's code is c- followed by the session, so the asserts can tell which answer
     * a login used; expires is in seconds since the epoch.
     */
    private fun serveLogin(session: String, expires: Long) = answer("api/apps/v3/login",
        """{"err_no":0,"data":{"isLogin":true,"code":"c-$session","anonymousCode":"a1","session":"$session","session_expires":$expires}}""")

    @Test
    fun loginKeepsThePlatformSessionWhichTheCheckTellsUntilItExpires() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt61"), "tt61-launch")
        // Before any login there is no session to check.
        assertEquals("checkSession:fail session is empty", context.call("checkSession", "{}").getString("errMsg"))

        // Expires 3600 s from now, so the check after this login passes.
        serveLogin("s1", System.currentTimeMillis() / 1000 + 3600)
        val login = context.call("login", """{"force":false}""")
        assertEquals("login:ok", login.getString("errMsg"))
        assertEquals("c-s1", login.getString("code"))
        // single() requires exactly one login request for tt61 to have reached the backend.
        assertNotNull(backend.requests().single { it.contains("/api/apps/v3/login?") && it.contains("appid=tt61") })
        val check = context.call("checkSession", "{}")
        assertEquals("checkSession:ok", check.getString("errMsg"))
        // The check returns the session kept from the login.
        assertEquals("s1", check.getString("session"))

        // Expires one second ago: the login itself still succeeds, yet the check reports the kept
        // session as expired.
        serveLogin("s2", System.currentTimeMillis() / 1000 - 1)
        assertEquals("login:ok", context.call("login", "{}").getString("errMsg"))
        assertEquals("checkSession:fail session is expired", context.call("checkSession", "{}").getString("errMsg"))
    }

    @Test
    fun aForcedLoginSignsTheHostUserInFirstAndThenLogsInToThePlatform() {
        // Initialises the miniapp service and starts tt63 from a host deep link; idling the main
        // looper lets the start reach the application's started-activity queue.
        load(IMiniappService::class.java).run { init(); startMiniappActivity(Uri.parse("hparents://microapp?appid=tt63&path=pages%2Findex")) }
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val container = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<BaseContainerActivity>, intent).setup().get()
        val context = MiniAppContextManager.getAppContextByAppId("tt63")!!
        // Answers for the platform login and for the host sign-in's send-code, code-login and
        // check-in requests, all written before the login starts.
        serveLogin("s3", System.currentTimeMillis() / 1000 + 3600)
        answer("passport/send_code", "{}")
        answer("passport/code_login", """{"user_id":9,"session_key":"sk-9","new_user":false}""")
        answer("h_cloud/user/check_in", """{"result":true,"BaseResp":{"error":{"code":0}}}""")

        var login: JSONObject? = null
        // invoke rather than call: the forced login stays pending while the login screen is
        // driven, so the test cannot block on it.
        context.invoke("login", """{"force":true}""") { login = it }
        // The container started the login screen; it is built from that intent.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(container).nextStartedActivity).setup().get()
        // The phone-code fragment only appears after the main looper runs, so the test waits for
        // it to be the last fragment.
        waitUntil { loginScreen.supportFragmentManager.fragments.lastOrNull() is MobileCodeLoginFragment }
        val screen = loginScreen.supportFragmentManager.fragments.last().requireView()
        screen.findViewById<EditText>(R.id.et_phone_number).setText("13700000000")
        screen.findViewById<View>(R.id.tv_send_verification_code).performClick()
        // Waits for the send button to be disabled after the click before entering the code.
        waitUntil { !screen.findViewById<View>(R.id.tv_send_verification_code).isEnabled }
        screen.findViewById<EditText>(R.id.et_verification_code).setText("2468")
        // The agreement box is ticked before the login button is pressed.
        screen.findViewById<UICheckBox>(R.id.checkbox_agree).performClick()
        screen.findViewById<View>(R.id.fb_login).performClick()
        // The platform login answer only arrives after the host sign-in completes, so the looper
        // is run until it is delivered.
        waitUntil { login != null }

        assertEquals("login:ok", login!!.getString("errMsg"))
        // c-s3 shows that the login answer came from the session written before the forced login.
        assertEquals("c-s3", login!!.getString("code"))
        // Exactly one platform login for tt63 reached the backend, made after the sign-in.
        assertNotNull(backend.requests().single { it.contains("/api/apps/v3/login?") && it.contains("appid=tt63") })
    }
}
