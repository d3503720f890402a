/*
 * Builds and sends the server requests that bind a scanned child device to a student account,
 * unbind a device and confirm a QR login. Every bind method fills a PB_Auth.HardwareScanToLoginReq
 * and sends it through DeviceAuthApi.hardwareScanToLogin. Each of those requests carries the
 * scanned-side extra and scan token, read from DeviceSettingService on every call. The bind
 * methods differ only in whether a new account is registered, which user id is set, and whether an
 * OAuth code links a third-party account. Unbinding goes through Pb_Service instead, and QR
 * confirmation turns the callback of accountService into an Observable.
 */
package com.welsato.parent.module.account.child.bind

import android.text.TextUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.account.log.decorateWithLog
import com.welsato.parent.module.api.account.exception.ConfirmQrException
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import io.reactivex.Observable

/**
 *  设备扫码绑定相关的远程请求
 */
class ChildDeviceBinder : ChildBindApi {
    /**
     * Created once per binder from the application context and used only by confirmQrLogin.
     */
    private val accountService: com.bytedance.sdk.account.a.e =
        com.bytedance.sdk.account.e.d_2.b(NCAppContext.getAppContext())

    override fun bindExistedStudent(userId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {

        // Binds to an existing user by id alone: no user info, relation or OAuth code is set, and
        // no new account is registered.
        val request = PB_Auth.HardwareScanToLoginReq().apply {
            registerNew = false
            scannedSideExtra = load(DeviceSettingService::class.java).scannedSideExtra
            deviceUserId = userId
            isLinkThirdAccount = false
            scanQrCodeToken = load(DeviceSettingService::class.java).scanToken
        }
        return DeviceAuthApi.hardwareScanToLogin(request).decorateWithLog(
            "BindDeviceServiceRemote",
            "bindExistedStudent"
        )
    }

    /**
     * 使用三方授权码绑定，userId 为 0 时注册新账号
     */
    override fun bindNewAccount(
        studentInfo: Model_User.UserInfo,
        relationName: Int,
        oAuthCode: String,
        deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        val request = PB_Auth.HardwareScanToLoginReq()
        // Registration is chosen by the user id alone. A userId of 0 gives registerNew true and
        // leaves deviceUserId unset, while a userId of 42 gives registerNew false and deviceUserId
        // 42.
        request.registerNew = studentInfo.userId == 0.toLong()
        if (!request.registerNew) {
            request.deviceUserId = studentInfo.userId
        }
        request.scannedSideExtra = load(DeviceSettingService::class.java).scannedSideExtra

        request.userInfo = studentInfo
        request.relationName = relationName
        // The OAuth path marks the request as a third-party link, and accountType is written as 1.
        request.isLinkThirdAccount = true
        request.oAuthCode = oAuthCode
        request.accountType = 1
        request.scanQrCodeToken = load(DeviceSettingService::class.java).scanToken


        // TextUtils.isEmpty is true for both null and "", so either case gets the fixed default
        // icon before the request is sent.
        if (TextUtils.isEmpty(request.userInfo.icon)) { //一定要设置头像
            request.userInfo.icon =
                "http://p3.images.example/img/h-img/1797_default_icon.png~noop.image"
        }
        return DeviceAuthApi.hardwareScanToLogin(request)
            .decorateWithLog("BindDeviceServiceRemote", "qingbeiBindNewAccount")
    }


    /**
     * 使用已有账号登录赋能
     */
    override fun bindOldAccount(
        deviceId: Long,
        oAuthCode: String,
        accountType: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {

        val request = PB_Auth.HardwareScanToLoginReq()
        // Like bindNewAccount but never registers; the OAuth code is sent with third-party linking
        // on and accountType written as 1.
        request.registerNew = false
        request.scannedSideExtra = load(DeviceSettingService::class.java).scannedSideExtra
        request.deviceUserId = deviceId

        request.isLinkThirdAccount = true //三方登录
        request.oAuthCode = oAuthCode
        request.accountType = 1
        request.scanQrCodeToken = load(DeviceSettingService::class.java).scanToken

        return DeviceAuthApi.hardwareScanToLogin(request)
            .decorateWithLog("BindDeviceServiceRemote", "qingbeiBindOldAccount")

    }

    override fun bindStudent(
        deviceUserId: Long,
        deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {

        val request = PB_Auth.HardwareScanToLoginReq()
        // Plain rebinding of an existing device user: no user info, relation or OAuth code is set,
        // and no third-party link is made.
        request.registerNew = false
        request.deviceUserId = deviceUserId
        request.scannedSideExtra = load(DeviceSettingService::class.java).scannedSideExtra
        request.isLinkThirdAccount = false
        request.scanQrCodeToken = load(DeviceSettingService::class.java).scanToken
        return DeviceAuthApi.hardwareScanToLogin(request)
            .decorateWithLog("BindDeviceServiceRemote", "qingbeiBindStudent")
    }

    override fun unbindDevice(device: Model_User.UserDevice, removeRelation: Boolean): Observable<PB_User.RemoveDeviceResp> {
        // Copies the device's four identifiers into the removal request; removeRelation is passed
        // through unchanged.
        val args = PB_User.RemoveDeviceReq()
        args.deviceUniqCode = device.deviceUniqCode
        args.appId = device.appId
        args.deviceId = device.deviceId
        args.deviceUserId = device.deviceUserId
        args.removeRelation = removeRelation;
        return Pb_Service.removeDeviceRxJava(args).decorateWithLog("BindDeviceServiceRemote", "unbindDevice")
    }

    override fun bindStudentInfo(
        studentInfo: Model_User.UserInfo,
        relationName: Int,
        registerNew: Boolean,
        deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        val request = PB_Auth.HardwareScanToLoginReq()
        // Registration comes from the caller's flag, not from userId. With registerNew true,
        // userId is ignored and deviceUserId stays unset; with registerNew false and userId 0,
        // deviceUserId 0 is sent.
        request.registerNew = registerNew
        request.scannedSideExtra = load(DeviceSettingService::class.java).scannedSideExtra
        if (!registerNew) {
            request.deviceUserId = studentInfo.userId
        }
        request.userInfo = studentInfo
        request.relationName = relationName
        request.isLinkThirdAccount = false
        request.scanQrCodeToken = load(DeviceSettingService::class.java).scanToken

        if (TextUtils.isEmpty(request.userInfo.icon)) { //一定要设置头像
            request.userInfo.icon =
                "http://p3.images.example/img/h-img/1797_default_icon.png~noop.image"
        }
        return DeviceAuthApi.hardwareScanToLogin(request)
            .decorateWithLog("BindDeviceServiceRemote", "bindStudent")
    }


    override fun confirmQrLogin(
        token: String,
        csrfToken: String,
        action: String
    ): Observable<com.bytedance.sdk.account.a.d.a_2> {
        // Each subscription makes a new call to accountService.a, passing token, action and
        // csrfToken in that order, which differs from this method's parameter order. The success
        // override casts its result, emits it once and completes; the failure override logs the
        // error code and emits a ConfirmQrException.
        return Observable.create { emitter ->
            accountService.a(
                token,
                action,
                csrfToken,
                object : com.bytedance.sdk.account.a.b.a_2() {
                    override fun e(result: com.bytedance.sdk.account.a.a.b_2) {
                        val response = result as com.bytedance.sdk.account.a.d.a_2
                        onConfirmSuccess(response)
                    }

                    fun onConfirmSuccess(response: com.bytedance.sdk.account.a.d.a_2) {
                        HLogger.tag("EHAccount").i("BindDeviceServiceRemote confirm: success")
                        emitter.onNext(response)
                        emitter.onComplete()
                    }

                    override fun a(response: com.bytedance.sdk.account.a.d.a_2?, errorCode: Int) {
                        HLogger.tag("EHAccount").e(
                            "BindDeviceServiceRemote confirm: errorCode=" + errorCode +
                                    ", msg=" + response?.g + " "
                        )
                        // When response is null, the exception message is empty.
                        emitter.onError(
                            ConfirmQrException(
                                response?.g ?: ""
                            )
                        )
                    }
                })
        }
    }

    companion object
}
