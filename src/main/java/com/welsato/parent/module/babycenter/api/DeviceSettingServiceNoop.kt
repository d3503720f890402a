/*
 * Implements DeviceSettingService with methods that do nothing. Requests to open device
 * management, invitations or QR scanning return at once, with no screen shown and no result
 * delivered.
 */
package com.welsato.parent.module.babycenter.api

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.model_user.proto.Model_User

@ClaymoreNoop
class DeviceSettingServiceNoop : DeviceSettingService {

    /**
     * Parameters exist only to match the interface. The activity and requestCode are never used to
     * start anything.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    override fun openDeviceManagerForResult(
        activity: Activity,
        device: Model_User.UserDevice,
        belong: Boolean,
        requestCode: Int,
        isThirdDevice: Boolean
    ) {
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    override fun openInviteOther(
        activity: Activity,
        isCreator: Boolean,
        tipCreator: ITipCreator?,
        needSkip: Boolean,
        source: String
    ) {
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    override fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean, source: String) {
    }
}
