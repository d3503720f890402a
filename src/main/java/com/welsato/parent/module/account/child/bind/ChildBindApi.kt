/*
 * Declares the remote operations for binding a scanned child device to a student account,
 * unbinding a device and confirming a QR login, each returned as an RxJava Observable of the
 * server response.
 */
package com.welsato.parent.module.account.child.bind

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import io.reactivex.Observable

interface ChildBindApi {

    /**
     * In the implementation, a userInfo.userId of 0 makes this register a new account, and
     * oAuthCode links a third-party account.
     */
    fun bindNewAccount(
        userInfo: Model_User.UserInfo, relationName: Int,
        oAuthCode: String, deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp>

    fun bindOldAccount(
        deviceId: Long,
        mobileToken: String,
        accountType: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp>

    fun bindStudent(deviceUserId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    fun unbindDevice(userDevice: Model_User.UserDevice, removeRelation: Boolean): Observable<PB_User.RemoveDeviceResp>

    /**
     * Unlike bindNewAccount, the caller chooses registration through isCreate instead of having it
     * derived from userId.
     */
    fun bindStudentInfo(
        userInfo: Model_User.UserInfo,
        relation: Int,
        isCreate: Boolean,
        deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp>

    fun confirmQrLogin(
        uuid: String,
        csrf: String,
        action: String
    ): Observable<com.bytedance.sdk.account.a.d.a_2>

    fun bindExistedStudent(userId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>
}
