/*
 * Binds image Uris into thumbnail rows and loads each one through a Fresco controller that does
 * not auto-play animations. It also tracks a single selected row, which gets a border.
 * selectPosition changes the stored index and rebinds the affected rows, and onBindViewHolder
 * draws or clears the border from that index.
 */
package com.welsato.parent.module.imageselector.ui

import android.net.Uri
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.android.h.parent.R

import kotlinx.android.synthetic.main.imageselector_preview_image.view.*

class ImagePreviewAdapter(data: MutableList<Uri>) :
    BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.imageselector_preview_image, data) {

    // A value of -1 means no row is selected yet.
    private var mCurrentSelectedIndex = -1

    val currentSelection: Int
        get() = mCurrentSelectedIndex

    override fun convert(holder: BaseViewHolder, item: Uri) {
        holder.itemView.run {
            item_image_iv.controller = Fresco.newDraweeControllerBuilder()
                .setUri(item).setAutoPlayAnimations(false)
                .build()
        }
    }

    fun selectPosition(position: Int) {
        if (position == mCurrentSelectedIndex)
            return

        // For example, moving from 2 to 5 rebinds rows 2 and 5, which removes the old border and
        // draws the new one. Moving from -1 rebinds only the new row.
        if (mCurrentSelectedIndex >= 0) {
            val lastIndex = mCurrentSelectedIndex
            mCurrentSelectedIndex = position
            notifyItemChanged(lastIndex)
            notifyItemChanged(mCurrentSelectedIndex)
        } else {
            mCurrentSelectedIndex = position
            notifyItemChanged(mCurrentSelectedIndex)
        }
    }

    // Runs the registered click listener first and then highlights the tapped row.
    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        selectPosition(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.run {
            if (mCurrentSelectedIndex == position) {
                item_image_iv.setBackgroundResource(R.drawable.imageselector_image_border)
            } else {
                // Rows are reused, so an unselected row must have its border cleared.
                item_image_iv.setBackgroundResource(0)
            }
        }
    }
}
