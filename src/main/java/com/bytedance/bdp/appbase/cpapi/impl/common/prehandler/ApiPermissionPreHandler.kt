/*
 * Acts as a pre-handler in the API chain that refuses a call when the permission service lists the
 * API as blocked, or when the API is marked whitelist-only and the app lacks that whitelist
 * permission. An async handler gets the denial through its callback, and the chain gets
 * ASYNC_HANDLE. A sync handler gets a finished result that carries the denial. Returning null lets
 * the call go on to the next step.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.prehandler

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiPreHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService

/**
 * 拦截在黑名单中或缺少白名单权限的接口
 */
class ApiPermissionPreHandler(apiRuntime: IApiRuntime, nextApiPreHandler: AbsApiPreHandler?): AbsApiPreHandler(apiRuntime, nextApiPreHandler) {
    val TAG = "ApiPermissionPreHandler"

    /**
     * Resolved from the context on first use, so the service is looked up only when a call first
     * reaches this pre-handler.
     */
    private val mPermissionService: PermissionService by lazy {
        BdpLogger.d(TAG, "init mPermissionService")
        context.getService(PermissionService::class.java)
    }

    override fun preHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult? {
        val apiInfoEntity = apiHandler.apiInfoEntity
        if (mPermissionService.isApiInBlockList(apiInfoEntity.api)) {
            // api如果在黑名单中，直接 callbackPlatformAuthDeny
            return if(apiHandler is AbsAsyncApiHandler) {
                apiHandler.callbackPlatformAuthDeny()
                ApiInvokeResult.ASYNC_HANDLE
            } else ApiInvokeResult(true, apiHandler.buildPlatformAuthDeny())
        }
        // The whitelist check applies only to APIs flagged isWhitelistApi; for other APIs the
        // service is never asked.
        if (apiInfoEntity.permissionInfo.isWhitelistApi && !mPermissionService.hasWhiteListApiPermission(apiInfoEntity.api)) {
            // 未在白名单中，返回无权限
            return if(apiHandler is AbsAsyncApiHandler){
                apiHandler.callbackPlatformAuthDeny()
                ApiInvokeResult.ASYNC_HANDLE
            } else ApiInvokeResult(true, apiHandler.buildPlatformAuthDeny())
        }
        return null
    }

}
