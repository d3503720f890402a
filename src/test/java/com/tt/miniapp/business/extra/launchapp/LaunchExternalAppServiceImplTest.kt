/*
 * Installs a package through the shadow package manager and registers it for the reader scheme.
 * The test then drives the external-app APIs through the context's API runtime, or through the
 * service directly. The first test covers launching by scheme, the no-such-app error,
 * checkAppInstall with meta-data, and launchApp without a launch config. The second clicks each
 * button of the confirmation dialog and checks that its callback comes only after the click.
 */
package com.tt.miniapp.business.extra.launchapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppError
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.base.MiniAppContext
import com.welsato.parent.FreshProcess
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Opening other apps from a mini-app through the launch module's LaunchExternalAppService: an
 * installed app opens by its scheme (after the user agrees when asked), a missing one is no such
 * app; checkAppInstall tells an app's meta-data; launchApp needs the app's launch config.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchExternalAppServiceImplTest {

    /**
     * System.nanoTime() in the key gives each test instance a key of its own.
     */
    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt78"), "launch-app-${System.nanoTime()}") as MiniAppContext

    @Before
    fun installOtherApp() {
        // The meta-data bundle carries channel=store, which checkAppInstall returns under
        // metaDataInfo when withMetaData is true.
        val info = PackageInfo().apply {
            packageName = "com.example.reader"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.reader"
                metaData = Bundle().apply { putString("channel", "store") }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        // Installing the package alone does not make it answer the scheme; this ties it to an
        // ACTION_VIEW filter for reader links.
        FreshProcess.otherAppTakes("com.example.reader", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("reader") })
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    }

    /**
     * Only the async answer is read here; the !! fails the test if none arrived after the looper
     * drained.
     */
    private fun call(api: String, params: String): JSONObject {
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        shadowOf(Looper.getMainLooper()).idle()
        return answer!!.toJson()
    }

    @Test
    fun installedAppOpensByItsSchemeAndMissingOneIsNoSuchApp() {
        assertEquals("launchAppDirectly:ok",
            call("launchAppDirectly", """{"packageName":"com.example.reader","scheme":"reader://book/7"}""").getString("errMsg"))
        // The start may be recorded on the application or on the current activity, so both are
        // checked.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(context.currentActivity).nextStartedActivity
        assertEquals("reader://book/7", started.dataString)
        assertEquals("com.example.reader", started.`package`)

        assertEquals("launchAppDirectly:fail no such app",
            call("launchAppDirectly", """{"packageName":"com.example.absent","scheme":"absent://x"}""").getString("errMsg"))

        val installed = call("checkAppInstall", """{"packageName":"com.example.reader","withMetaData":true}""")
        assertTrue(installed.getBoolean("installed"))
        assertEquals("store", installed.getJSONObject("metaDataInfo").getString("channel"))
        assertFalse(call("checkAppInstall", """{"packageName":"com.example.absent"}""").getBoolean("installed"))

        // the launchApp button opens the app of the launch config, which this app has none of
        assertTrue(call("launchApp", """{"appParameter":"x"}""").getString("errMsg").startsWith("launchApp:fail"))
    }

    @Test
    fun userDecidesWhenAsked() {
        val service = context.getService(LaunchExternalAppService::class.java)
        val results = ArrayList<ExtendOperateResult<LaunchAppError?>>()
        val param = LaunchExternalAppParam("com.example.reader", "Reader", "reader://home", showDialog = true)
        // Cancel comes first, then accept: before the first click there are 0 results, and before
        // the second only the cancel from the first pass, so 1.
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            service.launchExternalApp(param) { results.add(it) }
            // nothing is told before the user answers
            assertEquals(if (button == DialogInterface.BUTTON_NEGATIVE) 0 else 1, results.size)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // results[0] comes from the negative button and results[1] from the positive one.
        assertEquals(LaunchAppError.USER_CANCEL, results[0].failType)
        assertTrue(results[1].isSuccess)
        // Launching through the dialog leaves no launch config set.
        assertNull(service.getLaunchAppConfig())
    }
}
