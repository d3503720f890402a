package com.bytedance.bdp.app.miniapp.business.block.contextservice

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The page of a mini-app that the platform has blocked ("appblock"). The block page is the error
 * page that InnerService.showErrorPage opens next, and the launch finishes after it; this build
 * keeps no other state of a blocked app, so there is nothing more to do here.
 */
class BlockPageManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    fun handleErrorPage() {
    }
}
