/*
 * Shows each MediaModel as a full, zoomable preview page. The adapter inflates
 * publish_preview_image_item for each row, and convert passes the holder and model to
 * bindPreviewItem. That method converts the model's uri with HImageUtils and loads the result into
 * the row's PhotoDraweeView.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel

class PreviewAdapter :
    BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.publish_preview_image_item, null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        bindPreviewItem(holder, item)
    }

    fun bindPreviewItem(holder: BaseViewHolder, model: MediaModel) {
        // If the proxy reports the call as handled, binding is skipped and the recycled view keeps
        // whatever image it last showed.
        if (PatchProxy.proxy(arrayOf<Any>(holder, model), this, changeQuickRedirect, false, 31560).isSupported) {
            return
        }
        val photoDraweeView = holder.itemView.findViewById<PhotoDraweeView>(R.id.iv_preview_item)
        val uri = HImageUtils.uriTransform(model.uri)
        photoDraweeView.setPhotoUri(uri)
    }
}
