/*
 * Hides the soft keyboard through ImeService and reports the result asynchronously. The caller
 * gets ok when the service succeeds, and otherwise an internal error carrying the service's
 * message.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.keyboard

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService
import com.bytedance.bdp.appbase.service.protocol.ime.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideKeyboardApiHandler

/**
 *API：hideKeyboard
 * 功能：隐藏键盘
 */
class HideKeyboardApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsHideKeyboardApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val imeService = context.getService(ImeService::class.java)
        // This ResultCallback is the ime package's own interface. Its onFailed receives only a
        // message and no cause code, which is then forwarded unchanged.
        imeService.hideIme(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }
        })
    }
}
