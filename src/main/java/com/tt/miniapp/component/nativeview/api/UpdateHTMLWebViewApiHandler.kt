/*
 * Handles updateHTMLWebView on the main thread. It finds the render's "html-webview" component
 * with the matching htmlId and loads the new src into it. If no component matches, it answers a
 * param-invalid error naming htmlId.
 */
package com.tt.miniapp.component.nativeview.api

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsUpdateHTMLWebViewApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.webview.HTMLWebViewComponent

/** updateHTMLWebView: shows the address (src) that the page's web-view element now names. */
class UpdateHTMLWebViewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsUpdateHTMLWebViewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsUpdateHTMLWebViewApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val component = context.getService(NativeComponentService::class.java).getComponentsByName(paramParser.webViewId, "html-webview")
                .firstOrNull { (it as HTMLWebViewComponent).htmlId == paramParser.htmlId } as HTMLWebViewComponent?
            if (component == null) {
                callbackData(AbsApiHandler.buildParamInvalid(apiName, "htmlId"))
            } else {
                // Without a src, the current page stays, and the call still answers ok.
                paramParser.src?.let { component.load(it) }
                callbackOk()
            }
        }
    }
}
