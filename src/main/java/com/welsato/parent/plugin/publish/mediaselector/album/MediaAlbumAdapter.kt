/*
 * Binds MediaFolderModel entries into album rows, each showing a cover thumbnail, the bucket name
 * and a formatted count of the folder's medias. Every item is cast to MediaFolderModel, so any
 * other type fails with ClassCastException. No state is kept between binds.
 */
package com.welsato.parent.plugin.publish.mediaselector.album

import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.ResUtils
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel

class MediaAlbumAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.publish_media_selector_album_item, arrayListOf()) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindAlbum(holder, item as MediaFolderModel)
    }

    fun bindAlbum(holder: BaseViewHolder, model: MediaFolderModel) {
        if (PatchProxy.proxy(arrayOf(holder, model), this, changeQuickRedirect, false, 31453).isSupported) {
            return
        }
        val ivCover = holder.getView<SimpleDraweeView>(R.id.publish_sdv_cover)
        val tvName = holder.getView<TextView>(R.id.publish_tv_album_name)
        val tvCount = holder.getView<TextView>(R.id.publish_iv_count)

        // The cover is requested at 40dp by 40dp.
        FrescoHelper.loadImage(
            model.coverImageUri,
            ivCover,
            ResUtils.dip2px(40f),
            ResUtils.dip2px(40f)
        )
        tvName.text = model.bucketName
        // medias.size is passed into the string resource, so an empty folder shows 0, and the
        // resource decides the wording around the number.
        tvCount.text = context.resources.getString(R.string.publish_media_selector_album_count, model.medias.size)
    }
}
