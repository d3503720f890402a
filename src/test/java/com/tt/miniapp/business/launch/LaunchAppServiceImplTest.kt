/*
 * Drives navigateBackMiniProgram and applyUpdate through a context's CpApiService runtime and
 * reads the schema of the next activity that Robolectric records as started. The setup registers
 * ActivityManager for lifecycle callbacks and adds a host screen that accepts sslocal view
 * intents, so opening a schema has an activity to resolve to. call builds a context with a fresh
 * launch id, gives it an activity, invokes the API with an async callback and idles the main
 * looper. opened polls for a started activity and parses its data as a schema.
 */
package com.tt.miniapp.business.launch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.welsato.common.base.lifecycle.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * navigateBackMiniProgram and applyUpdate through the launch's LaunchAppService: an app opened by
 * another mini-app goes back to the one launched before it, which hears the extra data, and an
 * app opened otherwise is told it was not; applying an update opens the app's schema again.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAppServiceImplTest {

    @Before
    fun openMiniAppLinks() {
        val application = RuntimeEnvironment.getApplication()
        // Lets ActivityManager hear about the activities that the tests build.
        application.registerActivityLifecycleCallbacks(ActivityManager.getInstance())
        // the host's screen that opens mini-app schemas
        val screen = ComponentName(application, FragmentActivity::class.java)
        shadowOf(application.packageManager).addActivityIfNotPresent(screen)
        // An implicit view intent only resolves to an activity whose filter has the default
        // category, so the category is added along with the sslocal scheme.
        shadowOf(application.packageManager).addIntentFilterForActivity(screen,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("sslocal"); addCategory(Intent.CATEGORY_DEFAULT) })
    }

    private fun call(schema: SchemaInfo, api: String, params: String): ApiCallbackData? {
        // Appending System.nanoTime gives each call a launch id that no earlier call used, even
        // when the app id repeats.
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(schema, "${schema.appId}-${System.nanoTime()}")
        context.setCurrentActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // Runs whatever the API posted to the main thread, so a callback sent there has arrived
        // before answer is returned; a callback that comes later leaves it null.
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    private fun opened(): SchemaInfo? {
        val end = System.currentTimeMillis() + 30_000
        // Idles the main looper on each turn so posted launches run, and returns the first started
        // activity's data as a schema; after 30 seconds with none it returns null.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return SchemaInfo.parse(it.dataString) }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun anAppOpenedByAnotherGoesBackToItWithTheExtraData() {
        // Records tt40 and then tt41 as launched, so tt40 is the app launched before tt41.
        MiniAppLauncher.recordLaunch("tt40", null, false, false, false)
        MiniAppLauncher.recordLaunch("tt41", null, false, false, false)
        // The launch-from value in_mp marks tt41 as opened by another mini-app.
        val answer = call(SchemaInfo.Builder().appId("tt41").bdpLogLaunchFrom("in_mp").build(),
            "navigateBackMiniProgram", """{"extraData":{"score":3}}""")
        assertEquals("navigateBackMiniProgram:ok", answer!!.toJson().getString("errMsg"))
        val back = opened()!!
        assertEquals("tt40", back.appId)
        // The reopened tt40 hears back_mp as its launch-from, and a referer that names tt41 and
        // carries the extra data with score 3.
        assertEquals("back_mp", back.launchFrom)
        val referer = back.getJsonObjectCustomField("referer_info")
        assertEquals("tt41", referer.getString("appId"))
        assertEquals(3, referer.getJSONObject("extraData").getInt("score"))

        // tt42's schema has no in_mp launch-from, so going back fails.
        val refused = call(SchemaInfo.parse("sslocal://microapp?app_id=tt42")!!, "navigateBackMiniProgram", "{}")
        assertTrue(refused!!.toJson().toString(), refused.toJson().getString("errMsg").startsWith("navigateBackMiniProgram:fail"))
    }

    @Test
    fun applyingAnUpdateOpensTheAppAgain() {
        // start_page is URL-encoded in this schema; the reopened schema carries it decoded as
        // pages/home.
        val answer = call(SchemaInfo.parse("sslocal://microapp?app_id=tt43&start_page=pages%2Fhome")!!, "applyUpdate", "{}")
        assertEquals("applyUpdate:ok", answer!!.toJson().getString("errMsg"))
        val again = opened()!!
        assertEquals("tt43", again.appId)
        assertEquals("pages/home", again.startPage)
    }
}
