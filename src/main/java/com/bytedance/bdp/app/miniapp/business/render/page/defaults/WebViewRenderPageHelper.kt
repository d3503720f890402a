/*
 * Exposes a page's render view only when it is a NativeNestWebViewLoadBase.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.defaults

import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.view.webcore.NativeNestWebViewLoadBase

/**
 * 获取页面的WebView渲染视图，类型不符时返回null
 */
object WebViewRenderPageHelper {
    fun getWebViewPageRenderView(page: AppbrandSinglePage?): NativeNestWebViewLoadBase? {
        // A null page also yields null.
        return page?.renderView as? NativeNestWebViewLoadBase
    }
}
