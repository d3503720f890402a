/*
 * Serves the check-shortcut API by asking the host ShortcutService whether the current context's
 * shortcut exists and needs updating. It follows the same steps as the add-shortcut handler. First
 * it checks support, then it builds a ShortcutRequest from the service's context entity, and then
 * it makes an asynchronous call whose callback alone answers the caller. On success the two flags
 * are returned in a status JSON object. On failure only FEATURE_UNSUPPORTED gets its own callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.shortcut

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback.ShortcutError
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback.ShortcutInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCheckShortcutApiHandler
import org.json.JSONObject

class ApiCheckShortcutHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCheckShortcutApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val shortcutService = getContext().getService(ShortcutService::class.java)

        if(!shortcutService.isSupported()) {
            callbackFeatureNotSupport()
            return
        }

        val shortcutRequest = ShortcutRequest(
            1,
            shortcutService.getShortcutEntityFromContext()
        )

        shortcutService.checkShortcut(shortcutRequest, object: ShortcutResultCallback {
            override fun onSuccess(shortcutInfo: ShortcutInfo?) {
                callbackOk(
                    CallbackParamBuilder.create().status(
                        JSONObject().apply {
                            // A null ShortcutInfo reports both flags as false, so a successful
                            // check always carries exist and needUpdate, for example {exist:false,
                            // needUpdate:false}.
                            put("exist", shortcutInfo?.isInstalled ?: false)
                            put("needUpdate", shortcutInfo?.isNeedUpdate ?: false)
                        }
                    ).build()
                )
            }

            override fun onFail(error: ShortcutError) {
                when(error) {
                    ShortcutError.FEATURE_UNSUPPORTED -> callbackFeatureNotSupport()
                    else -> callbackCheckShortcutFail()
                }
            }
        })
    }
}
