/*
 * Runs the game's authenticateRealName API through the app runtime against a local backend and
 * drives the verification dialog the API shows. Canned answers are files in a temporary folder;
 * the answer for /api/apps/health/verify is written as api/apps/health/verify.json. The backend's
 * address is set as the network host through a system property for the length of a test. Each test
 * invokes the API with an async callback that captures the answer, and finds the dialog by its
 * fragment tag. Requests finish off the main thread, so waitFor polls until the dialog's toast
 * changes.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * The game's real-name call (authenticateRealName) through the anti-addiction manager: the
 * verification dialog shows, the user's name and card number go to the platform, and its answer
 * becomes the game's.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyInputDialogTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    private val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    @Before
    fun startBackend() {
        // Port 0 is passed, and the actual address is read back with baseUrl.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // The login state, the user id and the host property are all global, so they are reset and
        // later tests start logged out with the default host.
        user.isLogin = false
        user.userId = ""
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Returns a getter instead of the answer, because the answer arrives later, when the dialog
     * closes or the call fails.
     */
    private fun authenticate(appId: String, activity: FragmentActivity): () -> ApiCallbackData? {
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=$appId"), "$appId-launch")
        // The dialog is shown on this activity, which is later searched for the fragment.
        game.setCurrentActivity(activity)
        var answer: ApiCallbackData? = null
        val runtime = game.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "authenticateRealName",
            BdpCpApiInvokeParam(SandboxJsonObject("{}")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // Idling runs the work the API posted, which includes showing the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        return { answer }
    }

    private fun dialogOf(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("VerifyInputDialog") as VerifyInputDialog?

    private fun fill(view: View, name: String, card: String) {
        view.findViewById<EditText>(R.id.et_name).setText(name)
        view.findViewById<EditText>(R.id.et_card).setText(card)
        view.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
    }

    /**
     * Bounded at 30 s. Each pass sleeps 20 ms for the background request and then runs the posted
     * main-thread work. A timeout fails with the recorded requests in its message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun toast(view: View) = view.findViewById<TextView>(R.id.tv_toast).text.toString()

    @Test
    fun theVerifiedNameAndCardAnswerTheGame() {
        user.isLogin = true
        user.userId = "parent-7"
        File(folder.root, "api/apps/health/verify.json").apply { parentFile!!.mkdirs() }.writeText("""{"err_no":0}""")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answer = authenticate("tt73", activity)
        val view = dialogOf(activity)!!.requireView()
        val submit = view.findViewById<View>(R.id.btn_submit)
        // Submit is dimmed to 0.7 until both fields are filled and the protocol box is ticked;
        // after fill it is 1.0.
        assertEquals(0.7f, submit.alpha)

        fill(view, "张三", "11010519491231002X")
        assertEquals(1.0f, submit.alpha)
        submit.performClick()
        waitFor { toast(view).isNotEmpty() }
        // Exactly one request must be sent. Its body carries id_card and name from the fields, and
        // uid from the logged-in user's id, "parent-7".
        val request = backend.requests().single()
        assertTrue(request, request.startsWith("POST /api/apps/health/verify") && request.contains("\"id_card\":\"11010519491231002X\"")
            && request.contains("\"name\":\"张三\"") && request.contains("\"uid\":\"parent-7\""))
        assertEquals("认证成功", toast(view))
        // The success toast is shown, but the game has not been answered yet.
        assertNull(answer())

        // After 2 s the dialog has removed itself, and only then does the game get the ok answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(dialogOf(activity))
        assertEquals("authenticateRealName:ok", answer()!!.toJson().getString("errMsg"))
    }

    @Test
    fun badInputAndRefusalsStayInTheDialogUntilTheUserLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Not logged in: the call fails at once and no dialog is shown.
        assertEquals(true, authenticate("tt74", activity)()!!.toJson().getString("errMsg").startsWith("authenticateRealName:fail"))
        assertNull(dialogOf(activity))

        user.isLogin = true
        File(folder.root, "api/apps/health/verify.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"err_no":2,"err_tips":"name and card do not match"}""")
        val answer = authenticate("tt75", activity)
        val view = dialogOf(activity)!!.requireView()
        fill(view, "Zhang San", "110105194912310021")
        view.findViewById<View>(R.id.btn_submit).performClick()
        // This name and card pair is rejected inside the dialog with a toast, and the backend sees
        // no request.
        assertEquals("请输入正确的姓名", toast(view))
        assertTrue(backend.requests().isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Only the name changes and the card stays the same. This time the input passes the local
        // checks and one request goes out.
        view.findViewById<EditText>(R.id.et_name).setText("张三")
        view.findViewById<View>(R.id.btn_submit).performClick()
        // The server's err_tips is shown as the toast verbatim, and the dialog stays open for
        // another try.
        waitFor { toast(view) == "name and card do not match" }
        assertEquals(1, backend.requests().size)
        assertTrue(dialogOf(activity)!!.isAdded)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Leaving through the exit button closes the dialog, and only then does the game get a
        // fail answer.
        view.findViewById<View>(R.id.btn_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogOf(activity))
        assertTrue(answer()!!.toJson().getString("errMsg").startsWith("authenticateRealName:fail"))
    }
}
