/*
 * Binds a list of image URI strings to rows, loading each one through Fresco into a
 * SimpleDraweeView.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

/**
 * The given list is copied with toMutableList, so later changes to the caller's list do not reach
 * the adapter.
 */
class MCImageAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data.toMutableList()) {
  override fun convert(holder: BaseViewHolder, item: String) {
    if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, changeQuickRedirect, false, 20146).isSupported) {
      return
    }
    val image: SimpleDraweeView = holder.getView(R.id.patch_image)
    // Each bind builds a fresh controller from the parsed URI for the row's patch_image view.
    image.controller = Fresco.newDraweeControllerBuilder()
      .setUri(Uri.parse(item))
      .build()
  }
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }


}
