/*
 * Calls the pay bridge directly with a bridge context that wraps an activity and a view placed in
 * a FrameLayout. It takes the one error the callback receives and parses that error's message as
 * JSON to read its code. The tests check that the registry holds the app's share and user service
 * classes, and that two pay requests are refused with different codes. They also check that the
 * settings service's JSON holds both the stored settings and an app_channel_for_flutter entry.
 */
package com.bytedance.flutter.vessel_extra

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.flutter.vessel.bridge.api.business.VLPayBridge
import com.bytedance.flutter.vessel.host.VesselServiceRegistry
import com.bytedance.flutter.vessel.host.api.IHostSettingsService
import com.bytedance.flutter.vessel.host.api.business.IHostShareService
import com.bytedance.flutter.vessel.host.api.business.IHostUserService
import com.bytedance.transbridge.core.IBridgeContext
import com.bytedance.transbridgefluimpl.util.Calls
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The host's services that the app hands the vessel at its start: a Flutter page's payment goes
 * through the pay bridge to the host's pay service; the user and settings services answer for the host.
 */
@RunWith(RobolectricTestRunner::class)
class VesselHostServicesTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val page = View(activity).also { FrameLayout(activity).addView(it) }
    private val bridgeContext = object : IBridgeContext {
        override fun getView(): View = page
        override fun getActivity(): Activity = this@VesselHostServicesTest.activity
    }

    /**
     * errors.single() fails unless exactly one error was reported; onResult is ignored, so a pay
     * request that succeeded would fail the test.
     */
    private fun pay(params: String): JsonObject {
        val errors = mutableListOf<Throwable>()
        VLPayBridge().pay(bridgeContext, "pay", JsonParser.parseString(params).asJsonObject, object : Calls.RCallBack<Map<*, *>> {
            override fun onResult(result: Map<*, *>) {}
            override fun onError(e: Throwable) {
                errors.add(e)
            }
        })
        return JsonParser.parseString(errors.single().message).asJsonObject
    }

    @Test
    fun aFlutterPaymentReachesTheHostsPayService() {
        assertTrue(VesselServiceRegistry.getService(IHostShareService::class.java) is ShareServiceImpl)
        assertTrue(VesselServiceRegistry.getService(IHostUserService::class.java) is UserServiceImpl)

        // WeChat is not on the device: nothing is paid
        assertEquals(-3, pay("""{"wxAppId":"wx1","data":{"pay_type":"wx","order":"7"}}""").get("code").asInt)
        // an order without its data is refused
        assertEquals(-2, pay("""{"wxAppId":"wx1"}""").get("code").asInt)
    }

    @Test
    fun theSettingsServiceReadsTheStoredSettingsWithTheChannel() {
        // Writes the preference file and key that the settings service reads, using commit() so
        // the value is stored synchronously before the service is asked.
        activity.getSharedPreferences("__local_settings_data.sp", 0).edit()
            .putString("key_local_app_settings_data", """{"homework_tab":true}""").commit()
        val all = JsonParser.parseString(VesselServiceRegistry.getService(IHostSettingsService::class.java).allSettings).asJsonObject
        assertTrue(all.get("homework_tab").asBoolean)
        // Besides the stored keys, the answer carries the app channel entry.
        assertTrue(all.has("app_channel_for_flutter"))
    }
}
