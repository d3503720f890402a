/*
 * Exits the running mini program by asking LifecycleService to exit the app with the two full-exit
 * flags from the parameters. It answers with an ok callback once the service reports success.
 */
package com.bytedance.bdp.cpapi.impl.handler.lifecycle

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleOperateListenerWrapper
import com.bytedance.bdp.appbase.lifecycle.contextservice.LifecycleService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsExitMiniProgramApiHandler

class ApiExitMiniProgramHandler(
        apiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsExitMiniProgramApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsExitMiniProgramApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A missing isFullExit is treated as false, while isFullExitWithRemoveTask is passed as
        // given. Only onSuccess is overridden, so other outcomes are left to
        // SimpleOperateListenerWrapper, which is given this handler.
        context.getService(LifecycleService::class.java).exitApp(paramParser.isFullExit
                ?: false, paramParser.isFullExitWithRemoveTask,
                object : SimpleOperateListenerWrapper(this) {
                    override fun onSuccess() {
                        callbackOk()
                    }
                })
    }
}
