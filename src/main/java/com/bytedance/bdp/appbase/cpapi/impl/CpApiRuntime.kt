/*
 * Routes each API call to a handler. handleApiInvoke takes the handler from the first registered
 * AppBaseCpApiModule that supplies one, runs the pre-handler chain in mApiPreHandler, and calls
 * the handler only when no pre-handler returned a result. Failed sync or async callbacks are
 * logged and reported through CpApiMonitorHelper, and any Throwable becomes a handled result.
 * setCustomizeApiPreHandler puts caller-supplied pre-handlers ahead of the internal chain for
 * later calls.
 */
package com.bytedance.bdp.appbase.cpapi.impl

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiPreHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.cpapi.impl.common.helper.CpApiMonitorHelper
import com.bytedance.bdp.appbase.cpapi.impl.common.prehandler.ApiPermissionPreHandler
import com.bytedance.bdp.appbase.cpapi.impl.common.prehandler.AppPermissionPreHandler
import com.bytedance.bdp.appbase.cpapi.impl.common.prehandler.ForeBackgroundPreHandler
import com.bytedance.bdp.appbase.cpapi.impl.common.prehandler.LoginStatusPreHandler

class CpApiRuntime(val context: BdpAppContext) : IApiRuntime {
    val TAG = "CpApiRuntime"
    /**
     * Built by nesting the ApiPermission, ForeBackground, LoginStatus and AppPermission
     * pre-handlers in that order, each given this runtime; the innermost gets null as its second
     * argument.
     */
    private val mInternalApiPreHandler: AbsApiPreHandler = ApiPermissionPreHandler(
        this,
        ForeBackgroundPreHandler(
            this,
            LoginStatusPreHandler(
                this,
                AppPermissionPreHandler(
                    this, null
                )
            )
        )
    )
    /**
     * Head of the chain that every invocation runs; it starts as the internal chain and is
     * replaced only by setCustomizeApiPreHandler.
     */
    private var mApiPreHandler: AbsApiPreHandler = mInternalApiPreHandler

    override val isDestroyed: Boolean
        get() = false

    override val appContext: BdpAppContext
        get() = context

    override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        var apiHandler: AbsApiHandler? = null
        // The first AppBaseCpApiModule whose fetcher returns a non-null handler wins; other module
        // types are skipped and later modules are never asked.
        for (appBaseModule in context.getRegisteredAppBaseModules()) {
            if (appBaseModule !is AppBaseCpApiModule) {
                continue
            }
            apiHandler = appBaseModule.apiHandlerFetcher.fetchApiHandler(this, apiInvokeInfo)
            if (apiHandler != null) {
                break
            }
        }

        if (apiHandler == null) {
            return ApiInvokeResult.NOT_HANDLE
        }

        // Only handlers not marked syncCall get this listener, which logs every async callback and
        // reports the ones that fail.
        if (!apiHandler.apiInfoEntity.syncCall) {
            apiInvokeInfo.setAsyncApiCallbackListener(object : ApiInvokeInfo.AsyncApiCallbackListener {
                override fun onAsyncApiCallback(apiCallbackData: ApiCallbackData) {
                    BdpLogger.d(TAG, "api async callback apiName:", apiInvokeInfo.apiName, "data:", apiCallbackData)
                    if (apiCallbackData.isFail) {
                        CpApiMonitorHelper.monitorInvokeApiFailed(context, apiInvokeInfo.apiName, apiCallbackData.toString())
                    }
                }
            })
        }

        return try {
            val apiInvokeResult = handleApiInvoke(apiHandler, apiInvokeInfo)
            // A sync result is checked only when it is handled and carries callback data, and its
            // failures are reported like async ones.
            if (apiInvokeResult.isHandle && apiInvokeResult.syncApiCallbackData != null) {
                val apiCallbackData = apiInvokeResult.syncApiCallbackData
                BdpLogger.d(TAG, "api sync callback apiName:", apiInvokeInfo.apiName, "data:", apiCallbackData!!)
                if (apiCallbackData.isFail) {
                    CpApiMonitorHelper.monitorInvokeApiFailed(context, apiInvokeInfo.apiName, apiCallbackData.toString())
                }
            }
            apiInvokeResult
        } catch (t: Throwable) {
            CpApiMonitorHelper.reportApiException(context, apiInvokeInfo.apiName, t)
            ApiInvokeResult(true, apiHandler.buildNativeException(t))
        }
    }

    private fun handleApiInvoke(apiHandler: AbsApiHandler, apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
        BdpLogger.i(TAG, "handleApiInvoke apiName:", apiInvokeInfo.apiName)
        var apiInvokeResult: ApiInvokeResult?
        apiHandler.apiInvokeInfo = apiInvokeInfo
        apiInvokeResult = mApiPreHandler.triggerPreHandleApi(apiInvokeInfo, apiHandler)
        // A non-null result from the chain ends the call, and the handler's own handleApiInvoke is
        // skipped.
        if (apiInvokeResult != null) {
            BdpLogger.i(TAG, "preHandled apiName:", apiInvokeInfo.apiName)
            return apiInvokeResult
        }

        apiInvokeResult = apiHandler.handleApiInvoke(apiInvokeInfo)
        return apiInvokeResult
    }

    // Custom pre-handlers run first, followed by the internal pre-handler chain.
    fun setCustomizeApiPreHandler(customizeApiPreHandlers: Array<AbsApiPreHandler>?) {
        // The first element becomes the head and later ones are appended in order, so [A, B] gives
        // A, B, then the internal chain; a null or empty array leaves the internal chain as the
        // head.
        var apiPreHandler: AbsApiPreHandler? = null
        customizeApiPreHandlers?.forEach {
            if (apiPreHandler == null) {
                apiPreHandler = it
            } else {
                apiPreHandler!!.addApiPreHandlerAtLast(it)
            }
        }
        apiPreHandler?.addApiPreHandlerAtLast(mInternalApiPreHandler)
        mApiPreHandler = apiPreHandler ?: mInternalApiPreHandler
    }

}
