/*
 * Builds a feed row out of independent blocks, each owning one view and one piece of data.
 * bindToHolder attaches a block to a BlockViewHolder and either reuses its existing view or
 * inflates a new one. unbind detaches it but keeps the view. Data passed to updateData is stored
 * first and bound only once a view exists; onInflateFinished binds data that arrived earlier, so
 * data and view may arrive in either order.
 */
package com.welsato.parent.module.feedcore.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.bytedance.common.utility.UIUtils
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.feedcore.a.CollectorHolder
import com.welsato.parent.module.feedcore.a.Consumer
import java.lang.ref.WeakReference

abstract class BaseBlock<BlockDataType : Any> : AsyncLayoutInflater.OnInflateFinishedListener, Consumer {
    /**
     * Turns the raw cell given to updateData into this block's data, receiving the previously
     * stored data as well, which is null before the first update.
     */
    interface DataTransformer<FeedCell, BlockData> {
        fun transform(feedCell: FeedCell, blockData: BlockData?): BlockData
    }

    private lateinit var layoutInflater: LayoutInflater
    private lateinit var asyncLayoutInflater: AsyncLayoutInflater
    private var dataTransformer: DataTransformer<Any, BlockDataType>? = null

    private var rootView: View? = null
    private var blockData: BlockDataType? = null
    /**
     * Held weakly, so holder and context turn null once the holder is collected, not only after
     * unbind.
     */
    private var holderRef: WeakReference<BlockViewHolder<*>>? = null
    /**
     * Set when inflation starts and cleared in onInflateFinished, so repeated binds before the
     * view arrives start one inflation only.
     */
    private var inflating: Boolean = false
    private val holderTracker = CollectorHolder()

    fun setDataTransformer(transformer: DataTransformer<Any, BlockDataType>?) {
        dataTransformer = transformer
    }

    open fun shouldUpdateForPayload(payload: Any): Boolean {
        return false
    }

    /**
     * Both inflaters are lateinit, so a bindToHolder that must inflate throws
     * UninitializedPropertyAccessException unless this ran first.
     */
    fun setInflaters(inflater: LayoutInflater, asyncInflater: AsyncLayoutInflater) {
        layoutInflater = inflater
        asyncLayoutInflater = asyncInflater
    }

    abstract fun bind(props: BlockDataType)

    open fun updateWithPayload(props: BlockDataType, payload: Any) {
        bind(props)
    }

    fun bindToHolder(blockHolder: BlockViewHolder<*>) {
        HLogger.tag(TAG).d { "Block($this) bind " }
        holderRef = WeakReference(blockHolder)
        holderTracker.setCollector(blockHolder)
        if (isTrackingEnabled()) {
            blockHolder.getConsumers().addConsumer(this)
        }

        rootView?.also {
            // A View can have only one parent, so the reused view is taken out of its previous
            // container before the new holder receives it.
            UIUtils.detachFromParent(it)
            blockHolder.putBlockView(this, it)
        } ?: also {
            inflateIfNeeded(blockHolder.getBlockLayout())
        }
    }

    fun unbind() {
        HLogger.tag(TAG).d { "Block($this) unbind" }

        holderTracker.clear()
        holder?.getConsumers()?.removeConsumer(this)
        holderRef?.clear()
        holderRef = null

        // rootView is kept, so the next bindToHolder reattaches it instead of inflating again.
        UIUtils.detachFromParent(rootView)
    }

    open fun isTrackingEnabled(): Boolean {
        return false
    }

    private fun inflateIfNeeded(group: ViewGroup) {
        // Skips a second inflation while one is still running
        if (inflating) {
            return
        }

        inflating = true
        inflateAsync(layoutInflater, asyncLayoutInflater, group)
    }

    /**
     * The default ignores asyncInflater, builds the view synchronously through createView and
     * reports it through the same callback an asynchronous inflation uses.
     */
    open fun inflateAsync(
        inflater: LayoutInflater,
        asyncInflater: AsyncLayoutInflater, parent: ViewGroup
    ) {
        createView(inflater, parent)?.also {
            onInflateFinished(it, 0, parent)
        }
    }

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        HLogger.tag(TAG).d { "Block.onInflateFinished" }

        rootView = view
        inflating = false

        onViewCreated(view)

        // If the holder was unbound or collected during inflation, the view is only stored and
        // gets placed on the next bindToHolder.
        holder?.also {
            it.putBlockView(this, view)

            // Binds data that came through updateData before the view existed; a failing bind is
            // logged, not thrown.
            blockData?.also { data ->
                try {
                    bind(data)
                } catch (e: Exception) {
                    HLogger.tag(TAG).e(e) { "Block.onInflateFinished: " }
                }
            }
        }
    }

    open fun createView(inflater: LayoutInflater, parent: ViewGroup): View? {
        return null
    }

    open fun onViewCreated(view: View) {
    }

    fun updateData(data: Any, payload: Any? = null) {
        try {
            // The type parameter is erased, so this cast is unchecked and a wrong type fails only
            // where bind or the transformer uses it, which the catch below logs.
            var newData: BlockDataType = data as BlockDataType
            dataTransformer?.transform(data, blockData)?.also {
                newData = it
            }
            blockData = newData
            // Without a view the data is only stored for onInflateFinished; with one, a non-null
            // payload goes to updateWithPayload and a null payload to a full bind.
            rootView?.also {
                payload?.let {
                    updateWithPayload(newData, it)
                } ?: also {
                    bind(newData)
                }
            }
        } catch (e: Exception) {
            HLogger.tag(TAG).e(e) { "Block.updateData: " }
        }
    }

    val context: Context? get() = holder?.context

    private val holder: BlockViewHolder<*>? get() = holderRef?.get()

    open fun onAttach() {
        HLogger.tag(TAG).d { "Block.onAttach" }
    }

    open fun onDetach() {
        HLogger.tag(TAG).d { "Block.onDetach" }
    }

    override fun toString(): String {
        return "${javaClass.simpleName}@${hashCode()}"
    }

    companion object {
        private const val TAG = "basebiz-feedcore"
    }
}
