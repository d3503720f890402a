/*
 * Implements the mini app's location service. openLocation and chooseLocation delegate to
 * BdpMiniAppService, while getLocation queries the lazily created BdpLocator and, until the SDK
 * has reported once, also runs an IpcLocationTask. Both sources feed one LocateCallback per call,
 * whose notified flag lets only the first delivery or error complete the API callback. Success
 * goes through notifyGetLocationSucceed, which checks the secrecy state, converts to GCJ-02 on
 * request and validates coordinates. Each path that completes the callback ends the permission
 * usage state that getLocation started.
 */
package com.tt.miniapp.map

import android.os.Build
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.bdptask.TracePoint
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.ChooseLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.appbase.location.contextservice.entity.OpenLocationEntity
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapService
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator
import com.tt.miniapp.secrecy.MiniAppSecrecyService
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.util.CoordinateUtil
import org.json.JSONObject
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class LocationServiceImpl(context :BdpAppContext) : LocationService(context) {
    /**
     * Set when a getLocation call schedules the IPC task and reset to 0 once the first-location
     * timing event is reported, so each set value is reported at most once.
     */
    @JvmField
    var firstRequestTime = 0L
    /**
     * Null means the host has no map service, which openLocation and getLocation report as
     * ERROR_FEATURE_NOT_SUPPORTED.
     */
    val mapService: BdpMapService? by lazy {
        BdpManager.getInst().getService(BdpMapService::class.java)
    }
    /**
     * Created from mapService on first access and stays null whenever mapService is null.
     */
    private val locator: BdpLocator? by lazy {
        mapService?.createLocateInstance(context.applicationContext)
    }

    private val secrecyService: MiniAppSecrecyService by lazy {
        appContext.getService(MiniAppSecrecyService::class.java)
    }

    /**
     * Touches the lazy properties so the locator and secrecy service exist before the first API
     * call.
     */
    override fun preload() {
        locator
        secrecyService
    }

    override fun onDestroy() {
        
    }

    override fun openLocation(param: OpenLocationEntity, callback: SimpleOperateListener) {
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onCompleted(BaseOperateResult.createInternalError("Activity is null, can't get current activity"))
            return
        }

        // mapService is only checked for presence; the screen is opened through BdpMiniAppService,
        // and OK is reported as soon as that launch call returns.
        if (mapService == null) {
            callback.onCompleted(BaseOperateResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
            return
        }

        AppBrandLogger.d("LocationServiceImpl::openLocation", "openMapActivity")
        BdpManager.getInst().getService(BdpMiniAppService::class.java)
            .openLocation(activity, appContext.uniqueId, param.name, param.address, param.latitude, param.longitude, param.scale, param.extraInfo)
        callback.onCompleted(BaseOperateResult.createOK())
    }

    override fun chooseLocation(param: ChooseLocationEntity, callback: SimpleDataFetchListener<ChooseLocationEntity>) {
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onCompleted(DataFetchResult.createInternalError("activity is null"))
            return
        }

        val latitude = param.latitude
        val longitude = param.longitude

        // Out-of-range coordinates are passed as null rather than failing, with inclusive bounds:
        // latitude 95 becomes null while 45.5 passes, and longitude -181 becomes null while 180
        // passes.
        val result = BdpManager.getInst().getService(BdpMiniAppService::class.java)
            .chooseLocationActivity(activity, appContext.uniqueId,
                if (latitude != null && (latitude < -90 || latitude > 90)) null else latitude,
                if (longitude != null && (longitude < -180 || longitude > 180)) null else longitude,
                ChooseLocationCallbackImpl(callback))
        if (!result) {
            callback.onCompleted(DataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
        }
    }

    override fun getLocation(type: String, callback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>) {
        // Started before any check, so every early failure below goes through
        // notifyGetLocationFailed, which stops the state again.
        secrecyService.notifyStateStart(BdpPermission.LOCATION.permissionId)

        val activity = appContext.currentActivity
        if (activity == null) {
            notifyGetLocationFailed(ExtendDataFetchResult.createInternalError("activity is null"), callback)
            return
        }

        if (mapService == null || locator == null) {
            notifyGetLocationFailed(ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_FEATURE_NOT_SUPPORTED), callback)
            return
        }
        val config = BdpLocator.LocateConfig()
        // The SDK locator and the optional IPC task share this callback; whichever delivers first
        // completes the API callback.
        val locateCallback = LocateCallback(parseLocateType(type), callback)
        // Until the SDK has reported a location, also ask for one over IPC
        if (!isSdkLocationChanged.get()) {
            firstRequestTime = System.currentTimeMillis()
            // firstRequestTime is set only when IPC is scheduled, so the timing report covers only
            // calls where IPC raced the SDK.
            BdpPool.execute(BdpTask.TaskType.IO, IpcLocationTask(locateCallback))
        }
        BdpPool.appendTrace(TracePoint("getLocation to BdLocation", "", 3))
        // Trace points are captured on this thread and replayed by LocateCallback only for SDK
        // deliveries.
        locateCallback.setTracePoints(BdpPool.copyTraceList())
        locator!!.getLocation(config, locateCallback)
    }

    fun notifyGetLocationSucceed(inputLoc: BdpLocation, locateType: LocateType, callback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>) {
        // The usage state is stopped first, so the secrecy-denied return below also ends it.
        secrecyService.notifyStateStop(BdpPermission.LOCATION.permissionId)
        // If the secrecy service denies location, the call fails with LOCATE_FAIL and no
        // coordinates reach the caller.
        if (secrecyService.isSecrecyDenied(appContext, BdpPermission.LOCATION.permissionId)) {
            callback.onCompleted(ExtendDataFetchResult.createCustomizeFail(GetLocationEntity.FailType.LOCATE_FAIL))
            return
        }

        // The conversion writes into this new BdpLocation rather than into the fields of inputLoc.
        val location = BdpLocation(inputLoc)
        if (locateType == LocateType.GCJ02) {
            // The result is read as index 0 for longitude and index 1 for latitude; WGS84 requests
            // keep the raw values.
            val ds = CoordinateUtil.convertWgs84ToGcj02(location.longitude, location.latitude)
            location.longitude = ds.get(0)
            location.latitude = ds.get(1)
        }
        // Validation runs after conversion, so it is the converted GCJ-02 point that is checked.
        if (!CoordinateUtil.isValidCoordinate(location.latitude, location.longitude)) {
            callback.onCompleted(ExtendDataFetchResult.createCustomizeFail(GetLocationEntity.FailType.INVALID_LAT_LNG))
        } else {
            val longitude = location.longitude
            val latitude = location.latitude
            val speed = location.speed
            val accuracy = location.accuracy
            val altitude = location.altitude
            val horizontalAccuracy = location.horizontalAccuracy
            // verticalAccuracyMeters is read only on API 26 (O) and up; older devices report 0.0.
            val verticalAccuracy: Double = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                location.verticalAccuracyMeters
            } else {
                0.0
            }
            val city = location.city
            val entity = GetLocationEntity(latitude, longitude, speed, accuracy, altitude, verticalAccuracy, horizontalAccuracy, city ?: "")
            callback.onCompleted(ExtendDataFetchResult.createOK(entity))
            BdpLogger.d("LocationServiceImpl::getLocation", "locate success:from" + location.locType + " result:" + entity.toString())
        }
    }

    fun notifyGetLocationFailed(result: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>, callback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>) {
        secrecyService.notifyStateStop(BdpPermission.LOCATION.permissionId)
        callback.onCompleted(result)
    }

    private fun parseLocateType(s: String): LocateType {
        // Matching ignores case under a fixed locale: "GCJ02" selects GCJ02, while an unknown
        // value such as "bd09" falls back to WGS84.
        val type = s.toLowerCase(Locale.ENGLISH)
        return when (type) {
            LocateType.WGS84.value -> LocateType.WGS84
            LocateType.GCJ02.value -> LocateType.GCJ02
            else -> LocateType.WGS84
        }
    }

    enum class LocateType(val value: String) {
        WGS84("wgs84"),
        GCJ02("gcj02")
    }

    inner class LocateCallback constructor(val locateType: LocateType, val apiCallback: ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>) : BdpLocator.ILocationListener {
        private var tracePoints: LinkedList<TracePoint>? = null
        /**
         * Set by the first onLocationChanged or onError, so any later delivery from the other
         * source is ignored.
         */
        private val notified: AtomicBoolean = AtomicBoolean(false)

        fun setTracePoints(tracePoints: LinkedList<TracePoint>?) {
            this.tracePoints = tracePoints
        }

        override fun onLocationChanged(bdpLocation: BdpLocation?) {
            // from == 1 marks a location delivered over IPC
            var list: LinkedList<TracePoint>? = if (bdpLocation?.from == 1) {
                null
            } else {
                isSdkLocationChanged.set(true)
                tracePoints
            }
            if (!notified.compareAndSet(false, true)) {
                return
            }
            BdpPool.directRun("onLocationChanged from:" + (if (bdpLocation?.from == 1) "ipc" else "sdk"), list) {
                    // Reports the winning source and the elapsed milliseconds since the request.
                    // Resetting to 0 keeps later calls on this instance from reporting until
                    // another IPC request sets it again.
                    if (firstRequestTime != 0L) {
                    val json = JSONObject()
                    json.put("from", bdpLocation?.from)
                    json.put("cost_time", System.currentTimeMillis() - firstRequestTime)
                    ApiReportHelper.reportEvent(appContext, null, null, "mp_first_location_report", json, null, null)
                    firstRequestTime = 0
                }
                // A delivery that is unsuccessful or has invalid coordinates fails the call, and
                // because notified is already set, a later good location from the other source
                // cannot replace it.
                if (BdpLocation.isSuccess(bdpLocation) && CoordinateUtil.isValidCoordinate(bdpLocation!!.latitude, bdpLocation.longitude)) {
                    notifyGetLocationSucceed(bdpLocation, locateType, apiCallback)
                } else {
                    notifyGetLocationFailed(ExtendDataFetchResult.createCustomizeFail(GetLocationEntity.FailType.LOCATE_FAIL, "locate failed"), apiCallback)
                }
            }
        }

        override fun onError(exception: Exception?) {
            // An error also uses up the single notification, so it ends the call even if the other
            // source would still deliver.
            if (!notified.compareAndSet(false, true)) {
                return
            }
            notifyGetLocationFailed(ExtendDataFetchResult.createCustomizeFail(GetLocationEntity.FailType.LOCATE_FAIL, "locate error"), apiCallback)
        }

    }

    @JvmField
    val isSdkLocationChanged: AtomicBoolean = AtomicBoolean(false)

    companion object

}
