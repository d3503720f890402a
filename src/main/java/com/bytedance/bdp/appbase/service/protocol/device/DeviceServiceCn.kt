/*
 * Backs the mini-app's clipboard, sensor, wifi, location and screenshot calls with Android system
 * services, each behind an open property that a subclass may replace. Each manager looks up its
 * system service from the application context when used. The listening managers keep their own
 * registration state: one compass and one accelerometer listener, a set of wifi listeners plus one
 * more, and one media-store observer. onDestroy ends the single-listener registrations when the
 * context ends.
 */
package com.bytedance.bdp.appbase.service.protocol.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.service.protocol.device.manager.ICaptureScreenManager
import com.bytedance.bdp.appbase.service.protocol.device.manager.IClipboardManager
import com.bytedance.bdp.appbase.service.protocol.device.manager.ILocationManager
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManagerCn
import com.bytedance.bdp.appbase.service.protocol.device.manager.ISensorManager

/**
 * The device's clipboard and sensors, from the system's services. Each sensor has one listener
 * for the script: registering again replaces it, and the context's end unregisters it.
 */
open class DeviceServiceCn(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Every service lookup and registration below goes through the application context.
     */
    private val systemContext: Context
        get() = appContext.applicationContext

    open val clipboardManager: IClipboardManager = object : IClipboardManager {
        private val clipboard: ClipboardManager?
            get() = systemContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        // The clipboard is read and written on the main thread, as the system asks.
        override fun getClipboardData(listener: SimpleDataFetchListener<String>) {
            // Both clipboard calls post to the main thread, so the listener is called later there,
            // not before the method returns.
            BdpPool.runOnMain {
                val clip = clipboard?.primaryClip
                // No service, no clip or a clip with no items give an empty string, never null;
                // coerceToText turns a non-text item, such as a URI, into text.
                val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(systemContext) else null
                listener.onCompleted(DataFetchResult.createOK(text?.toString() ?: ""))
            }
        }

        override fun setClipboardData(data: String, listener: SimpleOperateListener) {
            BdpPool.runOnMain {
                val manager = clipboard
                if (manager == null) {
                    // Setting fails, with an internal error, only when the clipboard service is
                    // missing.
                    listener.onCompleted(BaseOperateResult.createInternalError("clipboard service is not available"))
                } else {
                    manager.setPrimaryClip(ClipData.newPlainText("text", data))
                    listener.onCompleted(BaseOperateResult.createOK())
                }
            }
        }
    }

    open val sensorManager: ISensorManager = object : ISensorManager {
        private val system: SensorManager?
            get() = systemContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        private var compassListener: SensorEventListener? = null
        private var accelerometerListener: SensorEventListener? = null
        // Sampling interval in milliseconds used by the next accelerometer registration; 200 until
        // set.
        private var accelerometerIntervalMs = 200

        override fun registerCpApiCompassListener(listener: ISensorManager.CompassListener): Boolean {
            // Any earlier compass listener is removed first, so a second registration replaces the
            // first. False is returned, with nothing registered, when the service or either sensor
            // is missing.
            unregisterCpApiCompassListener()
            val manager = system ?: return false
            val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
            val magnetic = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) ?: return false
            // gravity and geomagnetic hold each sensor's latest reading; the one listener below
            // receives both sensors and fills the array that matches the event's sensor.
            val gravity = FloatArray(3)
            val geomagnetic = FloatArray(3)
            val sensorListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                        event.values.copyInto(gravity, 0, 0, 3)
                    } else {
                        event.values.copyInto(geomagnetic, 0, 0, 3)
                    }
                    val rotation = FloatArray(9)
                    // Until both sensors have reported, one array is still all zeros,
                    // getRotationMatrix returns false and nothing is sent.
                    if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
                        // The azimuth comes from getOrientation in radians, so it lies between
                        // -180 and 180 degrees; adding 360 and taking the remainder moves it into
                        // 0 to 360: -90 becomes 270, 45 stays 45.
                        val degrees = Math.toDegrees(orientation[0].toDouble()).toFloat()
                        listener.onCompassDataChange((degrees + 360f) % 360f)
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }
            // Both sensors use the same listener at UI rate, so one unregisterListener call
            // removes it from both.
            manager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
            manager.registerListener(sensorListener, magnetic, SensorManager.SENSOR_DELAY_UI)
            compassListener = sensorListener
            return true
        }

        override fun unregisterCpApiCompassListener() {
            compassListener?.let { system?.unregisterListener(it) }
            compassListener = null
        }

        override fun setAccelerometerInterval(interval: Int) {
            // Only stored; a listener already registered keeps the rate it was registered with.
            accelerometerIntervalMs = interval
        }

        override fun registerCpApiAccelerometerListener(listener: ISensorManager.AccelerometerListener): Boolean {
            // Same replace rule as the compass: an earlier listener is removed first, and false
            // means nothing was registered.
            unregisterCpApiAccelerometerListener()
            val manager = system ?: return false
            val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
            val sensorListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    val g = SensorManager.GRAVITY_EARTH
                    // Each axis in m/s² is divided by standard gravity and negated: a phone lying
                    // flat reads about 9.81 on z, which becomes about -1.
                    listener.onAccelerometerDataChange(-event.values[0] / g, -event.values[1] / g, -event.values[2] / g)
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }
            // registerListener takes its sampling period in microseconds, so the default 200 ms
            // becomes 200000.
            manager.registerListener(sensorListener, accelerometer, accelerometerIntervalMs * 1000)
            accelerometerListener = sensorListener
            return true
        }

        override fun unregisterCpApiAccelerometerListener() {
            accelerometerListener?.let { system?.unregisterListener(it) }
            accelerometerListener = null
        }
    }

    /**
     * Wifi from the system's wifi service: its switch, the connected network and the scan results
     * (each scan's results reach the listeners through the system's broadcast).
     */
    open val networkManagerCn: INetworkManagerCn = object : INetworkManagerCn {
        private val wifi: WifiManager?
            get() = systemContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        private val listeners = LinkedHashSet<INetworkManagerCn.WifiListScanListener>()
        private var cpApiListener: INetworkManagerCn.WifiListScanListener? = null
        private var receiver: BroadcastReceiver? = null

        override fun isWifiEnable(): Boolean = wifi?.isWifiEnabled ?: false

        @Suppress("DEPRECATION")
        override fun getConnectWifiInfo(): INetworkManagerCn.WifiInfo? {
            val info = wifi?.connectionInfo ?: return null
            // The system quotes a named SSID, so "Home" with its quotes becomes Home; the RSSI is
            // mapped to 100 levels, giving 0 to 99.
            val ssid = info.ssid?.removeSurrounding("\"")
            return INetworkManagerCn.WifiInfo(ssid, info.bssid, true, WifiManager.calculateSignalLevel(info.rssi, 100))
        }

        private fun scanResults(): List<INetworkManagerCn.WifiInfo> = (wifi?.scanResults ?: emptyList<ScanResult>()).map {
            // A network counts as secure when its capabilities name WEP, PSK or EAP:
            // "[WPA2-PSK-CCMP][ESS]" does, "[ESS]" does not.
            val secure = it.capabilities?.let { caps -> caps.contains("WEP") || caps.contains("PSK") || caps.contains("EAP") } ?: false
            INetworkManagerCn.WifiInfo(it.SSID, it.BSSID, secure, WifiManager.calculateSignalLevel(it.level, 100))
        }

        // Keeps the scan-results receiver registered while any listener exists: it registers with
        // the first listener and unregisters once the set is empty and the single listener is
        // cleared. Synchronized so that two concurrent calls cannot register two receivers.
        @Synchronized
        private fun updateReceiver() {
            val wanted = listeners.isNotEmpty() || cpApiListener != null
            if (wanted && receiver == null) {
                val r = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Each broadcast reads the current scan results again. The listeners are
                        // copied into a list first, the set's listeners in the order they were
                        // added and then the single one, so a listener that unregisters during its
                        // callback does not disturb the loop.
                        val list = scanResults()
                        val all = listeners.toList() + listOfNotNull(cpApiListener)
                        all.forEach { it.onReceiveWifiList(list) }
                    }
                }
                systemContext.registerReceiver(r, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                receiver = r
            } else if (!wanted && receiver != null) {
                systemContext.unregisterReceiver(receiver)
                receiver = null
            }
        }

        override fun registerWifiListScanListener(wifiListScanListener: INetworkManagerCn.WifiListScanListener) {
            // The set keeps one entry per listener, so adding the same listener twice and removing
            // it once leaves none.
            listeners.add(wifiListScanListener)
            updateReceiver()
        }

        override fun registerCpApiWifiListScanListener(wifiListScanListener: INetworkManagerCn.WifiListScanListener) {
            // Replaces any earlier single listener; it is called after the set's listeners.
            cpApiListener = wifiListScanListener
            updateReceiver()
        }

        override fun unregisterWifiListScanListener(wifiListScanListener: INetworkManagerCn.WifiListScanListener) {
            listeners.remove(wifiListScanListener)
            updateReceiver()
        }

        override fun unregisterCpApiWifiListScanListener() {
            cpApiListener = null
            updateReceiver()
        }

        @Suppress("DEPRECATION")
        override fun triggerWifiScan(): Boolean = wifi?.startScan() ?: false
    }

    open val locationManager: ILocationManager = object : ILocationManager {
        // False when there is no location service.
        override fun isGpsProviderEnable(): Boolean {
            val manager = systemContext.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager?
            return manager?.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ?: false
        }
    }

    /**
     * Screenshots from the media store: a new image whose path names a screenshot folder or file.
     */
    open val captureScreenManager: ICaptureScreenManager = object : ICaptureScreenManager {
        private var observer: ContentObserver? = null

        override fun registerCpApiCaptureScreenListener(listener: ICaptureScreenManager.CaptureScreenListener) {
            // Any earlier observer is removed first, so only the latest listener is told.
            unregisterCpApiCaptureScreenListener()
            // The handler on the main looper makes onChange run on the main thread.
            val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    val columns = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN)
                    // Queries the changed image, or the whole external images table when no URI is
                    // given, newest added first; only the first row is checked.
                    systemContext.contentResolver.query(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                            MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val data = cursor.getString(0) ?: return
                            // The path test ignores case:
                            // ".../Pictures/Screenshots/Screenshot_1.png" matches. The listener
                            // gets the path and the image's date taken.
                            if (data.lowercase().contains("screenshot")) {
                                listener.onCaptureScreen(data, cursor.getLong(1))
                            }
                        }
                    }
                }
            }
            // notifyForDescendants is true, so changes to a single image's URI under the table
            // also reach the observer.
            systemContext.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
            observer = contentObserver
        }

        override fun unregisterCpApiCaptureScreenListener() {
            observer?.let { systemContext.contentResolver.unregisterContentObserver(it) }
            observer = null
        }
    }

    /**
     * Ends the single-slot registrations of each manager; wifi listeners added through
     * registerWifiListScanListener stay in their set, so the scan receiver stays registered while
     * any of them remain.
     */
    override fun onDestroy() {
        sensorManager.unregisterCpApiCompassListener()
        sensorManager.unregisterCpApiAccelerometerListener()
        networkManagerCn.unregisterCpApiWifiListScanListener()
        captureScreenManager.unregisterCpApiCaptureScreenListener()
    }
}
