/*
 * Serves the add-shortcut API by asking the host ShortcutService to install a shortcut for the
 * current context and reporting the outcome asynchronously. handleApi first checks support, then
 * builds a ShortcutRequest from the service's context entity and passes it to installShortcut with
 * an anonymous callback. The caller hears back only through that callback, so handleApi returns
 * before the install finishes. Each ShortcutError that has a dedicated callback is mapped to it,
 * and every other error falls through to the generic install failure.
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
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAddShortcutApiHandler

class ApiAddShortcutHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAddShortcutApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val shortcutService = getContext().getService(ShortcutService::class.java)

        // Without support the request is never built or sent; the caller gets only a
        // feature-not-supported callback.
        if(!shortcutService.isSupported()) {
            callbackFeatureNotSupport()
            return
        }

        val shortcutRequest = ShortcutRequest(
            1,
            shortcutService.getShortcutEntityFromContext()
        )

        shortcutService.installShortcut(shortcutRequest, object: ShortcutResultCallback {
            override fun onSuccess(shortcutInfo: ShortcutInfo?) {
                // The ShortcutInfo passed on success is ignored, so the caller gets a plain ok
                // with no fields.
                callbackOk()
            }

            override fun onFail(error: ShortcutError) {
                when(error) {
                    ShortcutError.PERMISSION_DENY -> callbackPermissionDenied()
                    ShortcutError.FEATURE_UNSUPPORTED -> callbackFeatureNotSupport()
                    ShortcutError.UPDATE_DENY -> callbackUpdateDenied()
                    ShortcutError.TIMEOUT -> callbackTimeout()
                    else -> callbackInstallFail()
                }
            }
        })
    }
}
