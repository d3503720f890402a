/*
 * Background task that loads the view model's current image into the activity's veImage. A remote
 * URL is first resolved to a file in the local Fresco disk cache.
 */
package com.welsato.parent.plugin.publish.imageedit

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils

class LoadImageTask(private val activity: ImageEditActivity) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30198).isSupported) {
            return
        }
        var imageUrl = ImageEditActivity.getViewModel(this.activity).currentState.currentUrl
        // Remote images are loaded from the local Fresco disk cache.
        if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            // The cache is looked up with the URL after HImageUtils.urlTransform, not with the raw
            // URL.
            val cachedImageOnDisk = FrescoHelper.getCachedImageOnDisk(Uri.parse(HImageUtils.urlTransform(imageUrl)))
            // On a cache miss the path becomes an empty string, and nothing is downloaded here.
            imageUrl = cachedImageOnDisk?.absolutePath ?: ""
        }
        // If veImage is null, nothing is loaded and no VeImageCallback is created.
        this.activity.veImage?.a(imageUrl, ImageEditActivity.getLoadParams(this.activity, imageUrl), VeImageCallback(this.activity))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
