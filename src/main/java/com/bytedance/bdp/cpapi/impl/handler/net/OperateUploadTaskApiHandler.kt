/*
 * Forwards an upload-task operation to the context's UploadService, passing the parsed upload task
 * id and operation type, then reports success to the caller.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.UploadService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateUploadTaskApiHandler

class OperateUploadTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateUploadTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(UploadService::class.java).operateTask(
            paramParser.uploadTaskId,
            paramParser.operationType
        )

        // operateTask's outcome is not checked, so success is reported whenever that call returns
        // without throwing.
        callbackOk()
    }
}
