/*
 * Declares a plugin service that maps a resource name to a nullable Uri, loads a Typeface from
 * assets, and triggers a word-audio copy step.
 */
package com.welsato.parent.module.resource.api

import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import com.welsato.common.service.PluginService

interface IResourceService : PluginService {
    fun getUriFromResource(resourcesName: String): Uri?

    fun getTypefaceFromAsset(resources: Resources, path: String): Typeface

    fun copyChineseWordAudio2SDCard()
}
