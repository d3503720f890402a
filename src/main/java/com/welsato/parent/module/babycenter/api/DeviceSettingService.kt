package com.welsato.parent.module.babycenter.api

import android.app.Activity
import com.welsato.h.model_user.proto.Model_User

/**
 * The child centre's device pages: manage a device, scan one to bind, invite another parent.
 */
interface DeviceSettingService {
    fun openDeviceManagerForResult(activity: Activity, device: Model_User.UserDevice, belong: Boolean, requestCode: Int, isThirdDevice: Boolean)

    fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean, source: String)

    fun openInviteOther(activity: Activity, isCreator: Boolean, tipCreator: ITipCreator?, needSkip: Boolean, source: String)
}
