package com.bytedance.bdp.appbase.auth.contextservice.callback

import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

/**
 * The outcome of a permission request. Callers take it whole (onCompleted) or as its three cases:
 * every permission granted, one denied, or the request failed.
 */
abstract class AppAuthorizeCallback {
    open fun onCompleted(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
        val data = result.data
        when {
            !result.isSuccess || data == null -> onFail(result)
            data.authResult.all { it.isGranted() } -> onGranted(data)
            else -> onDenied(data)
        }
    }

    protected open fun onGranted(result: AppPermissionResult) {}

    protected open fun onDenied(result: AppPermissionResult) {}

    protected open fun onFail(errorResult: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {}
}
