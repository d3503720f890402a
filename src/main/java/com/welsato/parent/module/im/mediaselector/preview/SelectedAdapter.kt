/*
 * Shows the chosen media as a strip of 64dp thumbnails, each dimmed by a color filter unless its
 * model is selected, bordered when its uri matches the recorded selected uri, and badged when it
 * is a video. A full bind loads the image and then applies selection state. A payload bind, which
 * replaceItemAt triggers, redoes only the selection state, so flags can change without reloading
 * the image.
 */
package com.welsato.parent.module.im.mediaselector.preview

import android.graphics.PorterDuff
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes

/**
 * Items are declared as Any, but every bind and setData casts them to MediaModel, so any other
 * type throws ClassCastException.
 */
class SelectedAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.dali_im_selected_image_item) {
    private var selectedUri: String = ""

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindItem(holder, item as MediaModel)
    }

    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        bindItemWithPayloads(holder, item as MediaModel, payloads)
    }

    override fun setData(index: Int, data: Any) {
        replaceItemAt(index, data as MediaModel)
    }

    fun bindItem(holder: BaseViewHolder, model: MediaModel) {
        bindImage(holder, model)
        bindSelection(holder, model)
    }

    fun bindItemWithPayloads(holder: BaseViewHolder, model: MediaModel, payloads: List<Any>) {
        super.convert(holder, model, payloads)
        // bindSelection filters the same image view that bindImage loads into, so dimming still
        // updates on this path without a reload.
        bindSelection(holder, model)
    }

    private fun bindSelection(holder: BaseViewHolder, model: MediaModel) {
        val itemView = holder.getView<ImageView>(R.id.iv_selected_item)
        val videoTag = holder.getView<ImageView>(R.id.iv_video_on)
        // setGone hides the view when the condition is true, so the border shows only for the item
        // whose uri equals selectedUri.
        holder.setGone(R.id.iv_border, selectedUri != model.uri)
        holder.setGone(R.id.iv_video_on, !MediaTypes.isVideo(model))
        if (model.isSelect) {
            itemView.colorFilter = null
            videoTag.colorFilter = null
        } else {
            videoTag.setColorFilter(ColorResolver.getColor(R.color.dali_im_color_60_black), PorterDuff.Mode.SRC_ATOP)
            itemView.setColorFilter(ColorResolver.getColor(R.color.dali_im_color_60_black), PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun bindImage(holder: BaseViewHolder, model: MediaModel) {

        val imageView = holder.getView<SimpleDraweeView>(R.id.iv_selected_item)
        FrescoHelper.loadImage(model.uri, imageView,
                ResUtils.dip2px(64.0f), ResUtils.dip2px(64.0f))

        if (model.isSelect) {
            imageView.colorFilter = null
        } else {
            imageView.setColorFilter(ColorResolver.getColor(R.color.dali_im_color_60_black), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Callers must refresh the affected rows themselves before the border moves.
     */
    fun setSelectedUri(uri: String) {
        // Only records the uri; no notify here
        selectedUri = uri
    }

    fun replaceItemAt(index: Int, item: MediaModel) {
        // Indices at or past the end are ignored: with 3 items, index 3 returns without any
        // change.
        if (index >= data.size) return
        data[index] = item
        // non-null payload so only a partial rebind happens
        notifyItemChanged(index + headerLayoutCount, Any())
    }
}
