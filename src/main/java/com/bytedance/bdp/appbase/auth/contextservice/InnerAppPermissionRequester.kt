/*
 * Drives an app-level permission request from a filtered permission set to one completion result
 * for every waiting caller. Requests that need only system permissions go straight to
 * InnerSystemPermissionRequest. Requests that need app permissions are grouped by a dialog key in
 * mPendingCallbacks, so concurrent callers asking for the same permission set share one dialog.
 * The first caller for a key builds the view properties, picks an activity and shows the dialog on
 * the UI thread. The dialog listener maps answers back through mPermissionKeyHolder and may run a
 * system request, then traverseCallback stores the results and notifies and removes every waiting
 * callback.
 */
package com.bytedance.bdp.appbase.auth.contextservice

import android.os.SystemClock
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.contextservice.entity.PermissionFilterResult
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeManager
import com.bytedance.bdp.appbase.auth.contextservice.manager.AuthorizeUIManager
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.context.service.operate.sync.ResultType
import java.util.concurrent.ConcurrentHashMap

/**
 * 内部权限请求器，主要处理整体复杂逻辑
 */
internal class InnerAppPermissionRequester(val appContext: BdpAppContext) : ILifecycle {
    /**
     * Resolved from the AuthorizationService of appContext on first access; SYNCHRONIZED, so
     * concurrent first calls share one instance.
     */
    private val mAuthUIManager: AuthorizeUIManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        appContext.getService(AuthorizationService::class.java).authorizeUIManager
    }
    /**
     * Resolved lazily on first access, the same way as mAuthUIManager.
     */
    private val mAuthManager: AuthorizeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        appContext.getService(AuthorizationService::class.java).authorizeManager
    }

    companion object {
        /**
         * Key prefix for every dialog covering more than one permission; the covered permission
         * ids are appended, so only requests for the same permissions join each other.
         */
        private const val MUTLIPLE_IDENTIFY = "permission_multiAuth"
    }

    /**
     * 相同dialog 等待对象
     *
     */
    private val mPendingCallbacks = ConcurrentHashMap<String, MutableList<AppAuthorizeCallback?>>()

    /**
     * 当前待授权权限 通过permission key获取
     */
    private val mPermissionKeyHolder = ConcurrentHashMap<String, BdpPermission>()

    /**
     * A caller that joins an existing dialog key returns early. It later receives the result built
     * from the first caller's appPermissionRequest and filterResult, so only its callback is used.
     */
    internal fun requestAppPermissionInner(
            appPermissionRequest: AppPermissionRequest,
            filterResult: PermissionFilterResult,
            callback: AppAuthorizeCallback?
    ) {
        // Nothing is left to ask, so the caller completes at once with the entries already
        // authorized. Per getAuthResult, an empty or all-denied list completes with
        // ERROR_USER_AUTH_DENY.
        if (filterResult.needAuthAppPermissions.isEmpty() && filterResult.needAuthSystemPermissions.isEmpty()) {
            callback?.onCompleted(getAuthResult(filterResult.authedResult, null))
            return
        }
        // This is the same list object as filterResult.authedResult, so every later add or addAll
        // grows the filter's list in place.
        val finalAuthResult = filterResult.authedResult
        if (filterResult.needAuthAppPermissions.isEmpty()) {
            // In the system-only case there is no dialog and no grouping, so each caller runs its
            // own system request.
            InnerSystemPermissionRequest(appContext, filterResult.needAuthSystemPermissions).request(object : InnerSystemPermissionRequest.SystemAuthCallback {
                override fun onResult(resultList: List<AppPermissionResult.ResultEntity>) {
                    finalAuthResult.addAll(resultList)
                    callback?.onCompleted(getAuthResult(finalAuthResult, null))
                }
            })
            return
        }

        val needAuthAppPermissions = filterResult.needAuthAppPermissions
        val dialogIdentify = getDialogIdentify(needAuthAppPermissions)
        var isNewDialog = false
        // compute is atomic per key, so exactly one caller finds no list and becomes the dialog
        // owner; the others append their callback and stop. The list is locked because it is
        // iterated under the same lock when callbacks are notified.
        mPendingCallbacks.compute(dialogIdentify) { _, callbacks ->
            if (callbacks != null) {
                synchronized(callbacks) {
                    callbacks.add(callback)
                }
                callbacks
            } else {
                isNewDialog = true
                mutableListOf<AppAuthorizeCallback?>(callback)
            }
        }
        if (!isNewDialog) {
            return
        }
        // Each permission gets its own key that the dialog reports back; the holder maps that key
        // to the BdpPermission for the listener.
        val permissionKeyList: MutableList<String> = ArrayList()
        needAuthAppPermissions.forEach {
            val permissionKey = generatePermissionKey(it)
            permissionKeyList.add(permissionKey)
            mPermissionKeyHolder[permissionKey] = it
        }
        val viewProperty = mAuthUIManager.createAuthViewProperty(needAuthAppPermissions, permissionKeyList, appPermissionRequest.extra?.extraData)
        if (viewProperty == null) {
            // Every caller waiting on this dialog key is failed here; no dialog is shown.
            mPendingCallbacks.remove(dialogIdentify)?.let {
                synchronized(it) {
                    it.forEach { pendingCallback ->
                        pendingCallback?.onCompleted(ExtendDataFetchResult.createCustomizeFail(AuthorizeError.EMPTY_AUTH_LIST))
                    }
                }
            }
            return
        }
        val activityAuthList = appContext.getService(AuthorizationService::class.java).authorizeManager.getInjectActivity()
        // An injected activity takes precedence over the context's current activity.
        val activity = activityAuthList
            ?: appContext.currentActivity
        if (activity == null) {
            // No activity to show the dialog on, so every caller waiting on this key is failed.
            mPendingCallbacks.remove(dialogIdentify)?.let {
                synchronized(it) {
                    it.forEach { pendingCallback ->
                        pendingCallback?.onCompleted(ExtendDataFetchResult.createSpecifyCommonError(ResultType.ERROR_APP_BACKGROUND))
                    }
                }
            }
            return
        }

        // The dialog is shown on the UI thread. Its answers arrive later through the listener,
        // usually after this method has returned.
        BdpThreadUtil.runOnUIThread {
            //否则 触发授权
            mAuthUIManager.showAuthDialog(
                activity, viewProperty, object : AppAuthResultListener {
                    override fun onGranted(resultList: List<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
                        val systemNeedRequest: MutableList<BdpPermission> = ArrayList()
                        resultList.forEach { entity ->
                            val judgePermission = mPermissionKeyHolder.remove(entity.permissionKey)
                            // Keys missing from the holder are skipped, because they were already
                            // consumed or cleared by onDestroyed. Each key therefore contributes
                            // at most one entry.
                            if (judgePermission != null) {
                                // The second AppAuthResult flag is the negation of this value, so
                                // it is true when the permission had not been requested before.
                                var hasAlreadyRequest = mAuthManager.hasRequestedBefore(judgePermission)
                                if (entity.isGranted) {
                                    val systemNeedRequests = judgePermission.systemPermissions
                                    // A granted app permission that declares system permissions is
                                    // not recorded here. Its entry comes from the system request
                                    // below.
                                    val realNeedRequest = systemNeedRequests != null && systemNeedRequests.isNotEmpty()
                                    if (realNeedRequest) { //存在需要申请的 先放入
                                        systemNeedRequest.add(judgePermission)
                                    } else {
                                        finalAuthResult.add(
                                            AppPermissionResult.ResultEntity(
                                                judgePermission, AppPermissionResult.AppAuthResult(
                                                    true, !hasAlreadyRequest
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    finalAuthResult.add(
                                        AppPermissionResult.ResultEntity(
                                            judgePermission, AppPermissionResult.AppAuthResult(
                                                false, !hasAlreadyRequest
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        //待申请system
                        if (filterResult.needAuthSystemPermissions.isNotEmpty()) {
                            // The filter's system-only permissions are merged in, so one system
                            // request covers both groups.
                            systemNeedRequest.addAll(filterResult.needAuthSystemPermissions)
                        }
                        //final扩展信息需要下传
                        if (systemNeedRequest.isEmpty()) {
                            // With no system step, results are delivered at once along with the
                            // dialog's extraData.
                            traverseCallback(dialogIdentify, finalAuthResult, extraData, appPermissionRequest)
                            return
                        }
                        //在system授权后
                        InnerSystemPermissionRequest(appContext, systemNeedRequest).request(object : InnerSystemPermissionRequest.SystemAuthCallback {
                            override fun onResult(resultList: List<AppPermissionResult.ResultEntity>) {
                                finalAuthResult.addAll(resultList)
                                traverseCallback(dialogIdentify, finalAuthResult, extraData, appPermissionRequest)
                            }
                        })
                    }

                    // Every permission found in the holder is recorded as denied, whatever the
                    // entity fields say.
                    override fun onDenied(resultList: List<AppAuthResultListener.PermissionEntity>, extraData: SandboxJsonObject?) {
                        //如果全部拒绝
                        resultList.forEach { permissionEntity ->
                            mPermissionKeyHolder.remove(permissionEntity.permissionKey)?.let {
                                var hasAlreadyRequest = mAuthManager.hasRequestedBefore(it)
                                finalAuthResult.add(
                                    AppPermissionResult.ResultEntity(
                                        it, AppPermissionResult.AppAuthResult(false, !hasAlreadyRequest)
                                    )
                                )
                            }
                        }
                        traverseCallback(dialogIdentify, finalAuthResult, extraData, appPermissionRequest)
                    }
                }
            )
        }
    }

    /**
     * Returns success if at least one entry is granted, otherwise ERROR_USER_AUTH_DENY carrying
     * the same list. For example, granted A with denied B gives OK, while denied A alone gives the
     * deny error.
     */
    private fun getAuthResult(
            authResultList: List<AppPermissionResult.ResultEntity>,
            extraData: SandboxJsonObject?
    ): ExtendDataFetchResult<AppPermissionResult, AuthorizeError> {
        return if (authResultList.any { it.isGranted() }) {
            ExtendDataFetchResult.createOK(AppPermissionResult(authResultList, extraData))
        } else {
            ExtendDataFetchResult.createSpecifyCommonError(
                ResultType.ERROR_USER_AUTH_DENY, AppPermissionResult(authResultList, extraData)
            )
        }
    }

    private fun traverseCallback(
        dialogId: String,
        finalAuthResult: List<AppPermissionResult.ResultEntity>,
        extraData: SandboxJsonObject?,
        appPermissionRequest: AppPermissionRequest
    ) {
        // The local grant state is written for each entry before any waiting callback is notified.
        finalAuthResult.forEach { resultEntity ->
            //设置本地授权结果
            mAuthManager.setGranted(resultEntity.permission, resultEntity.appAuthResult.isGranted)
        }
        val authResult = getAuthResult(finalAuthResult, extraData)
        // Removing the key ends the grouping window, so a request arriving afterwards opens a new
        // dialog. Every waiting callback receives the same result object.
        mPendingCallbacks.remove(dialogId)?.let {
            synchronized(it) {
                it.forEach { pendingCallback ->
                    pendingCallback?.onCompleted(authResult)
                }
            }
        }
        // The manager is told of the outcome only after all waiting callbacks have run.
        mAuthManager.onAuthResult(appPermissionRequest, authResult.data!!)
    }

    /**
     * 生成独立key
     */
    private fun generatePermissionKey(bdpPermission: BdpPermission):String {
        // For example, id 3 at elapsedRealtime 1200 gives "permission_key_3-1200".
        return "permission_key_${bdpPermission.permissionId}-${SystemClock.elapsedRealtime()}"
    }

    private fun getDialogIdentify(permissionList: List<BdpPermission>): String {
        // Two or more permissions map to the shared prefix plus their sorted ids; one permission
        // with id 7 gives "permission_7". Callers reach this only with a non-empty list.
        return if (permissionList.size > 1) { "${MUTLIPLE_IDENTIFY}_${permissionList.map { it.permissionId.toString() }.sorted().joinToString("_")}" } else { "permission_${permissionList[0].permissionId}" }
    }

    /**
     * Pending callbacks are dropped without being invoked. Dialog answers that arrive afterwards
     * find no keys in the holder and add no entries.
     */
    override fun onDestroyed() {
        mPendingCallbacks.clear()
        mPermissionKeyHolder.clear()
    }
}
