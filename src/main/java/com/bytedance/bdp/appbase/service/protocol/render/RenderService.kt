package com.bytedance.bdp.appbase.service.protocol.render

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** How the mini-app's pages render: in the browser or natively, and which components the web draws. */
abstract class RenderService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract val isRenderInBrowser: Boolean

    abstract fun useWebVideo(): Boolean

    abstract fun useWebLivePlayer(): Boolean

    abstract fun useTextureViewCanvas(): Boolean
}
