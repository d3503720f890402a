/*
 * Grants RECORD_AUDIO through the context's authorize manager and reads it back with getSetting.
 * It then runs openSetting through the CpApiService runtime and plays the settings screen by hand.
 * Robolectric only records a started activity, so the test builds PermissionSettingActivity from
 * the recorded intent, flips the first switch and finishes the screen. It then delivers the
 * screen's result code and intent back to the calling activity, and idling the main looper lets
 * the openSetting callback fire.
 */
package com.tt.miniapp.business.preference

import android.os.Looper
import android.widget.LinearLayout
import android.widget.Switch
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
import com.tt.miniapp.permission.PermissionSettingActivity
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's permission settings as the script reads and opens them, through PreferenceServiceImpl
 * (as MiniappContextServiceFetcher names it): getSetting lists the permissions asked for, and
 * openSetting shows them on the settings screen and answers with the user's changes.
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceServiceImplTest {

    @Test
    fun theSettingsListTheAskedPermissionsAndTakeTheUsersChanges() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt91"), "tt91-launch")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // openSetting starts its screen from the current activity, so one must be set first.
        context.setCurrentActivity(activity)
        val authorizeManager = context.getService(AuthorizationService::class.java).authorizeManager
        authorizeManager.setGranted(BdpPermission.RECORD_AUDIO, true)

        val setting = MiniAppScriptHost(context).invoke("getSetting", "{}")!!
        // Only scope.record appears, for the one permission set above.
        assertEquals("""{"scope.record":true}""", setting.getJSONObject("authSetting").toString())

        var answer: ApiCallbackData? = null
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, "openSetting", BdpCpApiInvokeParam(SandboxJsonObject("{}")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        // openSetting started the settings screen for a result from the current activity, and
        // Robolectric recorded the intent without running it.
        val started = shadowOf(activity).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(PermissionSettingActivity::class.java, started.intent).setup().get()
        // The first child of the permission list is a switch, here the one for the single
        // permission that was set.
        val switch = screen.findViewById<LinearLayout>(R.id.microapp_m_permission_list).getChildAt(0) as Switch
        switch.performClick()
        screen.finish()
        // Hands the screen's result back to the activity, as the system would after finish.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The answer reports the switch's change, and the manager no longer grants RECORD_AUDIO.
        assertEquals("""{"scope.record":false}""", answer!!.toJson().getJSONObject("authSetting").toString())
        assertFalse(authorizeManager.isGranted(BdpPermission.RECORD_AUDIO))
    }
}
