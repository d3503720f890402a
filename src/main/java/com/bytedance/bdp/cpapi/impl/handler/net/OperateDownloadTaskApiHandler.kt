/*
 * Forwards a download-task operation to the context's DownloadService, passing the parsed task id
 * and operation type, then reports success to the caller.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.DownloadService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateDownloadTaskApiHandler

class OperateDownloadTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateDownloadTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(DownloadService::class.java).operateTask(
            paramParser.downloadTaskId,
            paramParser.operationType
        )

        // The result of operateTask is not checked, so success is reported whenever that call
        // returns without throwing.
        callbackOk()
    }
}
