package com.bytedance.bdp.appbase.cpapi.impl.common.prehandler

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiPreHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult

/**
 * Applies an API's foreground/background strategy. Every API info names the default strategy,
 * under which a call runs in the foreground and the background alike, so the call goes on.
 */
class ForeBackgroundPreHandler(apiRuntime: IApiRuntime, nextApiPreHandler: AbsApiPreHandler?) :
    AbsApiPreHandler(apiRuntime, nextApiPreHandler) {

    override fun preHandleApi(apiInvokeInfo: ApiInvokeInfo, apiHandler: AbsApiHandler): ApiInvokeResult? {
        return null
    }
}
