/*
 * Implements the devicesetting service API and is registered for ClaymoreServiceLoader through
 * @ClaymoreImpl. It opens the device management, account and QR scan screens, and exposes the
 * scan-binding statistics held in DeviceSettingTrack.bindStatistics. To open the scanner it checks
 * login through a ServiceTracker proxy, may show a toast, and then calls loginAndExecute. After a
 * successful login, ScanLoginResultAction opens ScanDeviceQRActivity.
 */
package com.welsato.parent.module.devicesetting.serviceimpl

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.track.service.ServiceTracker
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.activity.DeviceManageActivity
import com.welsato.parent.module.devicesetting.activity.QingBeiAccountActivity
import com.welsato.parent.module.devicesetting.activity.ScanDeviceQRActivity
import com.welsato.parent.module.devicesetting.store.DeviceSettingTrack
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService

@ClaymoreImpl
class DeviceSettingService : com.welsato.parent.module.devicesetting.api.DeviceSettingService {
    override fun openDeviceManagerForResult(
        activity: Activity,
        device: Model_User.UserDevice,
        belong: Boolean,
        requestCode: Int,
        isThirdDevice: Boolean
    ) {
        // Forwards every argument unchanged, including the caller's requestCode for the result.
        DeviceManageActivity.launch(
            activity,
            device,
            belong,
            requestCode,
            isThirdDevice
        )
    }

    override fun openQingBeiAccountActivityForResult(activity:Activity, deviceUserId:Long, qingbeiAccountInfo: Model_User.QingbeiAccountInfo, requestCode:Int){
        QingBeiAccountActivity.start(activity,deviceUserId,qingbeiAccountInfo,requestCode);
    }

    override fun openScanQrCodeActivity(activity: Activity, toastWhenNotLogin: Boolean) {
        val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
        // the login check goes through the service tracker wrapper
        val isLogin = ServiceTracker.createProxy(loginService, loginService.javaClass).isLogin(activity)
        // The toast shows only when the user is logged out and the caller asked for it. The
        // login-and-open flow below runs in both cases.
        if (!isLogin && toastWhenNotLogin) {
            HToast.show(NCAppContext.getAppContext().getString(R.string.devicesetting_login_before_scan_qr))
        }
        // ILoginService is loaded again here through load() rather than reusing the proxied
        // instance from above.
        load(ILoginService::class.java)
            .loginAndExecute(activity, ScanLoginResultAction())
    }

    /**
     * Each of these getters reads bindStatistics on every access, so callers see its current
     * values rather than a snapshot.
     */
    override val scannedSideExtra: String
        get() = DeviceSettingTrack.bindStatistics.scannedExtra

    override val scanToken: String get() = DeviceSettingTrack.bindStatistics.token

    override val scanDeviceType: String get() = DeviceSettingTrack.bindStatistics.deviceType

    override val scanStartTime: Long get() = DeviceSettingTrack.bindStatistics.scanStartTime

    override val scanLoginScheme: String get() = DeviceSettingTrack.bindStatistics.loginSchema

    override val scanCsrfToken: String
        get() = DeviceSettingTrack.bindStatistics.csrfToken

    override val scanQrCommonTrackerParams: HashMap<String, String>
        get() = DeviceSettingTrack.bindStatistics.params


    /**
     * Login callback that opens the scan screen once login succeeds.
     */
    class ScanLoginResultAction : HLoginResultAction() {
        public override fun onLoginSuccess(activity: Activity) {
            if (activity != null) {
                // The scan screen is opened with -1 as its second argument.
                ScanDeviceQRActivity
                    .open(activity, -1)
            }
        }
    }
}
