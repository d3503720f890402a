/*
 * Supplies a RecyclerView with one page per image edit item. setItems replaces the list and
 * rebinds everything. Each holder inflates publish_image_edit_item. Binding shows the item's path,
 * passed through HImageUtils.uriTransform, in that layout's PhotoDraweeView.
 */
package com.welsato.parent.plugin.publish.imageedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils

class ImageEditVPAdapter : RecyclerView.Adapter<ImageEditVPAdapter.ViewHolder>() {
    @JvmField
    var items: List<ImageEditContract.ImageEditItem> = emptyList()

    /**
     * Stores the caller's list reference as is. notifyDataSetChanged then rebinds every visible
     * page, since no per-item difference is computed.
     */
    fun setItems(list: List<ImageEditContract.ImageEditItem>) {
        this.items = list
        this.notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * 显示指定位置的图片
         */
        fun bindImage(i: Int) {
            // The view is looked up on every bind instead of being cached in the holder.
            val photoDraweeView = itemView.findViewById<PhotoDraweeView>(R.id.pdv_image_edit)
            // The position indexes items directly. It stays in range only while the list is
            // changed through setItems, so getItemCount matches.
            photoDraweeView.setPhotoUri(HImageUtils.uriTransform(items[i].path))
        }

    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.publish_image_edit_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bindImage(i)
    }

}
