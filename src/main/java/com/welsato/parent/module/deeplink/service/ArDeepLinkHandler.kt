/*
 * Routes "knowledge_ar" links. It asks the plugin manager to run the AR plugin action with a
 * progress dialog on the given activity, and only once that succeeds does it initialise the AR
 * service and open AR with the original uri.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.photo.search.ar.api.IPhotoSearchArService
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.plugin.manager.api.action.onSuccess
import com.welsato.parent.module.plugin.manager.api.action.showProgressDialog
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import org.json.JSONObject

/**
 * 加载AR插件后打开AR
 */
class ArDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "knowledge_ar"

    override fun handle(activity: Activity, uri: Uri, isDeepLink: Boolean, extras: JSONObject?): DeepLinkHandler.HandleResult {
        load(IPluginManagerService::class.java).executeAction(Plugin.AR) {
            showProgressDialog(activity)
            onSuccess {
                val arService = load(IPhotoSearchArService::class.java)
                // Initialisation is requested before every open, so openAr is never called without
                // initArIfNeed running first in the same callback.
                arService.initArIfNeed()
                arService.openAr(activity, uri)
            }
        }
        
        // Returns HandleResult(0) right away, before the plugin callback has run.
        return DeepLinkHandler.HandleResult(0)
    }
}
