package com.tt.miniapp.jsbridge

import com.bytedance.bdp.app.minigame.basic.runtime.JsTMGRuntime
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.he.HeliumApp
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.HeliumEnvService

/**
 * The app's script runtime, made on first use, and the bridge to its script. A game's is the game
 * engine's (JsTMGRuntime) on the game's engine app, which the Helium service is handed; it loads
 * its core from the game's install folder, else from the game's package, so the game's launch
 * uses it first once the package can be read.
 */
class JsRuntimeManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    val currentRuntime: JsRuntime by lazy {
        if (appContext.appInfo.isGame()) {
            val app = HeliumApp(appContext.applicationContext)
            appContext.getService(HeliumEnvService::class.java).setGameHeliumApp(app, true)
            JsTMGRuntime(appContext, app, appContext.getService(PathService::class.java).currentContextInstallDir.path)
        } else {
            JsRuntime(appContext)
        }
    }

    val jsBridge: JsBridge?
        get() = currentRuntime
}
