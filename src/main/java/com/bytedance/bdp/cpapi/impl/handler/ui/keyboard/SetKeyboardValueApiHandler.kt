/*
 * Writes a value into an input component through InputComponentService, with the cursor placed as
 * requested. The caller is answered asynchronously from the ResultCallback rather than by a return
 * value.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.keyboard

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.component.InputComponentService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetKeyboardValueApiHandler

/**
 * API：setKeyboardValue
 * 功能：设置键盘值
 */
class SetKeyboardValueApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetKeyboardValueApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // inputId, cursor and value are passed to the service exactly as parsed, with no range,
        // null or existence check in this handler.
        context.getService(InputComponentService::class.java)
            .setInputValue(
                paramParser.inputId,
                paramParser.cursor,
                paramParser.value,
                object : ResultCallback {
                    override fun onSucceed() {
                        callbackOk()
                    }
                    // The cause code is dropped, and every failure becomes an internal error whose
                    // text is the service's extraMsg.
                    override fun onFailed(cause: Int, extraMsg: String) {
                        callbackInternalError(extraMsg)
                    }
                })
    }
}
