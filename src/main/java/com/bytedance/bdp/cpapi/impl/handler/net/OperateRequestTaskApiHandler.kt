/*
 * Forwards a request-task operation to the context's HttpRequestService, passing the parsed
 * request task id and operation type, then reports success to the caller.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateRequestTaskApiHandler

class OperateRequestTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateRequestTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(HttpRequestService::class.java).operateRequest(
            paramParser.requestTaskId,
            paramParser.operationType
        )
        // operateRequest's outcome is not checked, so success is reported whenever that call
        // returns without throwing.
        callbackOk()
    }
}
