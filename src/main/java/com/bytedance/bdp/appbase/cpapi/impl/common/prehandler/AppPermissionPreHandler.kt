/*
 * Runs before an async API call and requests the app permissions and system permissions that the
 * API's permission info declares, releasing the call only when all are granted. preHandleApi
 * returns ASYNC_HANDLE and hands the work to a worker thread. requestPermissionInner first
 * requests app permissions through AppPermissionSerialRequester, then asks for the union of the
 * granted permissions' system permissions and the API's own. On full success the listener calls
 * apiPreHandleSuccess; on a denial the handler gets the matching deny callback instead. Events are
 * reported only for entries whose auth result is a first authorization.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.prehandler

import com.bytedance.bdp.appbase.auth.contextservice.AppPermissionSerialRequester
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.auth.util.SystemPermissionHelper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiPreHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * 申请依赖的app授权、依赖系统权限申请
 */
class AppPermissionPreHandler(apiRuntime: IApiRuntime, nextApiPreHandler: AbsApiPreHandler?): AbsApiPreHandler(apiRuntime, nextApiPreHandler) {
    val TAG = "AppPermissionPreHandler"

    override fun preHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult? {
        //如果是依赖app授权、依赖系统权限申请
        if (apiHandler !is AbsAsyncApiHandler) {
            // Only async handlers are checked here; a sync handler passes through with null.
            return null
        }
        val permissionInfo = apiHandler.apiInfoEntity.permissionInfo
        // Either list being set, even as an empty array, diverts the call: the chain stops here
        // with ASYNC_HANDLE, and the handler is resumed or denied later through its callbacks.
        if (permissionInfo.dependAppPermissions != null
            || permissionInfo.dependSystemPermissions != null) {
            requestPermission(apiInvokeInfo, apiHandler, permissionInfo.dependAppPermissions, permissionInfo.dependSystemPermissions)
            return ApiInvokeResult.ASYNC_HANDLE
        }
        return null
    }

    private fun requestPermission(apiInvokeInfo: ApiInvokeInfo, asyncApiHandler: AbsAsyncApiHandler, dependAppPermissions: IntArray?, dependSystemPermissions: Array<out String>?) {
        // Requests run on a worker thread, and the only outcome passed back through the listener
        // is success, because denials go straight to the handler.
        BdpThreadUtil.runOnWorkThread {
            requestPermissionInner(asyncApiHandler, dependAppPermissions, dependSystemPermissions, object : PermissionRequestListener {
                override fun onGranted() {
                    asyncApiHandler.apiPreHandleSuccess()
                }
            })
        }
    }

