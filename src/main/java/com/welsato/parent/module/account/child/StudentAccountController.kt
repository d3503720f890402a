/*
 * Acts as the single entry point for a parent's child-account features: reads are handed to local
 * lookup and selection objects, and writes go to the remote relation and device-binding services.
 * After a write succeeds, the controller re-fetches the relation list from the server and stores
 * it locally and in the selected-student store, so later reads see the new state. The shared
 * mutable state is the initialized guard, the skipNextRefresh flag and the lastRefreshTime request
 * id. Build instances with create(), then call initialize() once to load the cache, run a first
 * refresh and register for login, logout and inbox events.
 */
package com.welsato.parent.module.account.child

import com.bytedance.sdk.account.a.d.a_2
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.account.event.AccountListener
import com.welsato.parent.module.account.event.AccountEventCenter
import com.welsato.parent.module.account.event.ChildInboxListener
import com.welsato.parent.module.account.child.core.ChildAccountBase
import com.welsato.parent.module.account.child.bind.ChildBindApi
import com.welsato.parent.module.account.child.bind.ChildDeviceBinder
import com.welsato.parent.module.account.child.bind.ChildRelationApi
import com.welsato.parent.module.account.child.bind.StudentAccountServiceRemote
import com.welsato.parent.module.account.child.local.StudentAccountService
import com.welsato.parent.module.account.child.local.StudentAccountServiceLocal
import com.welsato.parent.module.account.child.local.feature.query.DeviceUserLookup
import com.welsato.parent.module.account.child.local.feature.query.QingbeiAccountQuery
import com.welsato.parent.module.account.child.local.feature.query.SelectedStudentStore
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.welsato.parent.module.account.child.local.feature.query.UserDeviceFinder
import com.welsato.parent.module.account.child.local.feature.impl.DeviceUserLookupImpl
import com.welsato.parent.module.account.child.local.feature.impl.QingbeiAccountQueryImpl
import com.welsato.parent.module.account.child.local.feature.impl.SelectedApi
import com.welsato.parent.module.account.child.local.feature.impl.StudentListApiImpl
import com.welsato.parent.module.account.child.local.feature.impl.UserDeviceFinderImpl
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.account.bean.StudentManageInfo
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.f.AccountInboxPayload

import io.reactivex.Observable

/**
 * Implements every feature interface itself and delegates each call to one constructor
 * collaborator. The constructor is internal, so code outside the module goes through create().
 */
