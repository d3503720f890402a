package com.bytedance.bdp.appbase.auth.contextservice

import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult

/**
 * Asks the request's app permissions one after another, each through the authorize manager (so
 * each gets its own dialog), and stops at the first one refused.
 */
class AppPermissionSerialRequester(
    private val appContext: BdpAppContext,
    private val request: AppPermissionRequest
) {
    private val mResults = ArrayList<AppPermissionResult.ResultEntity>()

    fun request(callback: SerialAuthCallback) {
        requestNext(0, callback)
    }

    private fun requestNext(index: Int, callback: SerialAuthCallback) {
        val permissions = request.needAuthPermissions
        if (index >= permissions.size) {
            callback.onGranted(AppPermissionResult(mResults))
            return
        }
        val single = AppPermissionRequest(listOf(permissions[index]), request.extra)
        appContext.getService(AuthorizationService::class.java).authorizeManager
            .requestBdpAppPermission(single, object : AppAuthorizeCallback() {
                override fun onCompleted(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    val data = result.data
                    if (data == null || !(result.isSuccess || result.isAuthDenyError)) {
                        callback.onFail(result)
                        return
                    }
                    mResults.addAll(data.authResult)
                    if (result.isAuthDenyError || data.authResult.any { !it.isGranted() }) {
                        callback.onDenied(AppPermissionResult(mResults, data.extraData))
                        return
                    }
                    requestNext(index + 1, callback)
                }
            })
    }

    abstract class SerialAuthCallback {
        /** The request could not be asked (no activity, mixed types, not logged in, ...). */
        abstract fun onFail(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>)

        /** Every permission was granted, app and system. */
        abstract fun onGranted(result: AppPermissionResult)

        /** A permission was refused; its entry is the last of the result. */
        abstract fun onDenied(result: AppPermissionResult)
    }
}
