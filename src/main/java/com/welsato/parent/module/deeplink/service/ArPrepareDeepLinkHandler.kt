/*
 * Prepares the AR photo-search feature when a "knowledge_ar_prepare" link arrives. It loads the AR
 * service, asks it to initialise AR if needed, and then preloads resources using the incoming URI.
 * It always reports 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.photo.search.ar.api.IPhotoSearchArService
import org.json.JSONObject

class ArPrepareDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "knowledge_ar_prepare"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val service = load(IPhotoSearchArService::class.java)
        // Initialisation is requested before the preload on every call; whether it repeats is
        // decided inside initArIfNeed.
        service.initArIfNeed()
        service.preloadArResource(uri)
        return DeepLinkHandler.HandleResult(0)
    }

}
