/*
 * Opens a mini-app for a deep link. It asks the plugin manager service to run the MINI_APP plugin
 * action and show a progress dialog on the given activity. Once that action succeeds, it makes
 * sure the mini-app service is initialised and then starts its activity with the whole incoming
 * uri.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import org.json.JSONObject

class MicroAppHandler : DeepLinkRoute {
    override fun getHostName(): String = "microapp"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IPluginManagerService::class.java).executeAction(Plugin.MINI_APP) {
            showProgressDialog(activity)
            onSuccess {
                // init runs only when checkInit reports false, so the service is not set up a
                // second time before the launch below. The code 0 returned afterwards does not
                // depend on whether this onSuccess block runs.
                if (!load(IMiniappService::class.java).checkInit()) {
                    load(IMiniappService::class.java).init()
                }
                load(IMiniappService::class.java).startMiniappActivity(uri)
            }
        }
        return DeepLinkHandler.HandleResult(0)
    }
}
