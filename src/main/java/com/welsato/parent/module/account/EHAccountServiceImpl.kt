/*
 * Implements IEHAccountService by forwarding nearly every call to one of the two services in
 * AccountServices. Parent-account calls go to the AccountSession and child or student calls go to
 * the ChildAccountBase. The class keeps no state of its own, so every instance reaches the same
 * shared services. Three methods leave that path: the user counter is read and written directly on
 * ParentAccountModel, the account-update check calls AccountUpgradeHelper, and the identify result
 * is published to HEventPool. Observables from the services are returned as they come, with no
 * threading, mapping or error handling added here.
 */
package com.welsato.parent.module.account

import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.sdk.account.a.d.a_2
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.account.service.ParentAccountModel
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.accountprofile.AccountProfile
import com.welsato.parent.module.login.update.AccountUpgradeHelper
import io.reactivex.Observable

/**
 * Each method below does one call and nothing else, so any behaviour change belongs in
 * AccountServices' services rather than here.
 */
@ClaymoreImpl
class EHAccountServiceImpl : IEHAccountService {

    override fun isLogin(): Boolean {
        return AccountServices.getParentService().isLoggedIn()
    }

    override fun logout() {
        AccountServices.getParentService().logout()
    }

    override fun updateParentProfileLocal(userInfo: Model_User.UserInfo) {
        AccountServices.getParentService().syncLegacyUserInfo(userInfo)
    }

    /**
     * The Boolean Observable comes straight from saveUserInfo, and whatever it emits or fails with
     * reaches the caller unchanged.
     */
    override fun saveParentProfile(userInfo: Model_User.UserInfo): Observable<Boolean> {
        return AccountServices.getParentService().saveUserInfo(userInfo)
    }

    /**
     * The four login values are passed to recordLogin in the same order: mobile, userId,
     * sessionKey, isNewUser.
     */
    override fun saveParentBDAccountData(mobile: String, userId: Long, sessionKey: String, isNewUser: Boolean) {
        AccountServices.getParentService().recordLogin(mobile, userId, sessionKey, isNewUser)
    }

    override fun loadParentProfile(): Observable<PB_User.LoadUserResp> {
        return AccountServices.getParentService().loadUser()
    }

    override fun getParentProfile(): AccountProfile {
        return AccountServices.getParentService().getAccountProfile()
    }

    /**
     * Returns the child service's current list at call time. Use getChildListObserver for a stream
     * of the student list instead.
     */
    override fun getChildList(): List<PB_Auth.DeviceUserInfo> {
        return AccountServices.getChildService().getStudentList()
    }

    override fun getChildListObserver(): Observable<List<PB_Auth.DeviceUserInfo>> {
        return AccountServices.getChildService().observeStudentList()
    }

    /**
     * The result is the child service's getRelatedUserIds list, returned as is.
     */
    override fun getSelectedChildSnList(): List<String> {
        return AccountServices.getChildService().getRelatedUserIds()
    }

    /**
     * True exactly when the child service's hasRelatedUser reports the id.
     */
    override fun isChildCreatedBySelf(childUserId: String): Boolean {
        return AccountServices.getChildService().hasRelatedUser(childUserId)
    }

    /**
     * Nullable, so callers must handle the case where the child service has no selected device
     * user.
     */
    override fun getSelectedChildProfile(): PB_Auth.DeviceUserInfo? {
        return AccountServices.getChildService().getSelectedDeviceUserInfo()
    }

    override fun isSelectedChildBindDevices(): Boolean {
        return AccountServices.getChildService().isSelectedStudent()
    }

    /**
     * Returns the child service's getSelectedDeviceId value.
     */
    override fun getSelectedDeviceType(): String {
        return AccountServices.getChildService().getSelectedDeviceId()
    }

    /**
     * Returns the child service's getSelectedUserId value.
     */
    override fun getSelectedModelType(): String {
        return AccountServices.getChildService().getSelectedUserId()
    }

    /**
     * Returns the child service's getCurrentUserId value.
     */
    override fun getSelectedChildUserId(): String {
        return AccountServices.getChildService().getCurrentUserId()
    }

    override fun getSelectedDevice(): Model_User.UserDevice? {
        return AccountServices.getChildService().getSelectedDevice()
    }

    /**
     * Reads the shared field on ParentAccountModel rather than going through AccountServices, so
     * setUserCounter's last value, possibly null, is what this returns.
     */
    override fun getUserCounter(): Model_User.UserCounter? {
        return ParentAccountModel.userCounter
    }

    /**
     * Stores straight into ParentAccountModel, and any other reader of that field sees the new
     * value.
     */
    override fun setUserCounter(value: Model_User.UserCounter?) {
        ParentAccountModel.userCounter = value
    }

    override fun findChildInfoByChildUserId(childUserId: String): PB_Auth.DeviceUserInfo? {
        return AccountServices.getChildService().findStudentByUserId(childUserId)
    }

    override fun findChildInfoByDeviceUniqueCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo? {
        return AccountServices.getChildService().findDeviceUserInfoByUniqCode(deviceUniqueCode)
    }

    override fun findDevice(deviceId: String): Model_User.UserDevice? {
        return AccountServices.getChildService().findDeviceById(deviceId)
    }

    override fun findQingbeiInfoByUserId(childUserId: Long): Model_User.QingbeiAccountInfo? {
        return AccountServices.getChildService().findQingbeiAccountByUserId(childUserId)
    }

