/*
 * Binds album rows in the album list: a 40dp cover thumbnail, the album name, an image count
 * formatted through a string resource, and colours taken from style. The row background is picked
 * by comparing style with the light and dark theme values, so style should be set before rows
 * bind.
 */
package com.welsato.parent.module.imageselector.ui

import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.imageselector.Style
import com.welsato.parent.module.imageselector.model.ImageAlbum

class ImageAlbumAdapter :
    BaseQuickAdapter<ImageAlbum, BaseViewHolder>(R.layout.imageselector_item_album, ArrayList()) {

    /**
     * Starts as the light theme. The assignment is skipped when the proxy reports isSupported, and
     * already-bound rows keep their old colours until they are rebound.
     */
    var style = Style.getLightTheme()
        set(value) = PatchProxy.proxy(
            arrayOf(value),
            this,
            changeQuickRedirect,
            false,
            22306
        ).run {
            if (isSupported) {
            } else {
                field = value
            }
        }


    override fun convert(helper: BaseViewHolder, item: ImageAlbum) =
        PatchProxy.proxy(
            arrayOf(helper, item),
            this,
            changeQuickRedirect,
            false,
            22305
        ).run {
            if (isSupported) {

            } else {

                val clSelector = helper.getView<LinearLayout>(R.id.cl_imageselector_selector) //整条的容器，设置可点击态背景
                val ivIcon = helper.getView<SimpleDraweeView>(R.id.sdv_cover)
                val tvAlbumName = helper.getView<TextView>(R.id.tv_album_name)
                val ivCount = helper.getView<TextView>(R.id.iv_count)
                FrescoHelper.loadImage(
                    item.coverImageUrl,
                    ivIcon,
                    ResUtils.dip2px(40f),
                    ResUtils.dip2px(40f)
                )
                tvAlbumName.text = item.albumName
                // The count is the size of item.images, passed as the format argument of
                // imageselector_album_count.
                ivCount.text = context.resources.getString(
                    R.string.imageselector_album_count,
                    item.images.size
                )
                //item Selector
                if (style == Style.getLightTheme()) {
                    clSelector.background = getDrawable2(R.drawable.imageselector_album_item_selector)
                } else if (style == Style.getDarkTheme()) {
                    clSelector.background =
                        getDrawable2(R.drawable.imageselector_album_item_selector_dark)
                }
                // Text colours come from style whichever branch ran above.
                tvAlbumName.setTextColor(getColor(style.albumTextColor))
                ivCount.setTextColor(getColor(style.photoCountTextColor))
            }
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
