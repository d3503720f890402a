/*
 * Forwards the isClosed flag from the call parameters to MiniProgramAppService.onBeforeExitReturn
 * and returns an ok result to the caller straight away.
 */
package com.bytedance.bdp.cpapi.impl.handler.lifecycle

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOnBeforeCloseReturnSyncApiHandler

class OnBeforeCloseReturnSyncApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOnBeforeCloseReturnSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        // The result is ok whatever the service does with the flag, since nothing from
        // onBeforeExitReturn is read before buildOkResult.
        context.getService(MiniProgramAppService::class.java).onBeforeExitReturn(paramParser.isClosed)
        return buildOkResult()
    }

}
