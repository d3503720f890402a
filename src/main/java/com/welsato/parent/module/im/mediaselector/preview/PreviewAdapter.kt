/*
 * Binds media preview pages, choosing a layout by each holder's item view type: type 0 shows the
 * model's uri in a photo drawee, and type 1 sets up a media view plus a separate cover image from
 * the same uri. Each video bind gives the media view a new layer, a new play entity carrying the
 * uri, and an attach listener tied to that holder, whose b callback shows the cover and play icon
 * again.
 */
package com.welsato.parent.module.im.mediaselector.preview

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils
import com.welsato.module.legendvideo.view.layer.IMSimpleLayerBase
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.ss.android.videoshop.api.a_2
import com.ss.android.videoshop.d.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

class PreviewAdapter : BaseMultiItemQuickAdapter<MediaModel, BaseViewHolder>(null) {
    init {
        // item type 0: image, 1: video
        addItemType(0, R.layout.dali_im_preview_image_item)
        addItemType(1, R.layout.dali_im_preview_video_item)
    }

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder, model: MediaModel) {
        // Item view types other than 0 and 1 fall through and leave the holder unbound.
        when (holder.itemViewType) {
            0 -> bindImageItem(holder, model)
            1 -> bindVideoItem(holder, model)
        }
    }

    fun bindImageItem(holder: BaseViewHolder, model: MediaModel) {
        holder.itemView.findViewById<PhotoDraweeView>(R.id.iv_preview_item)
                .setPhotoUriEnableAnimation(HImageUtils.uriTransform(model.uri))
    }

    fun bindVideoItem(holder: BaseViewHolder, model: MediaModel) {
        holder.itemView.findViewById<SimpleMediaView>(R.id.lv_video_item).apply {
            a(IMSimpleLayerBase())
            // The play entity is rebuilt on every bind, so a recycled holder carries the current
            // item's uri rather than the one it showed before.
            setPlayEntity(b_2().also {
                it.c(model.uri)
            })
            // The listener keeps the holder so its callback can find this row's cover and play
            // icon views.
            setAttachListener(HolderAttachListener(holder))
        }
        holder.itemView.findViewById<VideoCoverDraweeView>(R.id.sdv_video_cover)
                .setImageURI(HImageUtils.urlTransform(model.uri))
    }

    class HolderAttachListener(private val holder: BaseViewHolder) : a_2 {

        override fun a(view: SimpleMediaView?) {
        }

        override fun b(view: SimpleMediaView?) {
            val cover: View = holder.itemView.findViewById<VideoCoverDraweeView>(R.id.sdv_video_cover)
            // The cover and play icon are made visible here, whatever state they were left in
            // before this callback.
            if (cover.visibility != View.VISIBLE) {
                cover.visibility = View.VISIBLE
            }
            val play: View = holder.itemView.findViewById<ImageView>(R.id.iv_play)
            if (play.visibility != View.VISIBLE) {
                play.visibility = View.VISIBLE
            }
            // c runs when n returns false or null; if view itself is null, the safe call skips c.
            if (view?.n() != true) {
                view?.c()
            }
        }

        override fun a(view: SimpleMediaView?, percent: Boolean) {
        }
    }
}
