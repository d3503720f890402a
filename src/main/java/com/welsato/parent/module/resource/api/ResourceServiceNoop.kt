/*
 * Fallback for the resource service that does no work: it returns null for every resource name,
 * the default typeface for every path, and copies nothing.
 */
package com.welsato.parent.module.resource.api

import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class ResourceServiceNoop : IResourceService {
    override fun getUriFromResource(resourcesName: String): Uri? {
        return null
    }

    override fun getTypefaceFromAsset(resources: Resources, path: String): Typeface {
        // The interface declares a non-null Typeface, so the platform default is returned instead
        // of null.
        return Typeface.DEFAULT
    }

    override fun copyChineseWordAudio2SDCard() {
        // do nothing
    }
}
