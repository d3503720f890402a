/*
 * Shows bubble effect items in a RecyclerView. The list is replaced as a whole by setItems, which
 * rebinds every row. Row 0 is a clear entry that shows only the clear icon. Other rows load their
 * first image URL through Fresco, resized to the bubble dimension, and show a download icon. Each
 * row's selection and icon follow the item's EffectState. Clicks pass the bound position and view
 * to itemClickListener.
 */
package com.welsato.parent.plugin.publish.imageedit.text.bubble

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.app.recyclerview.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.runtime.ext.getDimen
import com.welsato.parent.plugin.publish.imageedit.text.EffectItem
import com.welsato.parent.plugin.publish.imageedit.text.EffectState
import com.welsato.parent.plugin.publish.imageedit.text.font.ItemClickListener
import com.welsato.parent.plugin.publish.imageedit.widget.TextItemDownloadIcon

class TextBubbleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setItems replaces this list, and it keeps the caller's list by reference.
     */
    private var items: List<EffectItem> = listOf()

    var itemClickListener: ItemClickListener? = null

    fun setItems(newData: List<EffectItem>) {
        items = newData
        // A full refresh rebinds every visible row. That keeps the position captured by each click
        // listener in step with the new list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from createHolder.
        bindHolder(holder as TextBubbleHolder, position)
    }

    fun bindHolder(holder: TextBubbleHolder, position: Int) {
        // The position is captured at bind time. The listener is read only when clicked, so a
        // listener set later still takes effect.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position, it)
        }
        holder.bindPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): TextBubbleHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.publish_image_edit_text_bubble_item, parent, false)
        return TextBubbleHolder(view)
    }

    override fun getItemCount() = items.size

    inner class TextBubbleHolder(view: View) : BaseViewHolder(view) {

        fun bindPosition(position: Int) {
            // Reset first because a recycled row may still be selected from its previous item.
            // Only the SELECTED state sets it back to true.
            itemView.isSelected = false
            val item = items[position]
            // The first entry is the "clear bubble" item and has no image or download icon.
            if (position == 0) {
                // Hidden views use INVISIBLE rather than GONE, so they keep their space in the
                // layout.
                itemView.findViewById<View>(R.id.iv_clear_bubble).run { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
                itemView.findViewById<View>(R.id.sdv_text_bubble).run { if (visibility != View.INVISIBLE) visibility = View.INVISIBLE }
                itemView.findViewById<View>(R.id.icon_text_bubble_download).run { if (visibility != View.INVISIBLE) visibility = View.INVISIBLE }
            } else {
                itemView.findViewById<View>(R.id.iv_clear_bubble).run { if (visibility != View.INVISIBLE) visibility = View.INVISIBLE }
                val sdvIcon = itemView.findViewById<SimpleDraweeView>(R.id.sdv_text_bubble)
                // getOrNull means an item with no image URLs clears the image instead of throwing.
                loadBubbleImage(sdvIcon, item.imageUrls.getOrNull(0)?.toUri())
                sdvIcon.run { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
                itemView.findViewById<View>(R.id.icon_text_bubble_download).run { if (visibility != View.VISIBLE) visibility = View.VISIBLE }
            }
            // The state is applied on row 0 too. There the download icon stays invisible, but
            // SELECTED still marks the row selected.
            when (item.state) {
                EffectState.READY -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_bubble_download).hideIcons()
                }
                EffectState.NEED_DOWNLOAD -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_bubble_download).showNeedDownload()
                }
                EffectState.DOWNLOADING -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_bubble_download).showDownloading()
                }
                EffectState.SELECTED -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_bubble_download).hideIcons()
                    itemView.isSelected = true
                }
                else -> {
                }
            }
        }

        /**
         * A null URI clears the view's image. The cast selects the Uri overload of setImageURI.
         */
        private fun loadBubbleImage(view: SimpleDraweeView, uri: Uri?) {
            if (uri == null) {
                view.setImageURI(null as Uri?)
                return
            }
            // Width and height come from the same dimension, so the decode is resized to a square
            // of the bubble size.
            val width = getDimen(R.dimen.publish_image_edit_bubble_size).toInt()
            val height = getDimen(R.dimen.publish_image_edit_bubble_size).toInt()
            val resize = ResizeOptions(width, height)
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resize)
                .build()
            val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.controller)
                .build()
            view.controller = controller
        }
    }
}