class StudentAccountController internal constructor(
    private val localService: StudentAccountService,
    private val remoteService: ChildRelationApi,
    private val bindDeviceService: ChildDeviceBinder,
    private val studentListApi: StudentListApi,
    private val studentApi: DeviceUserLookup,
    private val deviceApi: UserDeviceFinder,
    private val selectedApi: SelectedStudentStore,
    private val qingbeiApi: QingbeiAccountQuery
) : ChildAccountBase(), ChildInboxListener,
    AccountListener,
    ChildBindApi,
    ChildRelationApi,
    StudentAccountService,
    UserDeviceFinder,
    QingbeiAccountQuery,
    SelectedStudentStore,
    DeviceUserLookup,
    StudentListApi {

    companion object {

        /**
         * One StudentListApiImpl is built on the local service and shared by the device lookup,
         * device finder, selected store and Qingbei query. The same local service is also passed
         * in as localService, so data written through setStudentManageInfo is what all four
         * objects read.
         */
        fun create(): StudentAccountController {
            val localService = StudentAccountServiceLocal()
            val studentAccountService: StudentAccountService = localService
            val remoteService = StudentAccountServiceRemote()
            val bindDeviceService = ChildDeviceBinder()
            val studentListImpl = StudentListApiImpl(studentAccountService)
            val studentListApi: StudentListApi = studentListImpl
            val deviceUserLookupApi = DeviceUserLookupImpl(studentListApi)
            val deviceUserLookup: DeviceUserLookup = deviceUserLookupApi
            val userDeviceFinderApi = UserDeviceFinderImpl(studentListApi)
            val userDeviceFinder: UserDeviceFinder = userDeviceFinderApi
            val selectedStudentApi = SelectedApi(studentListApi, deviceUserLookup)
            val selectedStudentStore: SelectedStudentStore = selectedStudentApi
            val qingbeiAccountQueryApi = QingbeiAccountQueryImpl(studentListApi)
            return StudentAccountController(
                studentAccountService,
                remoteService,
                bindDeviceService,
                studentListApi,
                deviceUserLookup,
                userDeviceFinder,
                selectedStudentStore,
                qingbeiAccountQueryApi,
            )
        }
    }

    /**
     * Set to true before any work starts, so a second initialize() call, even one made during the
     * first, returns at once and does not register the listeners twice.
     */
    private var initialized = false

    override fun initialize() {
        if (initialized) {
            return
        }
        initialized = true

        // Loads the local cache before starting the remote refresh; listeners are added only after
        // that first refresh has been requested.
        localService.initCache()
        refresh()
        AccountEventCenter.addAccountListener(this)
        AccountEventCenter.addChildInboxListener(this)
    }

    /**
     * Uses the NORMAL scene, so the fetched data is applied through updateStudentList, not
     * cacheStudentList.
     */
    fun refresh() {
        refreshWithScene()
    }

    override fun onLogin() {
        refreshWithScene(RefreshScene.ON_LOGIN)
    }

    override fun onLogout() {
        refreshWithScene(RefreshScene.ON_LOGOUT)
    }

    /**
     * The payload is ignored; any inbox message triggers an ON_INBOX refresh, the only scene that
     * can also call saveStudentList.
     */
    override fun onChildInboxReceived(payload: AccountInboxPayload) {
        refreshWithScene(RefreshScene.ON_INBOX)
    }

    /**
     * The refresh runs as a side effect in doOnNext. The caller receives the sync result straight
     * away, without waiting for the refreshed data to arrive.
     */
    override fun syncUserInfo(info: Model_User.UserInfo): Observable<Boolean> {
        return remoteService.syncUserInfo(info)
            .doOnNext {
                if (it) {
                    refreshWithScene()
                }
            }
    }

    override fun checkAccount(studentUserId: String): Observable<Boolean> {
        return remoteService.checkAccount(studentUserId)
    }

    override fun submitCredentials(studentUserId: String, reason: String): Observable<Boolean> {
        return remoteService.submitCredentials(studentUserId, reason)
            .doOnNext {
                if (it) {
                    refreshWithScene()
                }
            }
    }

    override fun sendRelationInvite(userId: Long, phone: String, scene: Int): Observable<PB_Auth.SendUserRelationInviteResp> {
        return remoteService.sendRelationInvite(userId, phone, scene)
            .doOnNext {
                // A response counts as a success only when its error code is 0; any other code is
                // passed through with no refresh.
                if (it.baseResp.error.code == 0) {
                    refreshWithScene()
                }
            }
    }

    /**
     * Unlike the doOnNext variants, this waits for the refresh before it emits the response, so a
     * subscriber reading local data next sees the updated relations. onErrorReturn turns a failed
     * refresh into an empty StudentManageInfo, so the invite response is still delivered.
     */
    override fun handleInviteCode(token: String, action: Int):
            Observable<PB_Auth.HandleUserRelationInviteResp> {
        return remoteService.handleInviteCode(token, action)
            .flatMap { resp ->
                if (resp.baseResp.error.code == 0) {
                    loadStudentManageInfo().onErrorReturn { StudentManageInfo() }.flatMap {
                        Observable.just(resp)
                    }
                } else {
                    Observable.just(resp)
                }
            }
    }

    /**
     * Follows the same wait-for-refresh pattern as handleInviteCode: the response is emitted after
     * the reload, and a failed reload is turned into an empty value.
     */
    override fun handleRelationInvite(
        senderId: Long, actionType: Int?, accept: Boolean,
        dual: Boolean
    ): Observable<PB_Auth.HandleUserRelationInviteResp> {
        return remoteService.handleRelationInvite(senderId, actionType, accept, dual)
            .flatMap { resp ->
                if (resp.baseResp.error.code == 0) {
                    loadStudentManageInfo().onErrorReturn { StudentManageInfo() }.flatMap {
                        Observable.just(resp)
                    }
                } else {
                    Observable.just(resp)
                }
            }
    }

    override fun removeRelation(
        targetId: Long, parentId: Long?
    ): Observable<PB_Auth.RemoveUserRelationResp> {
        return remoteService.removeRelation(targetId, parentId)
            .doOnNext {
                if (it.baseResp.error.code == 0) {
                    val failParentIds = it.failParentUserIds
                    // With a null parentId, the current parent's profile userId is checked
                    // instead. For example, if the current parent is 42 and failParentUserIds
                    // contains 42, there is no refresh, because that parent's own removal failed.
                    val needRefresh = !failParentIds.contains(parentId ?: load(IEHAccountService::class.java).getParentProfile().userId)
                    if (needRefresh) {
                        // The flag is set before the NORMAL refresh starts. If an inbox refresh is
                        // issued meanwhile, it supersedes this one and skips saveStudentList. If
                        // this refresh lands last, it clears the flag.
                        skipNextRefresh = true
                        refreshWithScene()
                    }
                }
            }
    }

    override fun updateRelation(userId: Long, otherId: Long, action: Int): Observable<Boolean> {
        return remoteService.updateRelation(userId, otherId, action)
            .doOnNext {
                if (it) {
                    refreshWithScene()
                }
            }
    }

    /**
     * The methods from here to getCurrentUserId pass straight through to the selected-student
     * store and add no logic of their own.
     */
    override fun saveStudentList(newInfo: StudentManageInfo) {
        selectedApi.saveStudentList(newInfo)
    }

    override fun saveDeviceInfo(studentUserId: String, deviceType: String, modelType: String) {
        selectedApi.saveDeviceInfo(studentUserId, deviceType, modelType)
    }

    override fun cacheStudentList(newInfo: StudentManageInfo) {
        selectedApi.cacheStudentList(newInfo)
    }

    override fun updateStudentList(newInfo: StudentManageInfo) {
        selectedApi.updateStudentList(newInfo)
    }

    override fun updateUserInfo(
        preSelectedStudentId: String,
        preSelectedDeviceUniqueCode: String,
        currentUserId: Long
    ) {
        selectedApi.updateUserInfo(preSelectedStudentId, preSelectedDeviceUniqueCode, currentUserId)
    }

    override fun getSelectedDeviceUserInfo(): PB_Auth.DeviceUserInfo? {
        return selectedApi.getSelectedDeviceUserInfo()
    }

    override fun getSelectedDeviceId(): String {
        return selectedApi.getSelectedDeviceId()
    }

    override fun getSelectedUserId(): String {
        return selectedApi.getSelectedUserId()
    }

    override fun getSelectedDevice(): Model_User.UserDevice? {
        return selectedApi.getSelectedDevice()
    }

    override fun getRelatedUserIds(): List<String> {
        return selectedApi.getRelatedUserIds()
    }

    override fun getCurrentUserId(): String {
        return selectedApi.getCurrentUserId()
    }

    /**
     * Delegates to the Qingbei query, which reads from the shared student list.
     */
    override fun findQingbeiAccountByUserId(userId: Long): Model_User.QingbeiAccountInfo? {
        return qingbeiApi.findQingbeiAccountByUserId(userId)
    }

    override fun isSelectedStudent(): Boolean {
        return selectedApi.isSelectedStudent()
    }

    /**
     * Delegates to the device-user lookup, which searches the shared student list.
     */
    override fun findStudentByUserId(studentUserId: String): PB_Auth.DeviceUserInfo? {
        return studentApi.findStudentByUserId(studentUserId)
    }

    /**
     * 根据设备id，获取某个设备的用户
     */
    override fun findDeviceUserInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo? {
        return studentApi.findDeviceUserInfoByDeviceId(deviceId)
    }

    /**
     * 根据uniq_code，获取某个设备的用户
     */
    override fun findDeviceUserInfoByUniqCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo? {
        return studentApi.findDeviceUserInfoByUniqCode(deviceUniqueCode)
    }

    /**
     * observeStudentList exposes the list object's own stream; the controller adds no filtering.
     */
    override fun getStudentList(): List<PB_Auth.DeviceUserInfo> {
        return studentListApi.getStudentList()
    }

    override fun observeStudentList(): Observable<List<PB_Auth.DeviceUserInfo>> {
        return studentListApi.observeStudentList()
    }

    /**
     * 查找设备
     */
    override fun findDeviceById(deviceId: String): Model_User.UserDevice? {
        return deviceApi.findDeviceById(deviceId)
    }

    /**
     * On success, this resets the selection with updateUserInfo, passing empty strings for both
     * previous-selection parameters and the caller's userId. It does not start a remote refresh.
     * Both branches emit the same response; the flatMap exists only to run that side effect.
     */
    override fun bindNewAccount(
        studentInfo: Model_User.UserInfo,
        deviceType: Int,
        oAuthCode: String,
        userId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        return bindDeviceService.bindNewAccount(studentInfo, deviceType, oAuthCode, userId).flatMap {
            if (it.result) {
                selectedApi.updateUserInfo("", "", userId)
                Observable.just(it)
            } else {
                Observable.just(it)
            }
        }
    }

    override fun bindOldAccount(
        targetId: Long,
        oAuthCode: String,
        userId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        // Uses the same success handling as bindNewAccount.
        return bindDeviceService.bindOldAccount(targetId, oAuthCode, userId).flatMap {
            if (it.result) {
                selectedApi.updateUserInfo("", "", userId)
                Observable.just(it)
            } else {
                Observable.just(it)
            }
        }
    }

    override fun bindStudent(targetId: Long, userId: Long): Observable<PB_Auth.HardwareScanToLoginResp> {
        // Uses the same success handling as bindNewAccount.
        return bindDeviceService.bindStudent(targetId, userId).flatMap {
            if (it.result) {
                selectedApi.updateUserInfo("", "", userId)
                Observable.just(it)
            } else {
                Observable.just(it)
            }
        }
    }

    override fun bindExistedStudent(targetId: Long, userId: Long):
            Observable<PB_Auth.HardwareScanToLoginResp> {
        // Uses the same success handling as bindNewAccount.
        return bindDeviceService.bindExistedStudent(targetId, userId).flatMap {
            if (it.result) {
                selectedApi.updateUserInfo("", "", userId)
                Observable.just(it)
            } else {
                Observable.just(it)
            }
        }
    }

    override fun bindStudentInfo(
        studentInfo: Model_User.UserInfo,
        deviceType: Int,
        replace: Boolean,
        userId: Long
    ): Observable<PB_Auth.HardwareScanToLoginResp> {
        // Uses the same success handling as bindNewAccount, with the replace argument passed
        // through unchanged.
        return bindDeviceService.bindStudentInfo(studentInfo, deviceType, replace, userId)
            .flatMap {
                if (it.result) {
                    selectedApi.updateUserInfo("", "", userId)
                    Observable.just(it)
                } else {
                    Observable.just(it)
                }
            }
    }

    override fun unbindDevice(
        device: Model_User.UserDevice,
        fg: Boolean
    ): Observable<PB_User.RemoveDeviceResp> {
        // Unlike the bind methods, a successful unbind reloads the relations and waits for them
        // before emitting the response. A failed reload is turned into an empty value.
        return bindDeviceService.unbindDevice(device, fg)
            .flatMap { resp ->
                if (resp.result) {
                    // Only when fg is true does the unbind suppress saveStudentList for an inbox
                    // refresh that lands before this reload clears the flag.
                    if (fg) {
                        skipNextRefresh = true
                    }
                    loadStudentManageInfo().onErrorReturn { StudentManageInfo() }.flatMap {
                        Observable.just(resp)
                    }
                } else {
                    Observable.just(resp)
                }
            }
    }

    override fun confirmQrLogin(
        token: String,
        csrfToken: String,
        action: String
    ): Observable<a_2> {
        // The reload runs only when resp.c is true; otherwise the response is passed through
        // unchanged.
        return bindDeviceService.confirmQrLogin(token, csrfToken, action)
            .flatMap { resp ->
                if (resp.c) {
                    loadStudentManageInfo().onErrorReturn { StudentManageInfo() }.flatMap {
                        Observable.just(resp)
                    }
                } else {
                    Observable.just(resp)
                }
            }
    }

    /**
     * Set by removeRelation and by a foreground unbind, and read only in the ON_INBOX branch. It
     * is cleared only when the latest response is applied, so a failed or superseded request
     * leaves it set.
     */
    private var skipNextRefresh = false

    /**
     * NORMAL and ON_INBOX results go to updateStudentList, and ON_LOGIN and ON_LOGOUT results go
     * to cacheStudentList. ON_INBOX also calls saveStudentList unless skipNextRefresh is set.
     */
    private enum class RefreshScene {
        NORMAL,
        ON_INBOX,
        ON_LOGIN,
        ON_LOGOUT,
    }
    /**
     * Serves as the id of the most recent relation request and only ever increases.
     */
    private var lastRefreshTime = 0L

    private fun refreshWithScene(refreshScene: RefreshScene = RefreshScene.NORMAL) {
        // Subscribes with empty handlers so that a failed refresh is dropped quietly instead of
        // reaching RxJava's global error handler; the failure is still logged by doOnError.
        loadStudentManageInfo(refreshScene).subscribe({}, {})
    }

    private fun loadStudentManageInfo(
        refreshScene: RefreshScene = RefreshScene.NORMAL,
    ): Observable<StudentManageInfo> {

        HLogger.tag("EHAccount").d("StudentAccountController.loadStudentManageInfoInner() refreshScene = [$refreshScene]")
        // Using maxOf keeps the ids strictly increasing even when two calls fall in the same
        // millisecond or the clock moves back. For example, with a last id of 1000 and a clock of
        // 1000, the new id is 1001.
        lastRefreshTime = maxOf(System.currentTimeMillis(), lastRefreshTime + 1)
        val currentRequestId = lastRefreshTime
        return remoteService.getRelations().ioMain()
            .doOnNext {
                HLogger.tag("EHAccount").d("StudentAccountController.loadStudentManageInfoInner() doOnNext refreshScene = [${refreshScene}]")
                // only the response of the most recent request is applied
                if (lastRefreshTime == currentRequestId) {
                    HLogger.tag("EHAccount").d("StudentAccountController.loadStudentManageInfoInner() receive latest refreshScene = [${refreshScene}]")
                    if (refreshScene == RefreshScene.ON_INBOX
                        && !skipNextRefresh) {
                        selectedApi.saveStudentList(it)
                    }
                    // The local service is updated before the selected store, because the store
                    // reads the student list built on this same service.
                    localService.setStudentManageInfo(it)
                    if (refreshScene == RefreshScene.ON_LOGIN || refreshScene == RefreshScene.ON_LOGOUT) {
                        selectedApi.cacheStudentList(it)
                    } else {
                        selectedApi.updateStudentList(it)
                    }
                    // Reached only for the latest request, so an inbox refresh that follows this
                    // one will once again call saveStudentList.
                    skipNextRefresh = false
                } else {
                    HLogger.tag("EHAccount").d("StudentAccountController.loadStudentManageInfoInner() abort not latest refreshScene = [${refreshScene}]")
                }
            }
            .doOnError {
                HLogger.tag("EHAccount").e(it, "failed to refresh student manage info")
            }
    }

    /**
     * Writes only to the local service, with no remote call; the lookups see the change because
     * they share this service.
     */
    override fun setStudentManageInfo(newInfo: StudentManageInfo) {
        localService.setStudentManageInfo(newInfo)
    }

    override fun getStudentManageInfo(): StudentManageInfo {
        return localService.getStudentManageInfo()
    }

    override fun observeStudentManageInfo(): Observable<StudentManageInfo> {
        return localService.observeStudentManageInfo()
    }

    /**
     * Calls the local service directly; unlike initialize(), it is not guarded and registers no
     * listeners.
     */
    override fun initCache() {
        localService.initCache()
    }

    /**
     * Returns the raw remote stream without applying it locally or checking the request id, unlike
     * loadStudentManageInfo.
     */
    override fun getRelations(): Observable<StudentManageInfo> {
        return remoteService.getRelations()
    }

    /**
     * Answered by the device-user lookup from the shared student list.
     */
    override fun hasRelatedUser(studentUserId: String): Boolean {
        return studentApi.hasRelatedUser(studentUserId)
    }
}
