/*
 * Lists text-font choices in a RecyclerView, with each row inflated from
 * publish_image_edit_text_font_item. Callers set a listener and pass the list in through setItems.
 * Each bind then reads items by position, so the list must not change under the adapter without a
 * notify. Row 0 is always drawn as a text sample in the bundled default typeface, and every other
 * row shows a Fresco-loaded preview of its item's first image URL. Once the row's layout is
 * chosen, the item's EffectState drives the TextItemDownloadIcon and the row's selected flag.
 */
package com.welsato.parent.plugin.publish.imageedit.text.font

import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.app.recyclerview.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.runtime.ext.getDimen
import com.welsato.parent.plugin.publish.imageedit.text.EffectItem
import com.welsato.parent.plugin.publish.imageedit.text.EffectState
import com.welsato.parent.plugin.publish.imageedit.widget.TextItemDownloadIcon

class TextFontAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Loaded once per adapter from the app's assets and applied only to the row at position 0.
     */
    @JvmField
    val typeface: Typeface = Typeface.createFromAsset(NCAppContext.getAppContext().assets, "default.ttf")

    var listener: ItemClickListener? = null

    @JvmField
    var items: List<EffectItem> = emptyList()

    /**
     * Replaces the whole list and rebinds every visible row; nothing is diffed, so unchanged items
     * redraw too.
     */
    fun setItems(newData: List<EffectItem>) {
        items = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever produces TextFontHolder instances.
        bindItem(holder as TextFontHolder, position)
    }

    fun bindItem(holder: TextFontHolder, position: Int) {
        // Set again on every bind; the listener receives the position this holder was bound at and
        // the clicked row view, and with a null listener a click does nothing.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, it)
        }
        holder.bindFont(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): TextFontHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.publish_image_edit_text_font_item, parent, false)
        return TextFontHolder(itemView)
    }

    inner class TextFontHolder(view: View) : BaseViewHolder(view) {

        fun bindFont(position: Int) {
            // Holders are recycled, so selection is cleared first and set again only by the
            // SELECTED branch below; without this a reused row could stay highlighted.
            itemView.isSelected = false
            val item = items[position]
            // Position 0 ignores the item's image URLs: the label in tv_text_font_default uses the
            // bundled typeface, and the preview and download icon are hidden.
            if (position == 0) {
                itemView.findViewById<TextView>(R.id.tv_text_font_default)
                    .apply {
                        this.typeface = this@TextFontAdapter.typeface
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                itemView.findViewById<View>(R.id.sdv_text_font).apply {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
                itemView.findViewById<View>(R.id.icon_text_download).apply {
                    // INVISIBLE hides the icon but keeps its layout space, unlike the GONE used
                    // for the preview.
                    if (visibility != View.INVISIBLE) {
                        visibility = View.INVISIBLE
                    }
                }
            } else {
                itemView.findViewById<View>(R.id.tv_text_font_default).apply {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
                itemView.findViewById<SimpleDraweeView>(R.id.sdv_text_font)
                    .apply {
                        // Only the first image URL is used; an empty list gives a null Uri, which
                        // clears the preview instead of loading anything.
                        loadPreview(this, item.imageUrls.getOrNull(0)?.let { Uri.parse(it) })
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                itemView.findViewById<View>(R.id.icon_text_download).apply {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
            }
            // This also runs for row 0, but there the icon container is already invisible, so only
            // the selected flag from SELECTED shows any effect.
            when (item.state) {
                EffectState.READY -> itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_download).hideIcons()
                EffectState.NEED_DOWNLOAD -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_download).showNeedDownload()
                }
                EffectState.DOWNLOADING -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_download).showDownloading()
                }
                EffectState.SELECTED -> {
                    itemView.findViewById<TextItemDownloadIcon>(R.id.icon_text_download).hideIcons()
                    itemView.isSelected = true
                }
            }
        }

        /**
         * Clearing the image on a null Uri keeps a recycled holder from showing the previous
         * font's preview.
         */
        private fun loadPreview(pv: SimpleDraweeView, uri: Uri?) {
            if (uri == null) {
                pv.setImageURI(null as Uri?)
                return
            }
            // Decoding is resized to the row's dimension resources, so large source images are
            // downscaled toward the displayed size instead of being decoded at full resolution.
            val width = getDimen(R.dimen.publish_text_font_item_width).toInt()
            val height = getDimen(R.dimen.publish_text_font_item_height).toInt()
            val params = ResizeOptions(width, height)
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(params)
                .build()
            // Passing the old controller lets Fresco reuse it on rebind instead of starting from a
            // fresh one each time.
            pv.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(pv.controller)
                .build()
        }
    }
}
