/*
 * Declares what other modules may ask of device settings: opening the scan, device manager and
 * QingBei account screens, and reading the values kept from a scan. The scan values are read-only
 * here. Five of the strings are nullable, so callers must handle their absence, while
 * scanStartTime and the tracker map are never null.
 */
package com.welsato.parent.module.devicesetting.api

import android.app.Activity

import com.welsato.h.model_user.proto.Model_User

import java.util.HashMap

interface DeviceSettingService {

    fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean)

    fun openDeviceManagerForResult(
        activity: Activity,
        device: Model_User.UserDevice,
        belong: Boolean,
        requestCode: Int,
        isThirdDevice: Boolean
    )

    fun openQingBeiAccountActivityForResult(
        activity: Activity,
        deviceUserId: Long,
        qingbeiAccountInfo: Model_User.QingbeiAccountInfo,
        requestCode: Int
    )

    val scanToken: String?

    val scanStartTime: Long

    val scanLoginScheme: String?

    val scanDeviceType: String?

    val scanCsrfToken: String?

    val scannedSideExtra: String?

    val scanQrCommonTrackerParams: HashMap<String, String>
}
