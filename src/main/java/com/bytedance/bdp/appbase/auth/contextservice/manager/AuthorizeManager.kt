/*
 * Holds the per-app permission catalog and the entry points for checking, storing and requesting
 * permissions. Four mutable lists classify permissions as strict, independent, user-definable or
 * all, and each is handed to PermissionFlavorProvider at construction. A permission request is
 * validated, run through PermissionFilterChain, and only what the filter leaves unresolved goes to
 * InnerAppPermissionRequester. Grant state is read and written through getAuthStorage(), and
 * system prompts go to BdpPermissionService using the injected activity or, failing that, the
 * context's current activity. onDestroyed clears the lists, after which lookups by id or scope
 * find nothing.
 */
package com.bytedance.bdp.appbase.auth.contextservice.manager

import android.app.Activity
import com.bytedance.bdp.appbase.auth.contextservice.ILifecycle
import com.bytedance.bdp.appbase.auth.contextservice.InnerAppPermissionRequester
import com.bytedance.bdp.appbase.auth.contextservice.PermissionFlavorProvider
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.auth.filter.PermissionFilterChain
import com.bytedance.bdp.appbase.auth.storage.BdpAppAuthStorage
import com.bytedance.bdp.appbase.auth.storage.IAuthStorage
import com.bytedance.bdp.appbase.base.monitor.BdpAppMonitor
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.serviceapi.defaults.permission.BdpPermissionService
import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction
import com.tt.miniapphost.AppBrandLogger

open class AuthorizeManager(val context: BdpAppContext) : ILifecycle {

    /**
     * When non-null, this takes precedence over context.currentActivity, both for the activity
     * check in requestBdpAppPermission and for system permission prompts.
     */
    var mInjectActivity: Activity? = null
    private var mSavePermissionRetryTimes = 0

    protected var mStrictPermissionList = mutableListOf(
            BdpPermission.PHONE_NUMBER,
            BdpPermission.SUBSCRIBE_MESSAGE
    )

    protected var mUserDefinablePermissionList: MutableList<BdpPermission> = mutableListOf(
            BdpPermission.USER_INFO,
            BdpPermission.CAMERA,
            BdpPermission.ALBUM,
            BdpPermission.RECORD_AUDIO,
            BdpPermission.ADDRESS,
            BdpPermission.VIDEO_BACKGROUND_PLAY
    )

    protected var mIndependentPermissionList: MutableList<BdpPermission> = mutableListOf(
        BdpPermission.USER_INFO, BdpPermission.ADDRESS,
        BdpPermission.PHONE_NUMBER, BdpPermission.SUBSCRIBE_MESSAGE,
        BdpPermission.VIDEO_BACKGROUND_PLAY
    )

    /**
     * getPermissionById and getPermissionByScope search this catalog, so a permission absent from
     * it cannot be resolved, and isGranted(Int) reports false for it.
     */
    protected var mAllPermissionList: MutableList<BdpPermission> = mutableListOf(
            BdpPermission.USER_INFO,
            BdpPermission.RECORD_AUDIO,
            BdpPermission.CAMERA,
            BdpPermission.ALBUM,
            BdpPermission.ADDRESS,
            BdpPermission.PHONE_NUMBER,
            BdpPermission.SCREEN_RECORD,
            BdpPermission.SUBSCRIBE_MESSAGE,
            BdpPermission.VIDEO_BACKGROUND_PLAY
    )

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the four lists exist
     * here but mAuthorizeStorage and mAppPermissionRequester below are not yet set; this block
     * must not reach them, directly or through open methods.
     */
    init {
        PermissionFlavorProvider.initStrictPermissionList(mStrictPermissionList)
        PermissionFlavorProvider.initIndependentPermissionList(mIndependentPermissionList)
        PermissionFlavorProvider.initUserDefinablePermissionList(mUserDefinablePermissionList)
        PermissionFlavorProvider.initAllPermissionList(mAllPermissionList)
    }

    private val mAuthorizeStorage: IAuthStorage = BdpAppAuthStorage(context)

    private val mAppPermissionRequester = InnerAppPermissionRequester(context)

    private val mLock = Object()

