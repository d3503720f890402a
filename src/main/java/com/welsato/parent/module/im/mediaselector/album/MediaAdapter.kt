/*
 * Binds MediaModel thumbnails into grid cells. A full bind loads the image, disables videos over
 * the config limits, shows the duration and applies the selection state. A payload bind refreshes
 * only the check box, the number and the dimming filter, and reuses the isSelectEnable flag that a
 * full bind left on the model. config and medias are read at bind time, so changes to them show
 * only once the affected items are rebound.
 */
package com.welsato.parent.module.im.mediaselector.album

import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.utils.DateUtil
import com.welsato.common.utils.ResUtils
import com.welsato.common.ui.widget.roundview.RoundTextView
import com.welsato.parent.module.im.mediaselector.base.Config
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaTypes

class MediaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.dali_im_media_selector_item, ArrayList()) {

    init {
        // Taps on the check frame go to the adapter's child-click listener instead of the
        // item-click listener.
        addChildClickViewIds(R.id.dali_im_fl_check)
    }

    var config = Config()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21911).isSupported) {
                return
            }
            field = value
        }

    // An item's position in this list is shown as its number
    var medias: List<MediaModel> = ArrayList()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 21912).isSupported) {
                return
            }
            field = value
        }

    // ============================= callback =============================

    public override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item in the data list must be a MediaModel, or this cast throws
        // ClassCastException.
        bindMediaItem(holder, item as MediaModel)
    }

    public override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        // RecyclerView routes partial refreshes with payloads here, skipping the image reload.
        bindMediaItemPayload(holder, item as MediaModel, payloads)
    }

    fun bindMediaItem(holder: BaseViewHolder, item: MediaModel) {

        if (PatchProxy.proxy(arrayOf<Any?>(holder, item), this, changeQuickRedirect, false, 21909).isSupported) {
            return
        }

        val imageView = holder.getView<SimpleDraweeView>(R.id.dali_im_sdv_image)
        val checkBox = holder.getView<FrameLayout>(R.id.dali_im_fl_check)
        val ivUnCheck = holder.getView<ImageView>(R.id.dali_im_iv_uncheck)
        val countView = holder.getView<RoundTextView>(R.id.dali_im_rtv_num)
        val durationView = holder.getView<RoundTextView>(R.id.dali_im_rtv_video_duration)

        // The thumbnail is requested at 124dp square, whatever the source size.
        FrescoHelper.loadImage(item.uri, imageView, ResUtils.dip2px(124f), ResUtils.dip2px(124f))

        // 视频超过阈值 或者 原始视频大小超过阈值
        if (MediaTypes.isVideo(item)) {
            // Duration is divided by 1000 and size by MEGABYTE before comparing. This adapter only
            // ever clears isSelectEnable and never restores it, so loosening config later does not
            // re-enable an item.
            if (item.duration / 1000 > config.videoMaxDuration || item.size / MEGABYTE > config.videoMaxStorage) {
                item.isSelectEnable = false
            }
        }

        // The check frame itself is left untouched in single-select mode; only the unchecked icon
        // and the number are hidden.
        if (config.isSingle) {
            ivUnCheck.isVisible = false
            countView.isVisible = false
        } else {
            if (item.isSelectEnable) {
                checkBox.isVisible = true
                ivUnCheck.isVisible = true
                checkBox.isClickable = true
            } else {
                // Hiding the frame also takes away its tap target, so disabled items cannot be
                // toggled.
                checkBox.isVisible = false
                ivUnCheck.isVisible = false
                countView.isVisible = false
            }

            val mediaIndex = indexOfMedia(item)
            if (mediaIndex == -1) {
                countView.isVisible = false
            } else {
                countView.isVisible = true
                // Positions are zero-based and labels one-based, so the first selected media shows
                // "1".
                countView.text = (mediaIndex + 1).toString()
            }
        }

        if (MediaTypes.isVideo(item)) {
            durationView.isVisible = true
            val timeStr = DateUtil.formatDurationTime(item.duration)
            durationView.text = timeStr
        } else {
            durationView.isVisible = false
        }

        // Runs last so the overlay matches the isSelectEnable value possibly cleared above.
        applyCheckFilter(imageView, item)
    }

    fun bindMediaItemPayload(
        holder: BaseViewHolder,
        item: MediaModel,
        payloads: List<Any>
    ) {

        if (PatchProxy.proxy(arrayOf<Any?>(holder, item, payloads), this, changeQuickRedirect, false, 21910).isSupported) {
            return
        }

        super.convert(holder, item, payloads)
        val imageView = holder.getView<SimpleDraweeView>(R.id.dali_im_sdv_image)
        val checkBox = holder.getView<FrameLayout>(R.id.dali_im_fl_check)
        val ivUnCheck = holder.getView<ImageView>(R.id.dali_im_iv_uncheck)
        val countView = holder.getView<RoundTextView>(R.id.dali_im_rtv_num)

        // Same visibility rules as bindMediaItem, but the video limits are not rechecked here.
        if (config.isSingle) {
            ivUnCheck.isVisible = false
            countView.isVisible = false
        } else {
            if (item.isSelectEnable) {
                checkBox.isVisible = true
                ivUnCheck.isVisible = true
                checkBox.isClickable = true
            } else {
                checkBox.isVisible = false
                ivUnCheck.isVisible = false
                countView.isVisible = false
            }

            val mediaIndex = indexOfMedia(item)
            if (mediaIndex == -1) {
                countView.isVisible = false
            } else {
                countView.isVisible = true
                countView.text = (mediaIndex + 1).toString()
            }
        }

        applyCheckFilter(imageView, item)
    }

    private fun indexOfMedia(item: MediaModel): Int {

        val result = PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 21913)
        if (result.isSupported) {
            return result.result as Int
        }
        // A linear scan that matches on uri rather than equality, so a model whose flags differ
        // still matches. The first match wins, and -1 means the media is not in the list.
        for ((index, mediaModel) in medias.withIndex()) {
            if (mediaModel.uri == item.uri) {
                return index
            }
        }
        return -1
    }

    private fun applyCheckFilter(imageView: SimpleDraweeView, item: MediaModel) {

        if (PatchProxy.proxy(arrayOf<Any?>(imageView, item), this, changeQuickRedirect, false, 21908).isSupported) {
            return
        }

        // Disabled items get the dali_im_color_80_black overlay, and enabled selected items the
        // dali_im_color_30_black one. Other items have their filter cleared, which a recycled view
        // needs. SRC_ATOP tints only the image's own pixels.
        if (item.isSelectEnable) {
            if (item.isSelect) {
                imageView.setColorFilter(
                    ColorResolver.resolveColor(R.color.dali_im_color_30_black),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                imageView.colorFilter = null
            }
        } else {
            imageView.setColorFilter(
                ColorResolver.resolveColor(R.color.dali_im_color_80_black),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 1 shl 20 is 1,048,576 bytes, so a 5,242,880-byte video counts as 5.
         */
        private const val MEGABYTE = (1 shl 20).toLong()

    }
}
