/*
 * Handles removeHTMLWebView on the main thread. Among render webViewId's components named
 * "html-webview", it finds the one whose htmlId matches and has the service detach and destroy it,
 * then answers ok. If none matches, it answers a param-invalid error naming htmlId.
 */
package com.tt.miniapp.component.nativeview.api

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsRemoveHTMLWebViewApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.webview.HTMLWebViewComponent

/** removeHTMLWebView: takes the web view of the page's web-view element (htmlId) off the page. */
class RemoveHTMLWebViewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveHTMLWebViewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsRemoveHTMLWebViewApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // If two components share an htmlId, only the first one found is taken.
            val component = service.getComponentsByName(paramParser.webViewId, "html-webview")
                .firstOrNull { (it as HTMLWebViewComponent).htmlId == paramParser.htmlId }
            if (component == null) {
                callbackData(AbsApiHandler.buildParamInvalid(apiName, "htmlId"))
            } else {
                // This drops the component's id and position from the service, removes its view
                // from the parent, and destroys it.
                service.removeComponent(component.viewId)
                callbackOk()
            }
        }
    }
}
