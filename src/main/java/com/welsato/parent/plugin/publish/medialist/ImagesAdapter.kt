/*
 * Shows a row of media items in a RecyclerView, followed by one extra add tile while fewer than
 * nine items are stored. Positions inside the stored items get view type 0 and an ImageViewHolder
 * that loads the picture and shows its upload state; the trailing slot gets view type 1 and an
 * AlbumViewHolder. Drag callbacks pass through a DefaultListener, or through a ForwardingListener
 * that wraps any other listener; these hide the hint and reapply edge margins as holders move.
 * updateImage sends a typed payload so only matching rows rebind. Each method first calls
 * PatchProxy.proxy and returns early when that call reports isSupported, returning the proxy's
 * result when the method has one.
 */
package com.welsato.parent.plugin.publish.medialist

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.module.legendvideo.utils.updateLeftMargin
import com.welsato.module.legendvideo.utils.updateRightMargin
import com.welsato.parent.module.basebiz.runtime.ext.getDimen
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.basebiz.runtime.ext.toLocalFileUri
import com.welsato.parent.module.store.sp.ParentSpStore
import com.welsato.parent.plugin.publish.main.PublishContract
import com.welsato.parent.plugin.publish.medialist.BaseAdapter.BaseViewHolder

class ImagesAdapter(private val hintHelper: HintHelper) : BaseAdapter<MediaListContract.MediaModel, BaseViewHolder>() {

    /**
     * Pairs a change kind with its data for partial binds: UPDATE_UI carries the MediaModel to
     * rebind, and UPDATE_PADDING only triggers updateMargins, so its data is ignored.
     */
    private class ItemChangedPayload(private val type: Type, private val payload: Any?) {

        enum class Type {
            UPDATE_UI, UPDATE_PADDING
        }

        fun type() = type

        fun payload() = payload
    }

    /**
     * Installs the default drag behaviour even if no caller ever sets a listener; the overridden
     * setDragListener passes a DefaultListener through unwrapped.
     */
    init {
        setDragListener(DefaultListener(this))
    }

    /**
     * Open so that ForwardingListener can reuse the hint hiding and margin updates before
     * forwarding each callback.
     */
    open class DefaultListener(protected val adapter: ImagesAdapter) : AdapterListener {

