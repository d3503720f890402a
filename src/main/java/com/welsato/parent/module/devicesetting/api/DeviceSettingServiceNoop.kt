/*
 * Implements DeviceSettingService with no behavior: each open method returns at once and each scan
 * getter returns an empty value. The overrides narrow the nullable strings to non-null empty
 * strings, so callers never get null from it, and scanStartTime reads 0.
 */
package com.welsato.parent.module.devicesetting.api

import android.app.Activity

import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.model_user.proto.Model_User

import java.util.HashMap

@ClaymoreNoop
class DeviceSettingServiceNoop : DeviceSettingService {
    override val scanCsrfToken: String
        get() = ""

    override val scanDeviceType: String
        get() = ""

    override val scanLoginScheme: String
        get() = ""

    /**
     * Each read builds a new empty map, so any entries a caller adds are gone on the next read.
     */
    override val scanQrCommonTrackerParams: HashMap<String, String>
        get() = HashMap()

    override val scanStartTime: Long
        get() = 0

    override val scanToken: String
        get() = ""

    override val scannedSideExtra: String
        get() = ""

    override fun openDeviceManagerForResult(activity: Activity, device: Model_User.UserDevice, belong: Boolean, requestCode: Int,  isThirdDevice: Boolean) {
    }

    override fun openQingBeiAccountActivityForResult(activity: Activity, deviceUserId: Long, qingbeiAccountInfo: Model_User.QingbeiAccountInfo, requestCode: Int) {
    }

    override fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean) {
    }
}
