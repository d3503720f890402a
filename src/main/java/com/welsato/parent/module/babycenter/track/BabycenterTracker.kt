/*
 * Logs the bind-success page's events through the caller's track handler: page show, button click,
 * invite and scanned device info. Every event except the scan one is tagged with the device code.
 */
package com.welsato.parent.module.babycenter.track

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.basebiz.ext.log

/**
 * The bind-success page's events.
 */
object BabycenterTracker {
    fun trackPageView(handler: ITrackHandler, deviceCode: String) {
        log("bind_success_show", handler, "device_code" to deviceCode)
    }

    fun trackClick(handler: ITrackHandler, deviceCode: String, buttonText: String) {
        log("bind_success_click", handler, "device_code" to deviceCode, "button" to buttonText)
    }

    fun trackInvite(handler: ITrackHandler, relationName: String, deviceCode: String) {
        log("bind_success_invite", handler, "relation" to relationName, "device_code" to deviceCode)
    }

    /**
     * Only the scan's device type and id are logged; its tokens and scan start time are left out.
     */
    fun trackScanInfo(handler: ITrackHandler, scanInfo: ScanInfo) {
        log("bind_success_scan_info", handler, "device_type" to scanInfo.deviceType, "device_id" to scanInfo.deviceId)
    }
}
