/*
 * Plugin service contract for photo-search AR: lazy init, opening AR for a uri, and resource
 * preloading.
 */
package com.welsato.parent.module.photo.search.ar.api

import android.app.Activity
import android.net.Uri
import com.welsato.common.service.PluginService

interface IPhotoSearchArService : PluginService {
    fun initArIfNeed()

    fun openAr(activity: Activity, uri: Uri)

    fun preloadArResource(uri: Uri)
}
