/*
 * Updates the activity for each ImageEditState. It shows the 1-based position over the image count
 * and passes the list of image URLs to ImageEditActivity.onImageUrlsChanged.
 */
package com.welsato.parent.plugin.publish.imageedit

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val activity: ImageEditActivity) : FlowCollector<ImageEditContract.ImageEditState> {
    override suspend fun emit(value: ImageEditContract.ImageEditState) {
        if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 30193).isSupported) {
            return
        }
        val index = value.currentIndex
        val totalCount = value.images.size
        // currentIndex is zero-based, so currentIndex 2 with 5 images shows "3/5".
        activity.findViewById<TextView>(R.id.tv_image_count).text = "${index + 1}/$totalCount"
        // A new URL list is built on every emission, even when the state change did not touch the
        // images.
        ImageEditActivity.onImageUrlsChanged(activity, value.images.map { it.url })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
