/*
 * Declares the account service contract through which other modules read and change login state,
 * the parent and child profiles, the selected child and device, relation invites, device and
 * Qingbei binding, and QR code confirmation. Plain lookups such as getChildList, the find methods
 * and the selected-value getters return values directly. Operations that produce results later
 * return RxJava Observables, and the caller must subscribe to them. A child is chosen with
 * setSelectedChild, which takes the same three values that the selected-value getters return.
 * Lookups that can miss return nullable types, so callers must handle null.
 */
package com.welsato.parent.module.api.account

import android.app.Activity
import com.bytedance.sdk.account.a.d.a_2
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import io.reactivex.Observable

interface IEHAccountService {

    fun logout()

    fun init(login: Boolean)

    /// 是否登录
    fun isLogin(): Boolean

    fun checkAndShowAccountUpdate(activity: Activity)

    /**
     * The counter is nullable in both this setter and getUserCounter, so null is a valid value in
     * both directions.
     */
    fun setUserCounter(value: Model_User.UserCounter?)

    fun getUserCounter(): Model_User.UserCounter?

    /// 家长信息
    fun getParentProfile(): AccountProfile

    fun saveParentProfile(userInfo: Model_User.UserInfo): Observable<Boolean>

    fun checkParentProfileModifyStatus(): Observable<Boolean>

    /// 孩子列表
    fun getChildList(): List<PB_Auth.DeviceUserInfo>
    /**
     * This is the stream form of getChildList. The no-op implementation completes it without
     * emitting, so observers must not rely on getting a first list.
     */
    fun getChildListObserver(): Observable<List<PB_Auth.DeviceUserInfo>>

    fun isChildCreatedBySelf(childUserId: String): Boolean

    /// 学生管理信息
    fun getStudentManageInfo(): StudentManageInfo

    fun saveChildProfile(userInfo: Model_User.UserInfo): Observable<Boolean>

    fun inviteParentRelation(deviceUserId: Long, phone: String, relationName: Int): Observable<PB_Auth.SendUserRelationInviteResp>

    /**
     * childUserId is required but parentUserId may be null, and each implementation decides what a
     * null parent means.
     */
    fun removeChildRelation(childUserId: Long, parentUserId: Long?): Observable<PB_Auth.RemoveUserRelationResp>

    fun checkChildInfoModifyStatus(childUserId: String): Observable<Boolean>

    /**
     * The three arguments match getSelectedChildUserId, getSelectedDeviceType and
     * getSelectedModelType.
     */
    fun setSelectedChild(childUserId: String, deviceType: String, modelType: String)

    fun getSelectedChildUserId(): String

    fun getSelectedChildProfile(): PB_Auth.DeviceUserInfo?

    fun getSelectedDeviceType(): String

    fun getSelectedModelType(): String

    fun isSelectedChildBindDevices(): Boolean

    fun loadParentProfile(): Observable<PB_User.LoadUserResp>

    fun followStudentByQrCode(token: String, relationName: Int): Observable<PB_Auth.HandleUserRelationInviteResp>

    /**
     * relationName is nullable here, unlike followStudentByQrCode and updateStudentRelation, and
     * the invite id comes with two flags, follow and isNewUser.
     */
    fun followStudentByInviteId(inviteId: Long, relationName: Int?, follow: Boolean, isNewUser: Boolean): Observable<PB_Auth.HandleUserRelationInviteResp>

    fun updateStudentRelation(studentUserId: Long, parentUserId: Long, relationName: Int): Observable<Boolean>

    @Deprecated("标注为废弃，桥接旧的模块 其他业务方务必不要调用")
    fun updateParentProfileLocal(userInfo: Model_User.UserInfo)

    /**
     * Returns nothing, so the caller gets no result for storing the mobile, user id and session
     * key.
     */
    fun saveParentBDAccountData(mobile: String, userId: Long, sessionKey: String, isNewUser: Boolean)

    fun findChildInfoByChildUserId(childUserId: String): PB_Auth.DeviceUserInfo?

    fun findChildInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo?

    fun findChildInfoByDeviceUniqueCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo?

    fun findDevice(deviceId: String): Model_User.UserDevice?

    fun getSelectedChildSnList(): List<String>

    fun findQingbeiInfoByUserId(childUserId: Long): Model_User.QingbeiAccountInfo?

    fun deleteChild(childUserId: Long, reason: String): Observable<Boolean>

    /**
     * There are three Qingbei binding entry points: a new student account with an OAuth code, an
     * existing account with an OAuth code, and an existing student without one. All three return
     * HardwareScanToLoginResp.
     */
    fun qingbeiBindNewAccount(studentInfo: Model_User.UserInfo, relationship: Int,
                              oAuthCode: String, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    fun qingbeiBindOldAccount(studentUserId: Long, oAuthCode: String, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    fun qingbeiBindStudent(studentUserId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    fun bindExistedStudent(studentUserId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    /**
     * bindStudent takes full student info plus relationship and isNewUser, while
     * bindExistedStudent needs only the student's id and the device.
     */
    fun bindStudent(studentInfo: Model_User.UserInfo, relationship: Int,
                    isNewUser: Boolean, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp>

    fun unbindDevice(device: Model_User.UserDevice, removeRelationship: Boolean): Observable<PB_User.RemoveDeviceResp>

    fun confirmQrCode(token: String, csrfToken: String, action: String): Observable<a_2>

    /**
     * Returns a nullable device, so having no selected device is a valid result, as in the no-op
     * implementation.
     */
    fun getSelectedDevice(): Model_User.UserDevice?

    /**
     * Tells what waits on the parent's real-name identification that it is done.
     */
    fun executeIdentifyJumper(identified: Boolean)
}
