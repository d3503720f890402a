package com.tt.miniapp.business.render

import com.bytedance.bdp.appbase.service.protocol.render.RenderService
import com.tt.miniapp.base.MiniAppContext

/**
 * How this build renders a mini-app's pages: in the system web view, with the native components
 * (video, live player, canvas) laid over the page by NativeComponentService rather than drawn by
 * the web in the page's own layer.
 */
class RenderServiceImpl(appContext: MiniAppContext) : RenderService(appContext) {
    override val isRenderInBrowser: Boolean
        get() = false

    override fun useWebVideo(): Boolean = false

    override fun useWebLivePlayer(): Boolean = false

    override fun useTextureViewCanvas(): Boolean = false
}
