/*
 * Sends each UI API by name with JSON parameters through the context's CpApiService runtime and
 * captures the async callback's data as JSON. The call helper clears the previous answer, invokes
 * the API and idles the main looper so main-thread callbacks have run; texts walks a view tree to
 * find the toast's message inside its view. One test covers successful displays and the user's
 * choice, the other the exact error text each handler returns for bad parameters.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The UI API group (toast, modal, action sheet), called by name through the app's runtime to the
 * handlers that CpapiApiHandlerFetcher gives; the host's UI service shows them over the activity
 * with the parent app's own toast and bottom sheet.
 */
@RunWith(RobolectricTestRunner::class)
class UiApiHandlerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val appContext = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt03"), "tt03-ui-${System.nanoTime()}").also {
        it.setCurrentActivity(activity)
    }

    /**
     * null means no callback has arrived for the current call.
     */
    private var answer: JSONObject? = null

    private fun call(apiName: String, params: String) {
        answer = null
        val runtime = appContext.getService(CpApiService::class.java).apiRuntime
        // The executor turns each ApiCallbackData into JSON as it arrives.
        val info = ApiInvokeInfo.Builder.create(runtime, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { data: ApiCallbackData -> answer = data.toJson() })
            .build()
        runtime.handleApiInvoke(info)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first, collecting TextView text; other views and null contribute nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsToastAndActionSheetOnTheHostsOwnViewsAndAnswersTheUsersChoice() {
        call("showToast", """{"title":"saved","duration":1000}""")
        assertEquals("showToast:ok", answer!!.getString("errMsg"))
        // The title must appear somewhere in the latest toast's view tree.
        assertTrue(texts(ShadowToast.getLatestToast().view).contains("saved"))

        // the host's modal shows nothing and never answers
        call("showModal", """{"title":"Delete?","content":"It cannot be undone"}""")
        // answer stays null because no callback was made.
        assertEquals(null, answer)
        assertNull(ShadowDialog.getLatestDialog())

        // the host's bottom sheet, one row a non-empty item
        call("showActionSheet", """{"itemList":["Camera","","Album"]}""")
        val sheet = ShadowDialog.getLatestDialog()
        // Empty items get no row and the rest are tagged by row position, so ["Camera","","Album"]
        // gives tags 0 and 1 but no 2; tapping tag 1, the second row, answers tapIndex 1.
        assertNull(sheet.window!!.decorView.findViewWithTag<View>(2))
        sheet.window!!.decorView.findViewWithTag<View>(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("showActionSheet:ok", answer!!.getString("errMsg"))
        assertEquals(1, answer!!.getInt("tapIndex"))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun badParametersGetTheHandlersOwnErrors() {
        call("showToast", "{}")
        // A missing title and a non-string title each get their own message.
        assertEquals("showToast:fail parameter error: parameter.title is required", answer!!.getString("errMsg"))
        call("showToast", """{"title":5}""")
        assertEquals("showToast:fail parameter error: parameter.title should be String", answer!!.getString("errMsg"))
        call("showModal", "{}")
        // An empty object supplies neither title nor content.
        assertEquals("showModal:fail title and content can not be empty at the same time", answer!!.getString("errMsg"))
        call("showActionSheet", """{"itemList":[]}""")
        assertEquals("showActionSheet:fail itemList can not be empty", answer!!.getString("errMsg"))
        // Seven items are one more than the limit of 6.
        call("showActionSheet", """{"itemList":["1","2","3","4","5","6","7"]}""")
        assertEquals("showActionSheet:fail itemList length can not be more than 6", answer!!.getString("errMsg"))
    }
}
