package com.tt.miniapp.business.ui

import com.bytedance.bdp.app.miniapp.core.MiniAppHelium
import com.bytedance.bdp.appbase.service.protocol.canvas.CanvasServiceCn
import com.tt.miniapp.base.MiniAppContext

/**
 * The native canvas is drawn by the script engine: its environment is ready once the engine has
 * been started (MiniAppHelium.init, the framework's init).
 */
class CanvasServiceCnImpl(appContext: MiniAppContext) : CanvasServiceCn(appContext) {
    override fun createCanvasEnvSync(callback: CanvasServiceCn.CanvasCallback) {
        if (MiniAppHelium.isInited) {
            callback.onSuccess()
        } else {
            callback.onFail(IllegalStateException("the script engine is not started"))
        }
    }

}
