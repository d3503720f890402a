/*
 * Bridges the script's showSuspendDialog call to the context's GameHealthService and turns the
 * service's result code into the API's callback.
 */
package com.tt.miniapp.game.health.handler

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsShowSuspendDialogApiHandler
import com.tt.miniapp.game.health.GameHealthService

/**
 * showSuspendDialog: the game's health service shows the suspend dialog that cmd names.
 */
class FileSelectorContract(runtime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowSuspendDialogApiHandler(runtime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The cmd and extra come from the parsed parameters. The handler only forwards them, and
        // the callback fires whenever the service answers.
        context.getService(GameHealthService::class.java).showSuspendDialog(paramParser.cmd, paramParser.extra) { code ->
            when (code) {
                GameHealthService.CODE_OK -> callbackOk()
                // Any other code, such as 20000 for a cmd the service does not know, is reported
                // as invalid input on "cmd".
                GameHealthService.CODE_NOT_SUPPORTED -> callbackFeatureNotSupport()
                else -> callbackInvalidInput("cmd")
            }
        }
    }
}
