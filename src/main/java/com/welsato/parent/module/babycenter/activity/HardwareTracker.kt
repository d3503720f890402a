/*
 * Builds hardware bind analytics events and sends them through the handler given at construction.
 * The enter, confirm-QR and bind-result events use Event.create and EventLogger.log. The
 * device-bind and scan events use the log helper with
 * DeviceSettingService.scanQrCommonTrackerParams as shared parameters. Those two also carry
 * cost_from_scan, the milliseconds elapsed since DeviceSettingService.scanStartTime.
 */
package com.welsato.parent.module.babycenter.activity

import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.ss.android.common.applog.AppLog
import org.json.JSONException
import org.json.JSONObject

open class HardwareTracker(val handler: ITrackHandler) {

    /**
     * Returns an empty string when skipGuide or its source is null, so zlink_source gets an empty
     * value rather than null.
     */
    private fun getZlinkSource(): String {
        return load(IDeepLinkService::class.java).skipGuide?.source ?: ""
    }

    fun logHardwareBindEnter(type: String) {
        val event = Event.create("hardware_bind_child_enter")
        event.addParams("zlink_source", getZlinkSource())
        event.addParams("status", type)
        event.addParams(
            "device_type",
            load(DeviceSettingService::class.java).scanDeviceType
        )
        EventLogger.log(handler, event)
    }

    /**
     * success defaults to false, so callers that pass only a message log result "fail" with that
     * message as fail_reason.
     */
    fun logHardwareConfirmQrCode(deviceType: String, msg: String, success: Boolean = false) {
        val event = Event.create("hardware_confirm_qrcode")
        if (success) {
            event.addParams("result", "success")
        } else {
            event.addParams("result", "fail")
        }
        event.addParams("fail_reason", msg)
        event.addParams("device_type", deviceType)
        EventLogger.log(handler, event)
    }

    /**
     * Every value is converted to a string. cost_from_scan is the current time minus
     * scanStartTime, so a scan started at 10000 and logged at 13500 gives "3500".
     */
    fun logDaliDeviceBind(
        time: Long,
        ifSuccess: Int,
        errorMsg: String,
        duration: Int,
        scanStep: Int
    ) {
        log(
            "dali_device_bind_log",
            handler,
            load(DeviceSettingService::class.java).scanQrCommonTrackerParams,
            "time" to time.toString(),
            "if_success" to ifSuccess.toString(),
            "error_msg" to errorMsg,
            "extra_info" to getCommonParams().toJson().toString(),
            "duration" to duration.toString(),
            "scan_step" to scanStep.toString(),
            "cost_from_scan" to (System.currentTimeMillis() - load(DeviceSettingService::class.java).scanStartTime).toString()
        )
    }

    /**
     * Unlike logDaliDeviceBind, time and if_success are passed as the raw Long and Int, while
     * cost_from_scan is still a string.
     */
    fun logHardwareScan(ifSuccess: Int, errorMsg: String, parentStep: String) {
        log(
            "hardware_scan_parent",
            handler,
            load(DeviceSettingService::class.java).scanQrCommonTrackerParams,
            "time" to System.currentTimeMillis(),
            "if_success" to ifSuccess,
            "error_msg" to errorMsg,
            "parent_step" to parentStep,
            "cost_from_scan" to (System.currentTimeMillis() - load(DeviceSettingService::class.java).scanStartTime).toString()
        )
    }

    /**
     * Sets result from success and child_type "new" or "old" from newChild. The call in
     * BindBabyPresenter passes newChild as false.
     */
    fun logHardwareBindResult(deviceType: String, msg: String, success: Boolean, newChild: Boolean) {
        val event = Event.create("hardware_bind_child_result")
        if (success) {
            event.addParams("result", "success")
        } else {
            event.addParams("result", "fail")
        }
        event.addParams("fail_reason", msg)
        event.addParams("device_type", deviceType)
        if (newChild) {
            event.addParams("child_type", "new")
        } else {
            event.addParams("child_type", "old")
        }
        event.addParams("zlink_source", getZlinkSource())
        EventLogger.log(handler, event)
    }

    /**
     * Collects the app id, user id, server device id and manifest version name. logDaliDeviceBind
     * sends this map as JSON text in extra_info.
     */
    private fun getCommonParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["appid"] = AppLog.getAppId();
        map["uid"] = AppLog.getUserId();
        map["did"] = AppLog.getServerDeviceId();
        map["versionName"] = AppInfos.getManifestVersionName(NCAppContext.getAppContext())
        return map
    }

    /**
     * Copies each entry into a new JSONObject. A key whose put throws JSONException is left out
     * while the rest are still copied, and an empty map gives an empty object.
     */
    private fun Map<String, Any?>.toJson(): JSONObject {
        val jsonObject = JSONObject()
        this.let {
            val iterator = it.keys
            if (iterator.isNotEmpty()) {
                iterator.forEach { key ->
                    try {
                        jsonObject.put(key, it[key])
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            }
        }
        return jsonObject
    }
}