    /**
     * Callers learn the outcome only through permissionRequestListener.onGranted or through one of
     * asyncApiHandler's deny or internal-error callbacks.
     */
    fun requestPermissionInner(asyncApiHandler: AbsAsyncApiHandler, dependAppPermissions: IntArray?, dependSystemPermissions: Array<out String>?, permissionRequestListener: PermissionRequestListener) {
        val authService = context.getService(AuthorizationService::class.java)
        val authorizeManager = authService.authorizeManager
        val authorizeEventManager = authService.authorizeEventManager
        // With no app permissions the serial requester is skipped. Only system permissions are
        // asked for, and with neither list set the listener fires at once.
        if (dependAppPermissions == null) {
            if (dependSystemPermissions != null) {
                SystemPermissionHelper.requestSystemPermissionByContext(context, LinkedHashSet(listOf(*dependSystemPermissions)), {
                    // 如果设置依赖系统权限，且允许系统权限
                    permissionRequestListener.onGranted()
                },
                {
                    // 如果设置依赖系统权限，且拒绝系统权限
                    asyncApiHandler.callbackSystemAuthDeny()
                })
            } else {
                // 如果未设置依赖系统权限
                permissionRequestListener.onGranted()
            }
            return
        }
        // IDs that getPermissionById does not resolve are dropped silently, so the list can be
        // shorter than the array, or empty.
        val dependPermissionList = ArrayList<BdpPermission>().apply {
            dependAppPermissions.forEach {
                authorizeManager.getPermissionById(it)?.also { permission ->
                    add(permission)
                }
            }
        }

        // Auto system auth is off; system permissions are instead collected in onGranted and asked
        // for in one request there.
        val extra = AppPermissionRequest.RequestExtra.Builder().setApiName(asyncApiHandler.apiName)
            .setAutoSystemAuth(false)
            .build()
        AppPermissionSerialRequester(
            context,
            AppPermissionRequest(
                dependPermissionList,
                extra
            )
        ).request(object : AppPermissionSerialRequester.SerialAuthCallback(){

            override fun onFail(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                asyncApiHandler.callbackAuthDeny()
                // Only entries marked as a first authorization are reported; repeat results are
                // skipped by return@forEach.
                result.data?.authResult?.forEach { entity ->
                    if (!entity.appAuthResult.isFirstAuth) {
                        return@forEach
                    }
                    // 事件上报
                    authorizeEventManager.reportAppPermissionAuthDeny(entity.permission.permissionId)
                }
            }

            override fun onGranted(result: AppPermissionResult) {
                // A LinkedHashSet merges duplicates and keeps order: if two granted permissions
                // both need system permission A and the API adds A and B, the set is [A, B].
                val allSystemPermissions = LinkedHashSet<String>()
                result.authResult.forEach {
                    it.permission.systemPermissions?.also { systemPermission ->
                        allSystemPermissions.addAll(systemPermission)
                    }
                }

                dependSystemPermissions?.also {
                    allSystemPermissions.addAll(it)
                }
                // 无需申请系统权限，返回
                if (allSystemPermissions.isEmpty()) {
                    // There is nothing to ask the system for, so success is signalled at once and
                    // the first-time grants are reported.
                    permissionRequestListener.onGranted()
                    result.authResult.forEach { entity ->
                        if (!entity.appAuthResult.isFirstAuth) {
                            return@forEach
                        }
                        // 事件上报
                        authorizeEventManager.reportAppPermissionSuccess(entity.permission.permissionId)
                    }
                    return
                }
                SystemPermissionHelper.requestSystemPermissionByContext(context, allSystemPermissions, {
                    permissionRequestListener.onGranted()
                    result.authResult.forEach { entity ->
                        if (!entity.appAuthResult.isFirstAuth) {
                            return@forEach
                        }
                        // 事件上报
                        authorizeEventManager.reportAppPermissionSuccess(entity.permission.permissionId)
                    }
                }, {
                    // The app grants stand but a system permission was refused, so first-time
                    // entries are reported as system denials, not app denials.
                    asyncApiHandler.callbackSystemAuthDeny()
                    result.authResult.forEach { entity ->
                        if (!entity.appAuthResult.isFirstAuth) {
                            return@forEach
                        }
                        // 事件上报
                        authorizeEventManager.reportAppPermissionSystemAuthDeny(entity.permission.permissionId)
                    }
                })

            }

            override fun onDenied(result: AppPermissionResult) {
                val authInfo = result.authResult
                if (authInfo.isNotEmpty()) {
                    // Only the last entry decides the callback: an app grant with a system refusal
                    // gives callbackSystemAuthDeny, and anything else gives callbackAuthDeny.
                    val last = authInfo[authInfo.size - 1]
                    if (last.appAuthResult.isGranted && !last.isGranted()) {
                        // 表明app权限通过、系统权限拒绝
                        asyncApiHandler.callbackSystemAuthDeny()
                    } else {
                        asyncApiHandler.callbackAuthDeny()
                    }
                } else {
                    // An empty result list leaves no entry to judge, so the handler gets an
                    // internal error.
                    BdpLogger.logOrThrow(TAG, "authorize result is null")
                    asyncApiHandler.callbackInternalError("authorize result is null")
                }
                authInfo.forEach { entity ->
                    if (!entity.appAuthResult.isFirstAuth) {
                        return@forEach
                    }
                    // 事件上报：app权限通过但系统权限拒绝时上报系统权限拒绝，否则上报app权限拒绝
                    if (entity.appAuthResult.isGranted && !entity.isGranted()) {
                        authorizeEventManager.reportAppPermissionSystemAuthDeny(entity.permission.permissionId)
                    } else {
                        authorizeEventManager.reportAppPermissionAuthDeny(entity.permission.permissionId)
                    }
                }
            }
        })
    }

    /**
     * Success-only hook that requestPermission uses to resume the handler; failures never go
     * through it.
     */
    interface PermissionRequestListener {
        fun onGranted()
    }
}
