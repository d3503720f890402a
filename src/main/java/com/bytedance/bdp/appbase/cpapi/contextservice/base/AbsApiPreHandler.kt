package com.bytedance.bdp.appbase.cpapi.contextservice.base

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

/**
 * One link of the chain that looks at a call before its handler runs. A non-null result settles
 * the call and stops the chain; null hands it to the next link.
 */
abstract class AbsApiPreHandler(
    protected val apiRuntime: IApiRuntime,
    private var nextApiPreHandler: AbsApiPreHandler?
) {
    protected val context: BdpAppContext
        get() = apiRuntime.appContext

    protected abstract fun preHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult?

    fun triggerPreHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult? {
        return preHandleApi(apiInvokeInfo, apiHandler)
            ?: nextApiPreHandler?.triggerPreHandleApi(apiInvokeInfo, apiHandler)
    }

    fun addApiPreHandlerAtLast(apiPreHandler: AbsApiPreHandler) {
        var last: AbsApiPreHandler = this
        while (last.nextApiPreHandler != null) {
            last = last.nextApiPreHandler!!
        }
        last.nextApiPreHandler = apiPreHandler
    }
}
