/*
 * Defines the runtime an API handler runs in: it supplies the app context, turns an ApiInvokeInfo
 * into an ApiInvokeResult, and reports whether it is destroyed.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.base

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

/**
 * Description Api 运行时, 包含使用的上下文信息
 */
interface IApiRuntime {
    val appContext: BdpAppContext

    fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult

    val isDestroyed: Boolean
}
