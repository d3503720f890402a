/*
 * Fills every method of the account service contract with a fixed, inert result. Lookups return
 * null, empty strings, empty lists or false, and methods with no return value do nothing. Most
 * Observable methods complete at once without emitting, while the three save and modify-check
 * methods emit a single false and complete. No state is kept, so call order never matters and
 * repeated calls always give the same answer. Anyone subscribing must handle a stream that
 * completes without ever calling onNext.
 */
package com.welsato.parent.module.api.account

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.bytedance.sdk.account.a.d.a_2
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import io.reactivex.Observable

@ClaymoreNoop
class EHAccountServiceNoop : IEHAccountService {
    override fun getParentProfile(): AccountProfile {
        // Each call builds a new profile from a zero Long, four empty strings and false, so two
        // calls never return the same object.
        return AccountProfile(0L, "", "", "", "", false)
    }

    override fun getSelectedDeviceType(): String {
        return ""
    }

    override fun getSelectedModelType(): String {
        return ""
    }

    override fun checkParentProfileModifyStatus(): Observable<Boolean> {
        // Observable.empty() signals onComplete only, so a subscriber waiting for a Boolean here
        // never gets one, unlike saveParentProfile, which emits false.
        return Observable.empty()
    }

    override fun isLogin(): Boolean {
        return false
    }

    override fun saveParentProfile(
        userInfo: Model_User.UserInfo
    ): Observable<Boolean> {
        // Emits exactly one false and then completes, so the subscriber's onNext runs once with
        // false.
        return Observable.just(false)
    }

    override fun loadParentProfile(): Observable<PB_User.LoadUserResp> {
        // Completes with no LoadUserResp, so code that reads the profile inside onNext never runs.
        return Observable.empty<PB_User.LoadUserResp>()
    }

    override fun getStudentManageInfo(): StudentManageInfo {
        // Returns a new default-constructed instance on every call.
        return StudentManageInfo()
    }

    override fun getChildList(): List<PB_Auth.DeviceUserInfo> {
        // Returns a fresh empty mutable list each time, so a caller that adds to it does not
        // change later results.
        return arrayListOf()
    }

    override fun getChildListObserver(): Observable<List<PB_Auth.DeviceUserInfo>> {
        return Observable.empty()
    }

    override fun checkChildInfoModifyStatus(childUserId: String): Observable<Boolean> {
        // Emits false once, matching the save methods rather than the other streams, which
        // complete silently.
        return Observable.just(false)
    }

    override fun saveChildProfile(userInfo: Model_User.UserInfo): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun inviteParentRelation(deviceUserId: Long, phone: String, relationName: Int): Observable<PB_Auth.SendUserRelationInviteResp> {
        return Observable.empty<PB_Auth.SendUserRelationInviteResp>()
    }

    override fun followStudentByQrCode(token: String, relationName: Int): Observable<PB_Auth.HandleUserRelationInviteResp> {
        return Observable.empty<PB_Auth.HandleUserRelationInviteResp>()
    }

    override fun followStudentByInviteId(inviteId: Long, relationName: Int?, follow: Boolean, isNewUser: Boolean): Observable<PB_Auth.HandleUserRelationInviteResp> {
        return Observable.empty<PB_Auth.HandleUserRelationInviteResp>()
    }

    override fun updateStudentRelation(studentUserId: Long, parentUserId: Long, relationName: Int): Observable<Boolean> {
        // Completes without emitting, unlike saveChildProfile's single false, so success and
        // failure handlers in onNext are both skipped.
        return Observable.empty<Boolean>()
    }

    override fun removeChildRelation(childUserId: Long, parentUserId: Long?): Observable<PB_Auth.RemoveUserRelationResp> {
        return Observable.empty<PB_Auth.RemoveUserRelationResp>()
    }

    override fun updateParentProfileLocal(userInfo: Model_User.UserInfo) {
    }

    override fun saveParentBDAccountData(mobile: String, userId: Long, sessionKey: String, isNewUser: Boolean) {
    }

    override fun getUserCounter(): Model_User.UserCounter? {
        return null
    }

    /**
     * The argument is dropped, so getUserCounter still returns null after any call to this method.
     */
    override fun setUserCounter(value: Model_User.UserCounter?) {

    }

    /**
     * Does nothing, so isLogin stays false both before and after this call.
     */
    override fun logout() {

    }

    override fun findChildInfoByChildUserId(childUserId: String): PB_Auth.DeviceUserInfo? {
        return null
    }

    override fun findChildInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo? {
        return null
    }

    override fun findChildInfoByDeviceUniqueCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo? {
        return null
    }

    override fun findDevice(deviceId: String): Model_User.UserDevice? {
        return null
    }

    override fun getSelectedChildUserId(): String {
        return ""
    }

    override fun getSelectedChildProfile(): PB_Auth.DeviceUserInfo? {
        return null
    }

    override fun getSelectedChildSnList(): List<String> {
        return emptyList()
    }

    override fun findQingbeiInfoByUserId(childUserId: Long): Model_User.QingbeiAccountInfo? {
        return null
    }

    /**
     * The arguments are ignored, so getSelectedChildUserId, getSelectedDeviceType and
     * getSelectedModelType keep returning empty strings.
     */
    override fun setSelectedChild(childUserId: String, deviceType: String, modelType: String) {

    }

    override fun getSelectedDevice(): Model_User.UserDevice? {
        return null
    }

    override fun isSelectedChildBindDevices(): Boolean {
        // Always false, which agrees with getSelectedDevice returning null.
        return false
    }

    override fun deleteChild(childUserId: Long, reason: String): Observable<Boolean> {
        return Observable.empty<Boolean>()
    }

    override fun qingbeiBindNewAccount(
        studentInfo: Model_User.UserInfo,
        relationship: Int,
        oAuthCode: String,
        deviceId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        return Observable.empty<PB_Auth.HardwareScanToLoginResp>()
    }

    override fun qingbeiBindOldAccount(studentUserId: Long, oAuthCode: String, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return Observable.empty<PB_Auth.HardwareScanToLoginResp>()
    }

    override fun qingbeiBindStudent(studentUserId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return Observable.empty<PB_Auth.HardwareScanToLoginResp>()
    }

    override fun bindExistedStudent(studentUserId: Long, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return Observable.empty<PB_Auth.HardwareScanToLoginResp>()
    }

    override fun bindStudent(studentInfo: Model_User.UserInfo, relationship: Int, isNewUser: Boolean, deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return Observable.empty<PB_Auth.HardwareScanToLoginResp>()
    }

    override fun unbindDevice(device: Model_User.UserDevice, removeRelationship: Boolean): Observable<PB_User.RemoveDeviceResp> {
        return Observable.empty<PB_User.RemoveDeviceResp>()
    }

    /**
     * Completes with no item of type a_2.
     */
    override fun confirmQrCode(token: String, csrfToken: String, action: String): Observable<a_2> {
        return Observable.empty<a_2>()
    }

    override fun isChildCreatedBySelf(childUserId: String): Boolean {
        return false
    }

    /**
     * The Activity is not touched and nothing is shown.
     */
    override fun checkAndShowAccountUpdate(activity: Activity) {
    }

    override fun init(login: Boolean) {
    }

    /**
     * The identified flag is ignored, so nothing waiting on identification is told that it is
     * done.
     */
    override fun executeIdentifyJumper(identified: Boolean) {
    }

}
