/*
 * Runs requestSubscribeMessage against a LocalBackend that answers from JSON files in a temporary
 * folder; the AbsNetRequester host-url system property points requests at it. serve writes one
 * file per path, and request creates a context with an activity and invokes the API. Because the
 * answer arrives later, request returns a getter for it, and waitFor polls by idling the main
 * looper. After each test the login flag, the user id and the property are cleared and the backend
 * is stopped, since the account user and the property outlive a single test.
 */
package com.tt.miniapp.business.subscribe

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.ui.view.CheckItemView
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.account.BdpAccountService
import com.welsato.android.h.parent.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.io.File

/**
 * requestSubscribeMessage on a launch's context as the program (its application included) serves
 * it: a logged-in user is asked about the template in the subscribe auth dialog, the choice is
 * reported to the server and the script gets each template's answer; a logged-out user is refused
 * at once.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppSubscribeServiceImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend
    private val user = BdpManager.getInst().getService(BdpAccountService::class.java).userInfo

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Set before any request is made, so that requests go to the backend's base URL.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        user.isLogin = false
        user.userId = ""
        System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
        backend.stop()
    }

    private fun serve(path: String, json: String) {
        // A request for path is answered from path.json under the folder, so nested paths need
        // their directories made first.
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)
    }

    private fun request(appId: String): () -> ApiCallbackData? {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "requestSubscribeMessage",
            BdpCpApiInvokeParam(SandboxJsonObject("""{"tmplIds":["homework-due"]}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // The lambda reads the captured answer each time it is called, so waitFor sees it change
        // once the callback runs.
        return { answer }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // On timeout the failure message lists the requests the backend has seen.
            assertTrue("timed out: ${backend.requests()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // Idles after each sleep, so work that background replies posted to the main looper
            // runs before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theUsersChoiceInTheDialogIsReportedAndAnswered() {
        user.isLogin = true
        user.userId = "parent-1"
        serve("api/apps/subscribe_notification/user/v2/query", """{"err_no":0,"data":{"main_switch":1}}""")
        // The show answer names the single template homework-due, which the dialog offers as a
        // check item tagged with that id.
        serve("api/apps/subscribe_notification/user/v3/show", """{"err_no":0,"data":{"title":"Homework reminders",
            "show_always":false,"tpl_data":{"homework-due":{"title":"Homework due","action_type":1,"times_type":1}}}}""")
        serve("api/apps/subscribe_notification/user/v2/subscribe", """{"err_no":0,"data":{"homework-due":1}}""")

        val answer = request("tt31")
        // Stops when the dialog shows or an answer arrives early. The answer must still be null at
        // that point, so the dialog came before any answer.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true || answer() != null }
        assertEquals(null, answer()?.toJson()?.toString())
        val dialog = ShadowDialog.getLatestDialog()
        // The template's check item is found by its tag and checked before allow is tapped.
        dialog.window!!.decorView.findViewWithTag<CheckItemView>("homework-due").isChecked = true
        dialog.findViewById<android.view.View>(R.id.bdp_auth_dialog_allow).performClick()
        waitFor { answer() != null }

        val json = answer()!!.toJson()
        assertEquals("requestSubscribeMessage:ok", json.getString("errMsg"))
        assertEquals("accept", json.getString("homework-due"))
        // Exactly one POST went to the subscribe path, and its body names the template that was
        // chosen.
        val report = backend.requests().single { it.startsWith("POST /api/apps/subscribe_notification/user/v2/subscribe") }
        assertTrue(report, report.contains("\"tpl_id\":\"homework-due\""))
    }

    @Test
    fun aLoggedOutUserIsRefusedWithoutAsking() {
        // No user is logged in here, because stopBackend clears the login flag after every test.
        val answer = request("tt32")
        waitFor { answer() != null }
        // The refusal carries errCode 3002, and no dialog was ever shown.
        assertEquals(3002, answer()!!.toJson().getInt("errCode"))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
