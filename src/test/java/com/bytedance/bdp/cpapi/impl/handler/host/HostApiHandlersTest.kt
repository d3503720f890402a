/*
 * Drives host and device calls through a PlatformBackend rule whose invoke takes an app id, an API
 * name and optional params and returns the reply as JSON. One test checks the replies for features
 * this host lacks and for calls it accepts without output. The other starts openLocation through
 * the context's API runtime directly, approves the location scope in the dialog that appears, and
 * then reads the intent that was started to show the place.
 */
package com.bytedance.bdp.cpapi.impl.handler.host

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.welsato.android.h.parent.R
import org.robolectric.shadows.ShadowDialog
import com.tt.miniapp.business.PlatformBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's and the device's calls as a launch's runtime answers them: what this host does not
 * offer says so, a place is shown in the device's map app, and a task that the script operates is
 * handed to its service.
 */
@RunWith(RobolectricTestRunner::class)
class HostApiHandlersTest {
    @get:Rule
    val platform = PlatformBackend()

    @Test
    fun whatTheHostDoesNotOfferSaysSo() {
        assertFalse(platform.invoke("tt331", "canLaunchAppSync").getBoolean("canLaunch"))
        assertEquals("dealUserRelation:fail feature is not supported in app",
            platform.invoke("tt331", "dealUserRelation", """{"action":"follow","userId":"u1"}""").getString("errMsg"))
        assertEquals("openCustomerService:fail feature is not supported in app",
            platform.invoke("tt331", "openCustomerService").getString("errMsg"))
        val measured = platform.invoke("tt331", "measureText", """{"fontSize":12,"font":["sans-serif"],"text":"hello"}""")
        assertEquals("measureText:ok", measured.getString("errMsg"))
        assertTrue(measured.toString(), measured.getJSONObject("data").has("width"))
        assertEquals("sendUmengEventV1:ok", platform.invoke("tt331", "sendUmengEventV1",
            """{"category":"c","tag":"t","label":"l","value":1,"extValue":0,"extJson":{}}""").getString("errMsg"))
        for (api in listOf("operateRequestTask", "operateDownloadTask", "operateUploadTask")) {
            // Derives each task's id parameter from the API name: operateRequestTask gives
            // RequestTask, then requestTask, then requestTaskId.
            val id = api.removePrefix("operate").replaceFirstChar { it.lowercase() } + "Id"
            // Aborting an id that was never started still answers ok.
            assertEquals("$api:ok", platform.invoke("tt331", api, """{"$id":99,"operationType":"abort"}""").getString("errMsg"))
        }
    }

    @Test
    fun aPlaceIsShownInTheMapApp() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // FragmentActivity is registered for ACTION_VIEW on geo URIs, so that such an intent
        // resolves to an activity.
        val maps = ComponentName(application, FragmentActivity::class.java)
        shadowOf(application.packageManager).addActivityIfNotPresent(maps)
        shadowOf(application.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        val context = platform.launch("tt332")
        // Invoking through the runtime with an async executor captures the callback, which arrives
        // only after the permission dialog is answered.
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        var answer: ApiCallbackData? = null
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "openLocation",
            BdpCpApiInvokeParam(SandboxJsonObject("""{"latitude":39.9,"longitude":116.4,"name":"School"}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // the location scope is asked of the user first
        platform.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Pressing the allow button grants the scope, so the call can go on to start the map
        // activity.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bdp_auth_dialog_allow).performClick()
        platform.waitFor { answer != null }

        assertEquals("openLocation:ok", answer!!.toJson().getString("errMsg"))
        val intent = shadowOf(platform.activity).nextStartedActivity
        // Only the prefix is compared: the latitude, the longitude and a zoom of 18, with anything
        // after it left unchecked.
        assertTrue(intent.dataString, intent.dataString!!.startsWith("geo:39.9,116.4?z=18"))
    }
}
