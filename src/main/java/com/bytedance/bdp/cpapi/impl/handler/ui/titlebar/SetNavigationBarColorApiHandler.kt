/*
 * Applies front and background colors to the navigation bar. Both color strings are first parsed
 * with Color.parseColor, and TitleBarService is called only when both parse. The service's
 * callback then turns the result into an API reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import android.graphics.Color
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetNavigationBarColorApiHandler

class SetNavigationBarColorApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSetNavigationBarColorApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A front color that fails to parse returns callbackNotSupportColor at once, so the
        // background is never parsed and the service is never called. parseColor accepts forms
        // such as #RRGGBB, #AARRGGBB or a color name like red.
        val frontColorInt = try {
            Color.parseColor(paramParser.frontColor)
        } catch (e: Throwable) {
            return callbackNotSupportColor()
        }

        val bgColorInt = try {
            Color.parseColor(paramParser.backgroundColor)
        } catch (e: Throwable) {
            // An unparsable background gets its own reply, separate from the front color case.
            return callbackBackgroundColorInvalid()
        }

        getContext().getService(TitleBarService::class.java).setNavigationBarColor(
                frontColorInt, bgColorInt, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // A service failure with cause 2 gets the same reply as an unparsable front color.
                if (cause == 2) {
                    callbackNotSupportColor()
                } else {
                    callbackInternalError(extraMsg)
                }
            }
        })
    }
}
