package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.impl.CpApiServiceImpl
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.cpapi.fetcher.CpapiApiHandlerFetcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The UI API group (toast, modal, action sheet), called by name through the app's runtime to the
 * handlers that CpapiApiHandlerFetcher gives; the host's UI service shows them over the activity.
 */
@RunWith(RobolectricTestRunner::class)
class UiApiHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val appContext = object : BdpAppContext() {
        override val currentActivity: Activity = activity
        override val appInfo = AppInfo().apply { schemeInfo = SchemaInfo.parse("sslocal://microapp?app_id=tt03") }
    }.apply {
        registerAppBaseModule(object : AppBaseCpApiModule() {
            private val fetcher = CpapiApiHandlerFetcher()
            override fun getContextServiceFetcher(): AbsContextServiceFetcher? = null
            override fun getApiHandlerFetcher() = fetcher
        })
        registerService(CpApiService::class.java, CpApiServiceImpl(this))
        registerService(PermissionService::class.java, PermissionServiceImpl(this))
        registerService(BasicUiService::class.java, BasicUiService(this))
    }

    private var answer: JSONObject? = null

    private fun call(apiName: String, params: String) {
        answer = null
        val runtime = appContext.getService(CpApiService::class.java).apiRuntime
        val info = ApiInvokeInfo.Builder.create(runtime, apiName, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { data: ApiCallbackData -> answer = data.toJson() })
            .build()
        runtime.handleApiInvoke(info)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsToastModalAndActionSheetAndAnswersTheUsersChoice() {
        call("showToast", """{"title":"saved","duration":1000}""")
        assertEquals("showToast:ok", answer!!.getString("errMsg"))
        assertEquals("saved", ShadowToast.getTextOfLatestToast())

        call("showModal", """{"title":"Delete?","content":"It cannot be undone"}""")
        assertEquals(null, answer)
        val modal = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Delete?", shadowOf(modal).title)
        modal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("showModal:ok", answer!!.getString("errMsg"))
        assertFalse(answer!!.getBoolean("confirm"))
        assertTrue(answer!!.getBoolean("cancel"))

        call("showActionSheet", """{"itemList":["Camera","","Album"]}""")
        val sheet: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(2, sheet.listView.adapter.count)
        shadowOf(sheet).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("showActionSheet:ok", answer!!.getString("errMsg"))
        assertEquals(1, answer!!.getInt("tapIndex"))
    }

    @Test
    fun badParametersGetTheHandlersOwnErrors() {
        call("showToast", "{}")
        assertEquals("showToast:fail parameter error: parameter.title is required", answer!!.getString("errMsg"))
        call("showToast", """{"title":5}""")
        assertEquals("showToast:fail parameter error: parameter.title should be String", answer!!.getString("errMsg"))
        call("showModal", "{}")
        assertEquals("showModal:fail title and content can not be empty at the same time", answer!!.getString("errMsg"))
        call("showActionSheet", """{"itemList":[]}""")
        assertEquals("showActionSheet:fail itemList can not be empty", answer!!.getString("errMsg"))
        call("showActionSheet", """{"itemList":["1","2","3","4","5","6","7"]}""")
        assertEquals("showActionSheet:fail itemList length can not be more than 6", answer!!.getString("errMsg"))
    }
}
