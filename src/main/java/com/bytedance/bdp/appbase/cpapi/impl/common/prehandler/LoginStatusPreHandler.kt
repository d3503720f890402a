/*
 * Stops listed API calls early when the login they depend on is missing. There are two fixed name
 * lists: one is checked against the host app's user login flag, the other against the sandbox
 * app's platform session. On failure, an async handler is sent an error callback and the call is
 * marked ASYNC_HANDLE, while any other handler gets a result built by CallbackDataHelper.
 * Returning null means this pre-handler lets the call continue.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.prehandler

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiPreHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService

class LoginStatusPreHandler(apiRuntime: IApiRuntime, nextApiPreHandler: AbsApiPreHandler?) : AbsApiPreHandler(apiRuntime, nextApiPreHandler) {
    val TAG = "LoginStatusPreHandler"
    /**
     * APIs that need the host app user to be logged in; matched by exact API name.
     */
    private val mDependentOnHostLoginApis = listOf("getUserInfo", "getFavoritesList", "addToFavorites")
    /**
     * APIs that need a platform session; no name appears in both lists, so at most one check
     * applies per call.
     */
    private val mDependentOnPlatformLoginApis = listOf("getCloudStorageByRelation", "getUserCloudStorage", "removeUserCloudStorage", "setUserCloudStorage")
    /**
     * Both services are looked up lazily from the context, so only calls to listed APIs trigger a
     * lookup.
     */
    private val mHostInfoService by lazy {
        context.getService((HostInfoService::class.java))
    }
    private val mSandboxAppService by lazy {
        context.getService((SandboxAppService::class.java))
    }

    override fun preHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult? {
        if (mDependentOnHostLoginApis.contains(apiInvokeInfo.getApiName())) {
            if (!mHostInfoService.getHostAppUserInfo().isLogin) {
                // Async handlers deliver the error through their own callback, and ASYNC_HANDLE
                // tells the caller no synchronous result follows.
                if (apiHandler is AbsAsyncApiHandler) {
                    apiHandler.callbackHostNotLoginError()
                    return ApiInvokeResult.ASYNC_HANDLE
                } else {
                    return ApiInvokeResult(true, CallbackDataHelper.buildHostNotLogin(apiInvokeInfo.apiName))
                }
            }
        }
        if (mDependentOnPlatformLoginApis.contains(apiInvokeInfo.apiName)) {
            // A null session and an empty string are both treated as not logged in.
            if(mSandboxAppService.getPlatformSession().isNullOrEmpty()) {
                if (apiHandler is AbsAsyncApiHandler) {
                    apiHandler.callbackPlatformNotLoginError()
                    return ApiInvokeResult.ASYNC_HANDLE
                } else {
                    return ApiInvokeResult(true, CallbackDataHelper.buildPlatformNotLogin(apiInvokeInfo.apiName))
                }
            }
        }
        // Also reached for any API name in neither list, with no service queried.
        return null
    }
}
