/*
 * Drives the device calls through a script host on a freshly launched mini-app context and checks
 * each answer against Robolectric's shadow system services, which the tests set up before or
 * between calls. Each test launches its own app id, so each starts from its own context.
 * RecordingScriptHost gives errMsg, call and the events pushed back to the script, while
 * MiniAppScriptHost gives the raw invoke answer. Some checks idle the main looper or poll, because
 * the handlers reply through broadcasts or on other threads.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import android.app.Application
import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Vibrator
import android.provider.MediaStore
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import android.telephony.TelephonyManager
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowSensor
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.BatteryManager
import com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice.LifeCycleManager
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The device group called as the script host calls it, on a mini-app's context: the clipboard
 * round trip through the system clipboard, a missing parameter, a sensor the device lacks, and
 * the battery level from the system's battery broadcast. The context's mini-program module hands the
 * device handlers (MiniprogramApiHandlerFetcher), and the mini-app module's
 * MiniappContextServiceFetcher gives DeviceServiceCn and DeviceInfoService.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceApiHandlerTest {

    @Test
    fun clipboardRoundTripBatteryAndErrors() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt02"), "device-launch")
        val host = MiniAppScriptHost(context)

        // The read must return the written text, so both calls go through the same clipboard.
        assertEquals("setClipboardData:ok", host.invoke("setClipboardData", """{"data":"room 7"}""")!!.getString("errMsg"))
        val got = host.invoke("getClipboardData", "{}")!!
        assertEquals("getClipboardData:ok", got.getString("errMsg"))
        assertEquals("room 7", got.getString("data"))

        assertEquals("setClipboardData:fail parameter error: parameter.data is required",
            host.invoke("setClipboardData", "{}")!!.getString("errMsg"))
        // the test device has no compass sensors
        assertEquals("startCompass:fail sensor disable", host.invoke("startCompass", "{}")!!.getString("errMsg"))

        // the app's device-info service reads the battery once the app is created, off the main thread
        context.applicationContext.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 17).putExtra(BatteryManager.EXTRA_SCALE, 20))
        // The broadcast is sticky, so it is already there when app creation starts the service's
        // battery read.
        context.getService(LifeCycleManager::class.java).notifyAppCreate()
        // The level is 17 out of a scale of 20, so the handler reports 17 * 100 / 20 = 85, as a
        // string.
        fun level() = host.invoke("getBatteryInfoSync", "{}")!!.getString("level")
        val end = System.currentTimeMillis() + 30_000
        // The read runs off the main thread, so the level is polled every 20 ms for up to 30
        // seconds; the assert after the loop shows the last value if it never arrives.
        while (level() != "85" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("85", level())
    }

    /**
     * The connected wifi through MiniprogramApiHandlerFetcher: with wifi off the handler's own
     * error, with it on the system's connected network.
     */
    @Test
    fun connectedWifiIsTheSystemsNetwork() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt08"), "wifi-launch")
        val host = MiniAppScriptHost(context)
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // With wifi off the handler refuses before any connection info is read.
        wifi.isWifiEnabled = false
        assertEquals("getConnectedWifi:fail wifi not turned on", host.invoke("getConnectedWifi", "{}")!!.getString("errMsg"))

        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("classroom")
        shadowOf(info).setBSSID("02:00:00:00:00:07")
        // The handler's reply copies its SSID and BSSID from this shadow connection info.
        shadowOf(wifi).setConnectionInfo(info)
        val got = host.invoke("getConnectedWifi", "{}")!!
        assertEquals("getConnectedWifi:ok", got.getString("errMsg"))
        assertEquals("classroom", got.getString("SSID"))
        assertEquals("02:00:00:00:00:07", got.getString("BSSID"))
    }

    /**
     * Each app id gets its own launch id, so a test's context is kept apart from the others'.
     */
    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-device-launch")

    /** The network type from the system's active network; a mobile one's generation needs the phone-state permission. */
    @Test
    fun networkTypeFollowsTheActiveNetwork() {
        val context = launch("tt33")
        val app = context.applicationContext as Application
        val host = RecordingScriptHost(context)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with ones that hold only the given transport.
        fun transport(type: Int) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(type) })

        transport(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals("wifi", host.call("getNetworkType", "{}").getString("networkType"))
        transport(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        // Without READ_PHONE_STATE the LTE data type can't be read, so the cellular network
        // reports unknown; granting the permission turns the same network into 4g.
        assertEquals("unknown", host.call("getNetworkType", "{}").getString("networkType"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals("4g", host.call("getNetworkType", "{}").getString("networkType"))
    }

    /** A long and a short buzz of their own lengths, none on a device without a vibrator. */
    @Test
    fun vibrateLongAndShort() {
        val context = launch("tt34")
        val host = RecordingScriptHost(context)
        val vibrator = shadowOf(context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

        assertEquals("vibrateLong:ok", host.errMsg("vibrateLong"))
        // The shadow keeps the last requested duration: 400 ms for a long buzz, then 30 ms for a
        // short one.
        assertEquals(400L, vibrator.milliseconds)
        assertEquals("vibrateShort:ok", host.errMsg("vibrateShort"))
        assertEquals(30L, vibrator.milliseconds)
        vibrator.setHasVibrator(false)
        // Once the device reports no vibrator, the handler fails instead of buzzing.
        assertEquals("vibrateShort:fail vibrator disable", host.errMsg("vibrateShort"))
    }

    /**
     * The accelerometer's readings come back to the script in g, pointing up; none once it is
     * disabled, and a device without the sensor says so.
     */
    @Test
    fun accelerometerReadingsReachTheScript() {
        val context = launch("tt35")
        val host = RecordingScriptHost(context)
        val sensors = shadowOf(context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

        // No accelerometer has been added yet, so enabling it fails.
        assertEquals("enableAccelerometer:fail sensor disable", host.errMsg("enableAccelerometer", """{"enable":true}"""))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        assertEquals("enableAccelerometer:ok", host.errMsg("enableAccelerometer", """{"enable":true,"interval":"game"}"""))
        // A reading of minus one gravity on z comes back as z = 1.0, the value in g with its sign
        // turned, and the tolerance absorbs float rounding.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
            floatArrayOf(0f, 0f, -SensorManager.GRAVITY_EARTH)).setTimestamp(1).build())
        // single also proves that one sensor event yields exactly one script event.
        val reading = host.events.single()
        assertEquals("onAccelerometerChange", reading.first)
        assertEquals(1.0, reading.second.getDouble("z"), 1e-6)

        assertEquals("enableAccelerometer:ok", host.errMsg("enableAccelerometer", """{"enable":false}"""))
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 1f)).setTimestamp(2).build())
        // After disabling, a new reading adds no event, so the listener is gone.
        assertEquals(1, host.events.size)
    }

    /**
     * A wifi scan is asked for only with wifi and location on; the scan's networks come back to a
     * listening script, and none after it stops listening.
     */
    @Test
    fun wifiScanResultsReachAListeningScript() {
        val context = launch("tt36")
        val app = context.applicationContext
        val host = RecordingScriptHost(context)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

        wifi.isWifiEnabled = false
        // Each precondition is lifted in turn, wifi first and then the GPS provider, so each
        // refusal is seen on its own before a scan is asked for.
        assertEquals("getWifiList:fail wifi not turned on", host.errMsg("getWifiList"))
        wifi.isWifiEnabled = true
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertEquals("getWifiList:fail gps not turned on", host.errMsg("getWifiList"))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertEquals("getWifiList:ok", host.errMsg("getWifiList"))

        // The script starts listening before any scan results are broadcast.
        assertEquals("onGetWifiList:ok", host.errMsg("onGetWifiList"))
        // The capabilities string names a WPA2 key, which the reply reports as secure = true.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("library", "02:00:00:00:00:09", "[WPA2-PSK-CCMP]", -50, 2412)))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // Idling the main looper delivers the broadcast to the handler's receiver and lets its
        // reply reach the host.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val (name, list) = host.events.single()
        assertEquals("onGetWifiList", name)
        val network = list.getJSONArray("wifiList").getJSONObject(0)
        assertEquals("library", network.getString("SSID"))
        assertEquals(true, network.getBoolean("secure"))

        assertEquals("offGetWifiList:ok", host.errMsg("offGetWifiList"))
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Still one event: after offGetWifiList the second broadcast reaches no script.
        assertEquals(1, host.events.size)
    }

    /** Listening for screenshots watches the media store's images until the script stops. */
    @Test
    fun screenshotListenerWatchesTheMediaStore() {
        val context = launch("tt37")
        val host = RecordingScriptHost(context)
        val resolver = shadowOf(context.applicationContext.contentResolver)

        assertEquals("onUserCaptureScreen:ok", host.errMsg("onUserCaptureScreen"))
        // One observer on the external images URI while listening and none after off, so off
        // removes what on registered.
        assertEquals(1, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
        assertEquals("offUserCaptureScreen:ok", host.errMsg("offUserCaptureScreen"))
        assertEquals(0, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
    }

    /** A game keeps its own window's screen on, and can't before it has a window. */
    @Test
    fun keepScreenOnFlagsTheGamesWindow() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt51"), "tt51-device-launch")
        val host = RecordingScriptHost(context)
        // A microgame launch with no current activity has no window to flag, so the call fails
        // with the handler's errNo.
        assertEquals(10401, host.call("setKeepScreenOn", """{"keepScreenOn":true}""").getInt("errNo"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(activity)
        // Reads the flag from the activity's own window attributes; the infix and binds tighter
        // than !=, so the mask is applied before the comparison.
        fun keptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertEquals("setKeepScreenOn:ok", host.errMsg("setKeepScreenOn", """{"keepScreenOn":true}"""))
        assertTrue(keptOn())
        assertEquals("setKeepScreenOn:ok", host.errMsg("setKeepScreenOn", """{"keepScreenOn":false}"""))
        assertFalse(keptOn())
    }
}