        override fun onDragStart() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31078).isSupported) {
                return
            }
            adapter.setHintVisible(false)
        }

        override fun onDragEnd() {

        }

        /**
         * Both holders get their margins reapplied because a move can change which holder sits at
         * the first or last position, and those edges take wider margins.
         */
        override fun onMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {
            if (PatchProxy.proxy(arrayOf(from, to), this, changeQuickRedirect, false, 31079).isSupported) {
                return
            }
            if (from is BaseViewHolder) {
                adapter.updateMargins(from)
            }
            if (to is BaseViewHolder) {
                adapter.updateMargins(to)
            }
        }
    }

    /**
     * Runs the DefaultListener behaviour first and then hands each callback to the wrapped
     * listener, so outside listeners never replace the adapter's own drag handling.
     */
    inner class ForwardingListener(adapter: ImagesAdapter, private val listener: AdapterListener) : DefaultListener(adapter) {

        override fun onDragStart() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31085).isSupported) {
                return
            }
            super.onDragStart()
            adapter.setHintVisible(false)
            listener.onDragStart()
        }

        override fun onDragEnd() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31084).isSupported) {
                return
            }
            super.onDragEnd()
            listener.onDragEnd()
        }

        override fun onMove(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {
            if (PatchProxy.proxy(arrayOf(from, to), this, changeQuickRedirect, false, 31086).isSupported) {
                return
            }
            super.onMove(from, to)
            listener.onMove(from, to)
        }
    }

    /**
     * Nine stored items is the cap; below it getItemCount adds one slot for the add tile.
     */
    private val canAddMore: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31090)
            if (result.isSupported) {
                return result.result as Boolean
            }


            // For example, 8 items gives true and a ninth tile, while 9 items gives false and no
            // add tile.
            return items.size < 9
        }

    /**
     * getItemViewType uses these indices to tell image rows from the trailing add slot.
     */
    private fun itemIndices(): IntRange {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            31088
        )
        if (result.isSupported) {
            return result.result as IntRange
        }


        return items.indices
    }

    /**
     * Rebinds through a payload instead of a full bind, so only the UI of the rows whose id
     * matches is refreshed.
     */
    fun updateImage(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, changeQuickRedirect, false, 31096).isSupported) {
            return
        }


        // The loop does not stop at the first hit, so every index holding the same id is notified.
        for (i in 0 until items.size) {
            if (model.id == items[i].id) {
                notifyItemChanged(i, ItemChangedPayload(ItemChangedPayload.Type.UPDATE_UI, model))
            }
        }
    }

    /**
     * Any listener that is not already a DefaultListener is wrapped, so the adapter's hint and
     * margin handling always run before the caller's callbacks.
     */
    override fun setDragListener(listener: AdapterListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 31087).isSupported) {
            return
        }
        if (listener is DefaultListener) {
            super.setDragListener(listener)
            return
        }
        super.setDragListener(ForwardingListener(this, listener))
    }

    /**
     * Full bind: only type 0 rows that are ImageViewHolders get model data; margins are reapplied
     * for every row, including the add tile.
     */
    override fun bindViewHolder(holder: BaseViewHolder, index: Int) {
        if (PatchProxy.proxy(arrayOf(holder, index), this, changeQuickRedirect, false, 31089).isSupported) {
            return
        }
        super.bindViewHolder(holder, index)
        if (holder.itemViewType == 0 && holder is ImageViewHolder) {
            // getOrNull leaves the holder unbound when the index falls outside the data instead of
            // throwing.
            getData().getOrNull(index)?.let { holder.bind(it) }
        }

        updateMargins(holder)
    }

    /**
     * With no payloads this falls back to the full bind above; otherwise only the changes named by
     * the payloads are applied.
     */
    override fun bindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, position, payloads), this, changeQuickRedirect, false, 31098).isSupported) {
            return
        }
        if (payloads.isEmpty()) {
            bindViewHolder(holder, position)
            return
        }

        // Payloads are applied in arrival order; one that is not an ItemChangedPayload is skipped.
        for (p in payloads) {
            // Anything that is not an ItemChangedPayload reaches continue and is skipped.
            when ((p as? ItemChangedPayload)?.type() ?: continue) {
                ImagesAdapter.ItemChangedPayload.Type.UPDATE_UI -> {
                    (p as? ItemChangedPayload)
                        ?.payload()?.let { it as? MediaListContract.MediaModel }
                        ?.let {
                            (holder as? ImageViewHolder)?.bind(it)
                        }
                }

                ImagesAdapter.ItemChangedPayload.Type.UPDATE_PADDING -> {
                    updateMargins(holder)
                }
            }
        }
    }

    /**
     * Spacing comes from the holder's current adapter position: 16dp on the left of position 0 and
     * 8dp elsewhere; 16dp on the right of the last position and 0 elsewhere.
     */
    private fun updateMargins(holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 31094).isSupported) {
            return
        }
        // Dip values are converted with the app display metrics and truncated by toInt; at density
        // 2.0, 16dp becomes 32px and 8dp becomes 16px.
        if (holder.bindingAdapterPosition == 0) {
            holder.itemView.updateLeftMargin(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        NCAppContext.getAppContext().resources.displayMetrics
                    ).toInt()
            )
        } else {
            holder.itemView.updateLeftMargin(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        NCAppContext.getAppContext().resources.displayMetrics
                    ).toInt()
            )
        }

        // The last position may be the add tile or, when the list is full, the ninth image.
        if (holder.bindingAdapterPosition == itemCount - 1) {
            holder.itemView.updateRightMargin(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        NCAppContext.getAppContext().resources.displayMetrics
                    ).toInt()
            )
        } else {
            holder.itemView.updateRightMargin(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        NCAppContext.getAppContext().resources.displayMetrics
                    ).toInt()
            )
        }
    }

    /**
     * For example, 3 stored items gives 4 rows, the fourth being the add tile, while 9 items gives
     * exactly 9.
     */
    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 31095)
        if (result.isSupported) {
            return result.result as Int
        }
        return if (canAddMore) {
            getData().size + 1
        } else {
            getData().size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 31091)
        if (result.isSupported) {
            return result.result as Int
        }


        // With 3 items, positions 0 to 2 are type 0 and position 3 is type 1.
        return if (position in itemIndices()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 31092)
        if (result.isSupported) {
            return result.result as BaseViewHolder
        }


        // The view type picks the layout; any other type gets a bare View so the method still
        // returns a holder.
        return when (viewType) {
            0 -> ImageViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.publish_image_item, parent, false)
            )
            1 -> AlbumViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.publish_more_item, parent, false)
            )
            else -> BaseViewHolder(View(parent.context))
        }
    }

    /**
     * Delegates to the HintHelper given at construction; drag starts call this with false, and a
     * successful first image can call it with true.
     */
    fun setHintVisible(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf(visible), this, changeQuickRedirect, false, 31093).isSupported) {
            return
        }
        if (visible) {
            hintHelper.showHint()
        } else {
            hintHelper.hideHint()
        }
    }

    class AlbumViewHolder(view: View) : BaseViewHolder(view)

    class ImageViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Read once per holder and used as both the width and the height of the decode size for
         * each load.
         */
        private val imageListItemDimen = getDimen(R.dimen.publish_image_list_item_dimen).toInt()

        fun bind(model: MediaListContract.MediaModel) {
            if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31080).isSupported) {
                return
            }
            // Re-edit items use their stored uri as is, while all other sources go through
            // toLocalFileUri first.
            val uri = if (model.source == PublishContract.PublishModel.PublishEntrance.RE_EDIT) {
                model.image.uri
            } else {
                model.image.uri.toLocalFileUri()
            }
            loadImage(uri)

            // Uploading and NOT_BEGIN share a branch: both show the uploading tip and hide the
            // edit button. Fail shows the failure tip, Success shows the edit button, and any
            // other state leaves the views as they were.
            when (model.uploadState) {
                MediaListContract.UploadState.Uploading,
                MediaListContract.UploadState.NOT_BEGIN -> {
                    itemView.findViewById<TextView>(R.id.publish_img_state_tip).let {
                        // Visibility is written only when it differs from the target value.
                        if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                    }

                    itemView.findViewById<TextView>(R.id.publish_img_edit).let {
                        if (it.visibility != View.GONE) it.visibility = View.GONE
                    }

                    itemView.findViewById<TextView>(R.id.publish_img_state_tip).text =
                        getString(R.string.uploading)
                }

                MediaListContract.UploadState.Fail -> {
                    itemView.findViewById<TextView>(R.id.publish_img_state_tip).let {
                        if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                    }

                    itemView.findViewById<TextView>(R.id.publish_img_edit).let {
                        if (it.visibility != View.GONE) it.visibility = View.GONE
                    }

                    itemView.findViewById<TextView>(R.id.publish_img_state_tip).text =
                        getString(R.string.upload_fail)
                }

                MediaListContract.UploadState.Success -> {
                    itemView.findViewById<TextView>(R.id.publish_img_state_tip).let {
                        if (it.visibility != View.GONE) it.visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.publish_img_edit).let {
                        if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
                    }

                    // Only the image at position 0 can request the hint, and only while
                    // ParentSpStore reports that it has not been shown yet.
                    if (bindingAdapterPosition == 0 && ParentSpStore.hasPictureHintShown().not()) {
                        (bindingAdapter as ImagesAdapter).setHintVisible(true)
                    }
                }

                else -> {
                }
            }
        }

        /**
         * The SimpleDraweeView tag remembers the last uri it loaded, so a rebind with the same uri
         * does no new request and the shown image stays in place.
         */
        private fun loadImage(uri: String) {
            if (PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 31081).isSupported) {
                return
            }
            val simpleDrawee = itemView.findViewById<SimpleDraweeView>(R.id.publish_img)
            if (simpleDrawee.tag == uri) {
                return
            }
            simpleDrawee.tag = uri
            // ResizeOptions asks the pipeline to decode near the square item size instead of at
            // full resolution.
            val request = ImageRequestBuilder.newBuilderWithSource(uri.toUri())
                .setResizeOptions(ResizeOptions(imageListItemDimen, imageListItemDimen))
                .build()
            // Passing the old controller lets the builder reuse it rather than always creating a
            // new one.
            simpleDrawee.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDrawee.controller)
                .build()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