    override fun findChildInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo? {
        return AccountServices.getChildService().findDeviceUserInfoByDeviceId(deviceId)
    }

    override fun getStudentManageInfo(): StudentManageInfo {
        return AccountServices.getChildService().getStudentManageInfo()
    }

    /**
     * The three strings go to saveDeviceInfo by position (childUserId, deviceType, modelType), so
     * the argument order must match that method.
     */
    override fun setSelectedChild(childUserId: String, deviceType: String, modelType: String) {
        AccountServices.getChildService().saveDeviceInfo(childUserId, deviceType, modelType)
    }

    /**
     * Calls AccountUpgradeHelper.checkAgreementStatus and does not involve either account service.
     */
    override fun checkAndShowAccountUpdate(activity: Activity) {
        AccountUpgradeHelper.checkAgreementStatus()
    }

    override fun saveChildProfile(userInfo: Model_User.UserInfo): Observable<Boolean> {
        return AccountServices.getChildService().syncUserInfo(userInfo)
    }

    override fun inviteParentRelation(deviceUserId: Long, phone: String, relationName: Int): Observable<PB_Auth.SendUserRelationInviteResp> {
        return AccountServices.getChildService().sendRelationInvite(deviceUserId, phone, relationName)
    }

    override fun followStudentByQrCode(token: String, relationName: Int): Observable<PB_Auth.HandleUserRelationInviteResp> {
        return AccountServices.getChildService().handleInviteCode(token, relationName)
    }

    /**
     * relationName stays nullable all the way into handleRelationInvite, and follow and isNewUser
     * are forwarded unchanged.
     */
    override fun followStudentByInviteId(inviteId: Long, relationName: Int?, follow: Boolean, isNewUser: Boolean): Observable<PB_Auth.HandleUserRelationInviteResp> {
        return AccountServices.getChildService().handleRelationInvite(inviteId, relationName, follow, isNewUser)
    }

    override fun updateStudentRelation(studentUserId: Long, parentUserId: Long, relationName: Int): Observable<Boolean> {
        return AccountServices.getChildService().updateRelation(studentUserId, parentUserId, relationName)
    }

    /**
     * A null parentUserId is passed on to removeRelation as null.
     */
    override fun removeChildRelation(childUserId: Long, parentUserId: Long?): Observable<PB_Auth.RemoveUserRelationResp> {
        return AccountServices.getChildService().removeRelation(childUserId, parentUserId)
    }

    /**
     * The Long id is turned into its decimal string, so 42 becomes "42", and sent to
     * submitCredentials together with the reason.
     */
    override fun deleteChild(childUserId: Long, reason: String): Observable<Boolean> {
        return AccountServices.getChildService().submitCredentials(childUserId.toString(), reason)
    }

    override fun qingbeiBindNewAccount(studentInfo: Model_User.UserInfo,
                                       relationship: Int,
                                       oAuthCode: String,
                                       deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return AccountServices.getChildService().bindNewAccount(studentInfo, relationship, oAuthCode, deviceId)
    }

    override fun qingbeiBindOldAccount(studentUserId: Long,
                                       oAuthCode: String,
                                       deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return AccountServices.getChildService().bindOldAccount(studentUserId, oAuthCode, deviceId)
    }

    override fun qingbeiBindStudent(studentUserId: Long,
                                    deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return AccountServices.getChildService().bindStudent(studentUserId, deviceId)
    }

    /**
     * Calls initialize on the child service. Only the child side is set up here.
     */
    override fun init(login: Boolean) {
        AccountServices.getChildService().initialize()
    }

    override fun bindExistedStudent(studentUserId: Long,
                                    deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return AccountServices.getChildService().bindExistedStudent(studentUserId, deviceId)
    }

    override fun bindStudent(studentInfo: Model_User.UserInfo,
                             relationship: Int,
                             isNewUser: Boolean,
                             deviceId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        return AccountServices.getChildService().bindStudentInfo(studentInfo, relationship, isNewUser, deviceId)
    }

    override fun unbindDevice(device: Model_User.UserDevice,
                              removeRelationship: Boolean): Observable<PB_User.RemoveDeviceResp> {
        return AccountServices.getChildService().unbindDevice(device, removeRelationship)
    }

    /**
     * Returns the child service's confirmQrLogin Observable as is, with its a_2 result type.
     */
    override fun confirmQrCode(token: String, csrfToken: String, action: String): Observable<a_2> {
        return AccountServices.getChildService().confirmQrLogin(token, csrfToken, action)
    }

    /**
     * Checks the child through the child service's checkAccount with the string user id.
     */
    override fun checkChildInfoModifyStatus(childUserId: String): Observable<Boolean> {
        return AccountServices.getChildService().checkAccount(childUserId)
    }

    /**
     * The parent-side check uses refreshAccount on the parent service, whereas the child check
     * above uses the child service.
     */
    override fun checkParentProfileModifyStatus(): Observable<Boolean> {
        return AccountServices.getParentService().refreshAccount()
    }

    /**
     * Publishes an HEvent keyed by EVENT_IDENTIFY_RESULT with the Boolean as payload, so listeners
     * on that key get the outcome.
     */
    override fun executeIdentifyJumper(identified: Boolean) {
        HEventPool.publish(HEvent(EVENT_IDENTIFY_RESULT, identified))
    }

    companion object {
        /** Published with the identification's outcome (a Boolean). */
        const val EVENT_IDENTIFY_RESULT = "parent_identify_result"
    }
}
