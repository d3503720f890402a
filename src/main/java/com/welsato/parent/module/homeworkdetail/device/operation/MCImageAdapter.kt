/*
 * Binds a list of image URI strings into each row's patch_image SimpleDraweeView and lets Fresco
 * load them. The list is typed Any, so convert casts every item to String, and any other item type
 * throws.
 */
package com.welsato.parent.module.homeworkdetail.device.operation

import androidx.core.net.toUri

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

class MCImageAdapter(layoutResId: Int, data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindImage(holder, item as String)
    }

    fun bindImage(holder: BaseViewHolder, item: String) {
        val simpleDraweeView = holder.getView<SimpleDraweeView>(R.id.patch_image)
        // A fresh controller is built on each bind, replacing the one the reused view held.
        val build = Fresco.newDraweeControllerBuilder().setUri(item.toUri()).build()
        simpleDraweeView.controller = build
    }
}
