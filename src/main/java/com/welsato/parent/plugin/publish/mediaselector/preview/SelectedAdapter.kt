/*
 * Shows the chosen media as small thumbnails and marks the one currently previewed. convert passes
 * each row to bindSelectedItem, which loads a thumbnail, shows a border only when the row's uri
 * equals currentUri, and dims models that are not selected. setCurrentUri only stores the uri, so
 * rows already on screen keep their old border until they are bound again.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import android.graphics.PorterDuff
import android.widget.ImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.utils.ResUtils
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel

class SelectedAdapter :
    BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.publish_selected_image_item, null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var currentUri = ""

    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        bindSelectedItem(holder, item)
    }

    fun setCurrentUri(uri: String) {
        if (PatchProxy.proxy(arrayOf<Any>(uri), this, changeQuickRedirect, false, 31608).isSupported) {
            return
        }
        currentUri = uri
    }

    fun bindSelectedItem(holder: BaseViewHolder, model: MediaModel) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, model), this, changeQuickRedirect, false, 31607).isSupported) {
            return
        }
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected_item)
        FrescoHelper.loadImage(
            model.uri,
            ivSelected,
            ResUtils.dip2px(64f),
            ResUtils.dip2px(64f)
        )
        // The border is shown only on the item matching the current uri
        holder.setGone(R.id.iv_border, currentUri != model.uri)
        // Selected items must clear the filter explicitly, because a recycled ImageView would
        // otherwise keep the color_60_black overlay from the row it showed before.
        if (model.isSelect) {
            ivSelected.colorFilter = null
        } else {
            ivSelected.setColorFilter(
                ColorResolver.resolveColor(R.color.color_60_black),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
