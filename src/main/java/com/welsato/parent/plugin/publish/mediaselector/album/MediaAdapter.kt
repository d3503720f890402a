/*
 * Binds MediaModel thumbnails into a grid of selectable cells. setConfig supplies the
 * single-choice flag and the video limits. setMediaModels supplies the ordered list whose
 * positions give each cell its 1-based badge. Both setters only store their values, so the adapter
 * must be refreshed before visible cells change. For each cell, bindMedia loads the thumbnail,
 * marks out-of-limit videos as unselectable, chooses which check views show, writes the video
 * duration and then applies a dimming filter.
 */
package com.welsato.parent.plugin.publish.mediaselector.album

import android.graphics.PorterDuff
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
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
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModelUtils
import android.widget.FrameLayout
import android.widget.ImageView

class MediaAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.publish_media_selector_item, arrayListOf()) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Ordered list that gives each cell its badge number; entries are matched to cells by uri, not
     * by identity.
     */
    private var mediaModels: List<MediaModel> = arrayListOf()
    /**
     * Default Config is used until setConfig is called.
     */
    private var config = Config()

    init {
        // Registers the check frame so taps on it reach the adapter's child-click listener instead
        // of the item click.
        this.addChildClickViewIds(R.id.publish_fl_check)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast to MediaModel, so adding any other type fails with
        // ClassCastException.
        bindMedia(holder, item as MediaModel)
    }

    fun setConfig(config: Config) {
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 31452).isSupported) {
            return
        }
        this.config = config
    }

    fun setMediaModels(mediaModels: List<MediaModel>) {
        if (PatchProxy.proxy(arrayOf(mediaModels), this, changeQuickRedirect, false, 31451).isSupported) {
            return
        }
        this.mediaModels = mediaModels
    }

    fun bindMedia(holder: BaseViewHolder, model: MediaModel) {
        if (PatchProxy.proxy(arrayOf(holder, model), this, changeQuickRedirect, false, 31448).isSupported) {
            return
        }
        val ivImage = holder.getView<SimpleDraweeView>(R.id.publish_sdv_image)
        val flCheck = holder.getView<FrameLayout>(R.id.publish_fl_check)
        val ivUncheck = holder.getView<ImageView>(R.id.publish_iv_uncheck)
        val rtvNum = holder.getView<RoundTextView>(R.id.publish_rtv_num)
        val rtvDuration = holder.getView<RoundTextView>(R.id.publish_rtv_video_duration)

        FrescoHelper.loadImage(
            model.uri,
            ivImage,
            ResUtils.dip2px(124f),
            ResUtils.dip2px(124f)
        )

        // 视频时长、大小判断
        if (MediaModelUtils.isVideo(model)) {
            // Integer division truncates, so 2999 ms becomes 2 and fails a minimum of 3. The
            // comparisons are strict, so values equal to a limit pass. This step only ever sets
            // the flag to false and never restores it.
            if (model.duration / 1000L < config.videoMinDuration || model.duration / 1000L > config.videoMaxDuration || model.size / 1048576 > config.videoMaxStorage) {
                model.isSelectEnable = false
            }
        }

        // In single mode, both the checkbox and the number are hidden, while flCheck keeps
        // whatever visibility it already had.
        if (config.isSingle) {
            ivUncheck.visibility = View.GONE
            rtvNum.visibility = View.GONE
        } else {
            if (model.isSelectEnable) {
                flCheck.visibility = View.VISIBLE
                ivUncheck.visibility = View.VISIBLE
                flCheck.isClickable = true
            } else {
                flCheck.visibility = View.GONE
                ivUncheck.visibility = View.GONE
                rtvNum.visibility = View.GONE
            }
            // This runs after the enable branch, so a listed model still shows its number even
            // when it is disabled. For example, the third entry in mediaModels shows "3".
            val index = this.indexOfMedia(model)
            if (index == -1) {
                rtvNum.visibility = View.GONE
            } else {
                rtvNum.visibility = View.VISIBLE
                rtvNum.text = (index + 1).toString()
            }
        }

        if (MediaModelUtils.isVideo(model)) {
            rtvDuration.visibility = View.VISIBLE
            rtvDuration.text = DateUtil.formatDurationTime(model.duration)
        } else {
            rtvDuration.visibility = View.GONE
        }
        // The filter is applied on every bind, so recycled views never keep a previous cell's
        // tint.
        updateColorFilter(ivImage, model)
    }


    /**
     * Scans linearly and returns the index of the first uri match, or -1 when none matches, so
     * each bind costs time in proportion to the list length.
     */
    private fun indexOfMedia(model: MediaModel): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31450)
        if (result.isSupported) {
            return result.result as Int
        }
        var index = 0
        for (mediaModel in mediaModels) {
            if (mediaModel.uri == model.uri) {
                return index
            }
            index++
        }
        return -1
    }

    private fun updateColorFilter(view: SimpleDraweeView, model: MediaModel) {
        if (PatchProxy.proxy(arrayOf(view, model), this, changeQuickRedirect, false, 31449).isSupported) {
            return
        }
        // Disabled items get the darker 80-black overlay whether or not they are selected.
        // Selected enabled items get the 30-black overlay.
        if (model.isSelectEnable) {
            if (model.isSelect) {
                // SRC_ATOP tints only the pixels the image has drawn.
                view.setColorFilter(
                    ColorResolver.getColor(R.color.color_30_black),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                // Clearing the filter is needed because a recycled view may still carry an earlier
                // tint.
                view.colorFilter = null
            }

        } else {
            view.setColorFilter(
                ColorResolver.getColor(R.color.color_80_black),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

}