    open fun requestBdpAppPermission(request: AppPermissionRequest, callback: AppAuthorizeCallback?) {
        // Uses the same lookup order as requestSystemPermission. With no activity at all, the
        // request reports to the monitor and ends at once with an internal error.
        if ((mInjectActivity ?: context.currentActivity) == null) {
            BdpAppMonitor.reportError(
                context.appInfo,"requestPermissions","Activity is null",
                StackUtil.getStackInfoFromThrowable(Throwable(),0,5)
            )
            callback?.onCompleted(ExtendDataFetchResult.createInternalError("Activity is null"))
            return
        }

        // An empty permission list is rejected before any filtering runs.
        if(request.needAuthPermissions.isEmpty()) {
            callback?.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthorizeError.EMPTY_AUTH_LIST))
            return
        }
        val filterResult: ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> =
            filterRequestPermission(request)

        // The filter result picks one of four outcomes. A user denial returns ERROR_USER_AUTH_DENY
        // with the results already decided, and a TYPE_MIXED, NOT_LOGIN or EMPTY_AUTH_LIST
        // business failure is passed back as that same failure. A success with nothing left to ask
        // returns OK, and everything else goes to the requester.
        if (filterResult.isAuthDenyError) {
            callback?.onCompleted(
                ExtendDataFetchResult.createSpecifyCommonError(
                    ResultType.ERROR_USER_AUTH_DENY,
                    AppPermissionResult(filterResult.data!!.authedResult)
                )
            )
        } else if (filterResult.isCustomerBizError) {
            when (filterResult.failType) {
                AuthorizeError.TYPE_MIXED ->
                    callback?.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthorizeError.TYPE_MIXED))
                AuthorizeError.NOT_LOGIN ->
                    callback?.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthorizeError.NOT_LOGIN))
                AuthorizeError.EMPTY_AUTH_LIST -> {
                    callback?.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthorizeError.EMPTY_AUTH_LIST))
                }
                else -> { }
            }
        } else if (filterResult.isSuccess
            && filterResult.data!!.needAuthAppPermissions.isEmpty()
            && filterResult.data!!.needAuthSystemPermissions.isEmpty()
        ) {
            callback?.onCompleted(
                ExtendDataFetchResult.createOK(
                    AppPermissionResult(filterResult.data!!.authedResult)
                )
            )
        } else {
            // The requester receives the filtered data, holding the app and system permissions
            // still pending, and the callback is passed on rather than called here.
            mAppPermissionRequester.requestAppPermissionInner(request, filterResult.data!!, callback)
        }

    }

    /**
     * Builds a fresh PermissionFilterChain for each request, so overriding this replaces the whole
     * filtering step.
     */
    open fun filterRequestPermission(request: AppPermissionRequest): ExtendDataFetchResult<PermissionFilterResult, AuthorizeError> {
        return PermissionFilterChain(context, request).startFilter()
    }

    open fun requestSystemPermission(
            permissionList: LinkedHashSet<String>,
            callback: PermissionRequestAction
    ) {
        var activity = mInjectActivity
        if (activity == null) {
            activity = context.currentActivity
        }
        // activity!! throws if neither an injected activity nor a current activity exists, so
        // callers need one available.
        BdpManager.getInst().getService(BdpPermissionService::class.java)
                .requestPermissions(activity!!, permissionList, callback)
    }

    open fun requestSystemPermission(
            permissionArray: Array<String>,
            callback: PermissionRequestAction
    ) {
        // Duplicates are dropped while first-seen order is kept; for example,
        // [android.permission.CAMERA, android.permission.RECORD_AUDIO, android.permission.CAMERA]
        // becomes {CAMERA, RECORD_AUDIO} in that order.
        val permissionList = permissionArray.toList()
        requestSystemPermission(LinkedHashSet(permissionList), callback)
    }

    open fun isGranted(bdpPermission: BdpPermission): Boolean {
        return isGranted(bdpPermission, false)
    }

    open fun isGranted(bdpPermission: BdpPermission, defaultValue: Boolean): Boolean {
        // A permission never asked about before that isAuthImmunity accepts is stored as granted
        // and reported true without reading storage. Because isAuthImmunity returns false in this
        // class, this path runs only when that method is overridden. Otherwise storage decides,
        // and defaultValue is passed through to it.
        if (!hasRequestedBefore(bdpPermission) && isAuthImmunity(bdpPermission)) {
            setGranted(bdpPermission, true)
            return true
        }
        return getAuthStorage().isGranted(bdpPermission, defaultValue)
    }

    open fun isGranted(permissionId: Int): Boolean {
        // Unknown ids give false, and after onDestroyed has cleared the lists every id is unknown.
        getPermissionById(permissionId)?.apply {
            return isGranted(this)
        }
        return false
    }

    open fun hasRequestedBefore(bdpPermission: BdpPermission): Boolean {
        return getAuthStorage().isAuthorizedBefore(bdpPermission)
    }

    open fun hasRequestedBefore(bdpPermissionId: Int): Boolean {
        getPermissionById(bdpPermissionId)?.apply {
            return getAuthStorage().isAuthorizedBefore(this)
        }
        return false
    }

    /**
     * The check uses identity (===), so only the SUBSCRIBE_MESSAGE instance itself is skipped.
     * Nothing is written for it, so a later isGranted read depends on whatever storage already
     * holds.
     */
    open fun setGranted(bdpPermission: BdpPermission, granted: Boolean) {
        //SUBSCRIBE_MESSAGE不需要存储
        if(bdpPermission === BdpPermission.SUBSCRIBE_MESSAGE){
            return
        }
        getAuthStorage().setGranted(bdpPermission, granted)
    }

    open fun setGranted(permissionId: Int, granted: Boolean) {
        getPermissionById(permissionId)?.let { setGranted(it,granted) }
    }

    open fun getPermissionById(permissionId: Int): BdpPermission? {
        // Linear scan in which the first permission with a matching id wins, and null is returned
        // if none matches.
        for (permission: BdpPermission in getAllPermissionList()) {
            if (permission.permissionId == permissionId) {
                return permission
            }
        }
        return null
    }

    open fun getPermissionByScope(scope: String): BdpPermission? {
        for (permission: BdpPermission in getAllPermissionList()) {
            // Compares each scope with equals, and the first match in catalog order is returned.
            if (permission.permissionScope.equals(scope)) {
                return permission
            }
        }
        return null
    }

    open fun isStrictPermission(permission: BdpPermission): Boolean {
        return getStrictPermissionList().contains(permission)
    }

    open fun getStrictPermissionList(): List<BdpPermission> {
        return mStrictPermissionList
    }

    open fun isIndependentPermission(permission: BdpPermission): Boolean {
        return getIndependentPermissionList().contains(permission)
    }

    open fun getIndependentPermissionList(): List<BdpPermission> {
        return mIndependentPermissionList
    }

    fun getUserDefinablePermissionList(): List<BdpPermission> {
        return mUserDefinablePermissionList
    }

    open fun getAllPermissionList(): List<BdpPermission> {
        return mAllPermissionList
    }

    open fun getAuthStorage(): IAuthStorage {
        return mAuthorizeStorage
    }

    /**
     * Empties the same list objects PermissionFlavorProvider received at construction, then tears
     * down the requester. An Exception is logged instead of escaping teardown.
     */
    override fun onDestroyed() {
        try {
            mStrictPermissionList.clear()
            mUserDefinablePermissionList.clear()
            mIndependentPermissionList.clear()
            mAllPermissionList.clear()
            mAppPermissionRequester.onDestroyed()
        }catch (e: Exception){
            AppBrandLogger.e("AuthorizeManager",e)
        }
    }

    open fun getInjectActivity(): Activity? {
        return mInjectActivity
    }

    open fun removeInjectActivity(activity: Activity?) {
        // Clears only when the given activity equals the injected one, so tearing down some other
        // activity leaves a newer injection in place.
        if (mInjectActivity == activity) {
            mInjectActivity = null
        }
    }

    open fun isAuthImmunity(bdpPermission: BdpPermission): Boolean {
        return false
    }

    open fun isMultipleAuthEnable(): Boolean {
        return false
    }

    open fun onAuthResult(request: AppPermissionRequest, result: AppPermissionResult) {

    }

    @Deprecated("不用再想服务端同步授权状态，服务端已经去掉该接口，UC中可以直接删掉")
    open fun syncAuthorizeToServer(permissionId: Int, isGranted: Boolean) {

    }

    companion object {

    }
}
