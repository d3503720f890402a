/*
 * Binds MediaFolderModel entries into album-list rows, each showing a 40dp cover image, the bucket
 * name and a count line. The count is built from a string resource formatted with the number of
 * medias in the folder. Beyond the base adapter, the class keeps no state of its own.
 */
package com.welsato.parent.module.im.mediaselector.album

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel

class MediaAlbumAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.dali_im_media_selector_album_item, ArrayList()) {
    public override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item in the data list must be a MediaFolderModel, or this cast throws
        // ClassCastException.
        bindAlbumItem(holder, item as MediaFolderModel)
    }

    fun bindAlbumItem(holder: BaseViewHolder, item: MediaFolderModel) {

        if (PatchProxy.proxy(arrayOf<Any?>(holder, item), this, changeQuickRedirect, false, 21914).isSupported) {
            return
        }

        val coverImageView = holder.getView<SimpleDraweeView>(R.id.dali_im_sdv_cover)
        val tvAlbumName = holder.getView<TextView>(R.id.dali_im_tv_album_name)
        val ivCount = holder.getView<TextView>(R.id.dali_im_iv_count)

        FrescoHelper.loadImage(
                item.coverImageUri,
                coverImageView,
                ResUtils.dip2px(40f),
                ResUtils.dip2px(40f)
        )
        tvAlbumName.text = item.bucketName
        // The count is item.medias.size, passed as the format argument, so an empty folder shows
        // zero.
        ivCount.text = context.resources.getString(R.string.dali_im_media_selector_album_count, item.medias.size)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
