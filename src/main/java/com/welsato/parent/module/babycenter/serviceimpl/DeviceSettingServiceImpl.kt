/*
 * Implements DeviceSettingService by opening device-setting screens: the device manager, the QR
 * scanner behind a login step, and the bind-success page. Each method first gives its arguments to
 * PatchProxy and returns early when the result reports isSupported. The scanner path goes through
 * ILoginService.loginAndExecute with a fresh ScanQrLoginAction, whose onLoginSuccess opens
 * ScanDeviceQRActivity. When that callback fires is decided by the login service, not here. The
 * class keeps no state; only the static changeQuickRedirect field is shared.
 */
package com.welsato.parent.module.babycenter.serviceimpl

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.devicesetting.activity.BindSuccessActivity
import com.welsato.parent.module.devicesetting.activity.DeviceManageActivity
import com.welsato.parent.module.devicesetting.activity.ScanDeviceQRActivity
import com.welsato.parent.module.babycenter.api.DeviceSettingService
import com.welsato.parent.module.babycenter.api.ITipCreator
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService

@ClaymoreImpl
class DeviceSettingServiceImpl : DeviceSettingService {


    /**
     * Every argument reaches DeviceManageActivity.launch unchanged and in the same order.
     */
    override fun openDeviceManagerForResult(activity: Activity, device: Model_User.UserDevice, belong: Boolean, requestCode: Int, isThirdDevice: Boolean) {

        // Boolean arguments are handed to the patch dispatcher as bytes (1 or 0)
        if (PatchProxy.proxy(arrayOf<Any?>(activity, device, if (belong) 1.toByte() else 0.toByte(), requestCode, if (isThirdDevice) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 10125).isSupported) {
            return
        }
        DeviceManageActivity.launch(
            activity,
            device,
            belong,
            requestCode,
            isThirdDevice
        )
    }

    /**
     * This callback carries no fields, so creating a new instance for each scan request is enough.
     * Its own static changeQuickRedirect is separate from the outer class's field.
     */
    class ScanQrLoginAction : HLoginResultAction() {
        override fun onLoginSuccess(activity: Activity) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 10122).isSupported) return
            activity?.let {
                ScanDeviceQRActivity.open(activity, -1)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }
    /**
     * The login check is not done here. The ILoginService instance obtained through load receives
     * the activity and the action, and it runs ScanQrLoginAction.onLoginSuccess on its own terms.
     */
    override fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean, source: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, if (toastWhenNotLogin) 1.toByte() else 0.toByte(), source), this, changeQuickRedirect, false, 10123).isSupported) {
            return
        }
        load(ILoginService::class.java).loginAndExecute(activity, ScanQrLoginAction())
    }

    override fun openInviteOther(
        activity: Activity,
        isCreator: Boolean,
        tipCreator: ITipCreator?,
        needSkip: Boolean,
        source: String
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, if (isCreator) 1.toByte() else 0.toByte(), tipCreator, if (needSkip) 1.toByte() else 0.toByte(), source), this, changeQuickRedirect, false, 10124).isSupported) {
            return
        }
        // BindSuccessActivity always receives an empty string as its second argument, whatever the
        // caller passes.
        BindSuccessActivity.launch(activity, "", isCreator)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
