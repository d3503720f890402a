/*
 * Checks authorize through MiniAppScriptHost for errors that are answered at once. The allow path
 * goes through the runtime with an async executor. The call posts the auth dialog and holds its
 * answer until the test clicks the dialog's allow view. The granted scope then shows up both in
 * the answer's data and in the context's AuthorizationService.
 */
package com.bytedance.bdp.cpapi.impl.handler.permission

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The auth group as the script calls it, through MiniprogramApiHandlerFetcher: authorize asks the
 * user for the scope's permission in the auth dialog, and the user's allow reaches the script; a
 * missing or unknown scope gets the handler's own error.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizeApiHandlerTest {

    @Test
    fun authorizeAsksTheUserAndAnswersTheScope() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt03"), "auth-launch")
        // The context needs a current activity before the call that shows the auth dialog.
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // invoke returns a nullable JSON answer, so the asserts unwrap it with !!.
        val host = MiniAppScriptHost(context)

        // A missing scope is rejected before any dialog is shown.
        assertEquals("authorize:fail parameter error: parameter.scope is required",
            host.invoke("authorize", "{}")!!.getString("errMsg"))
        assertEquals("authorize:fail invalid scope", host.invoke("authorize", """{"scope":"scope.nothing"}""")!!.getString("errMsg"))

        // the answer waits for the user's choice in the auth dialog
        shadowOf(context.applicationContext as Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // RECORD_AUDIO was granted to the application just above, so only the in-app auth dialog
        // stands between the call and its answer.
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "authorize",
            BdpCpApiInvokeParam(SandboxJsonObject("""{"scope":"scope.record"}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // After the queued work has run, the answer is still null, because the call waits for the
        // user.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(answer)
        // The latest dialog is the one this call opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Clicking the allow view by its id is what releases the held answer.
        dialog.findViewById<TextView>(R.id.bdp_auth_dialog_allow).performClick()
        // The click's result reaches the executor only after the main looper is idled again.
        shadowOf(Looper.getMainLooper()).idle()
        val json = answer!!.toJson()
        assertEquals("authorize:ok", json.getString("errMsg"))
        // The data object maps the requested scope name to "ok".
        assertEquals("ok", json.getJSONObject("data").getString("scope.record"))
        // Allowing scope.record is recorded as the RECORD_AUDIO permission in the context's
        // authorize manager.
        assertTrue(context.getService(AuthorizationService::class.java).authorizeManager.isGranted(BdpPermission.RECORD_AUDIO))
    }
}
