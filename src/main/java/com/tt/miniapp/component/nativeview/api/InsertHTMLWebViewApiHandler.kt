/*
 * Handles insertHTMLWebView on the main thread. It builds a web-view component for the element's
 * htmlId and registers it with NativeComponentService under render webViewId, with no position, so
 * it fills the render. The new component id goes back to the script. If that render is not
 * registered, the component is destroyed and an internal error is returned.
 */
package com.tt.miniapp.component.nativeview.api

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsInsertHTMLWebViewApiHandler
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.webview.HTMLWebViewComponent

/** insertHTMLWebView: lays a web view for the page's web-view element (htmlId) and answers its id. */
class InsertHTMLWebViewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsInsertHTMLWebViewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsInsertHTMLWebViewApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val component = HTMLWebViewComponent(context as MiniAppContext, paramParser.htmlId, paramParser.progressBarColor)
            // A null position makes the service lay the view over the whole render.
            val id = context.getService(NativeComponentService::class.java).addComponent(paramParser.webViewId, component, null)
            if (id == null) {
                // The component was built but never registered, so only this handler can destroy
                // it.
                component.destroy(null)
                callbackInternalError("render is null")
            } else {
                // The id sent back is the component's own viewId from addComponent, not the
                // render's webViewId.
                callbackOk(AbsInsertHTMLWebViewApiHandler.CallbackParamBuilder.create().webViewId(id).build())
            }
        }
    }
}
