package com.bytedance.bdp.cpapi.impl.handler.device

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.BatteryManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The device group called as the script host calls it, on a mini-app's context: the clipboard
 * round trip through the system clipboard, a missing parameter, a sensor the device lacks, and
 * the battery level from the system's battery broadcast. The context's mini-program module hands the
 * device handlers (MiniprogramApiHandlerFetcher), and the context gets DeviceServiceCn,
 * DeviceInfoService and PermissionService as the ext module gives them (it is not in the build
 * yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceApiHandlerTest {

    @Test
    fun clipboardRoundTripBatteryAndErrors() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt02"), "device-launch")
        context.registerService(PermissionService::class.java, PermissionServiceImpl(context))
        context.registerService(DeviceServiceCn::class.java, DeviceServiceCn(context))
        context.registerService(DeviceInfoService::class.java, DeviceInfoService(context))
        val host = MiniAppScriptHost(context)

        assertEquals("setClipboardData:ok", host.invoke("setClipboardData", """{"data":"room 7"}""")!!.getString("errMsg"))
        val got = host.invoke("getClipboardData", "{}")!!
        assertEquals("getClipboardData:ok", got.getString("errMsg"))
        assertEquals("room 7", got.getString("data"))

        assertEquals("setClipboardData:fail parameter error: parameter.data is required",
            host.invoke("setClipboardData", "{}")!!.getString("errMsg"))
        // the test device has no compass sensors
        assertEquals("startCompass:fail sensor disable", host.invoke("startCompass", "{}")!!.getString("errMsg"))

        context.applicationContext.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 17).putExtra(BatteryManager.EXTRA_SCALE, 20))
        assertEquals("85", host.invoke("getBatteryInfoSync", "{}")!!.getString("level"))
    }

    /**
     * The connected wifi through MiniprogramApiHandlerFetcher: with wifi off the handler's own
     * error, with it on the system's connected network.
     */
    @Test
    fun connectedWifiIsTheSystemsNetwork() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt08"), "wifi-launch")
        context.registerService(PermissionService::class.java, PermissionServiceImpl(context))
        context.registerService(DeviceServiceCn::class.java, DeviceServiceCn(context))
        val host = MiniAppScriptHost(context)
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        wifi.isWifiEnabled = false
        assertEquals("getConnectedWifi:fail wifi not turned on", host.invoke("getConnectedWifi", "{}")!!.getString("errMsg"))

        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("classroom")
        shadowOf(info).setBSSID("02:00:00:00:00:07")
        shadowOf(wifi).setConnectionInfo(info)
        val got = host.invoke("getConnectedWifi", "{}")!!
        assertEquals("getConnectedWifi:ok", got.getString("errMsg"))
        assertEquals("classroom", got.getString("SSID"))
        assertEquals("02:00:00:00:00:07", got.getString("BSSID"))
    }
}
