/*
 * Base RecyclerView adapter that keeps a list of items, attaches click listeners to each bound
 * row, and lets users reorder rows by long-press dragging. Both onBindViewHolder overloads cast
 * the holder to VH and call bindViewHolder, which sets the item click, child click and long-press
 * listeners. When the adapter is attached to a RecyclerView, the shared ItemTouchHelper is
 * attached too. A drag starts from a long press. ImageTouchCallback then swaps entries in the list
 * as the row passes other rows, raises the dragged row while it is held, and restores the row in
 * clearView.
 */
package com.welsato.parent.plugin.publish.medialist

import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.runtime.ext.setAntiShakeClickListener
import java.util.Collections

abstract class BaseAdapter<T, VH : BaseAdapter.BaseViewHolder>(

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ImageItemClickListener? = null
        private set
    var childClickListener: ImageChildClickListener? = null
    var dragListener: AdapterListener? = null
        private set
    /**
     * setData stores the caller's list itself, not a copy. getData and items return that same
     * list, and onMove reorders it in place, so the caller's list sees each drag.
     */
    private var data: MutableList<T> = mutableListOf()
    /**
     * Ids only accumulate. Repeated setChildClickListener calls keep the earlier ids and may add
     * duplicates.
     */
    private val childIds = mutableListOf<Int>()
    val touchHelper = ItemTouchHelper(ImageTouchCallback())
    /**
     * This set is read at bind time and again in onMove. View types added after a row is bound
     * only take effect when that row is bound again.
     */
    val dragViewTypes = mutableSetOf<Int>()

    fun getData(): MutableList<T> {
        return data
    }

    val items: MutableList<T>
        get() = data

    fun setData(newData: MutableList<T>) {
        data = newData
        notifyDataSetChanged()
    }

    /**
     * Subclasses that override this must call super, or their rows get no click or drag listeners.
     */
    open fun bindViewHolder(holder: VH, position: Int) {
        bindClickListeners(holder, position)
        enableLongPressDrag(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Requires onCreateViewHolder to return VH instances, or the cast fails at bind time.
        @Suppress("UNCHECKED_CAST")
        bindViewHolder(holder as VH, position)
    }

    /**
     * By default payloads are ignored, so a partial update does a full bind.
     */
    open fun bindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        bindViewHolder(holder as VH, position, payloads)
    }

    /**
     * Adapter 绑定到 RecyclerView 时，将 TouchHelper 绑定到 RecyclerView 上
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun setChildClickListener(listener: ImageChildClickListener, vararg ids: Int) {
        this.childClickListener = listener
        // The new listener replaces the old one, but the new ids are added to the ids already
        // stored.
        ids.forEach { this.childIds.add(it) }
    }

    fun setItemClickListener(listener: ImageItemClickListener) {
        this.itemClickListener = listener
    }

    private fun bindClickListeners(holder: VH, position: Int) {
        with(holder) {
            itemView.setAntiShakeClickListener {
                // The item callback receives the holder, not a position. Callers can read the
                // current position from it.
                itemClickListener?.onItemClick(this)
            }
            childIds.forEach { id ->
                findView<View>(id)?.let { childView ->
                    childView.setAntiShakeClickListener(
                        ChildClickListener(childView, this@BaseAdapter, id, this)
                    )
                }
            }
        }
    }

    /**
     * Looks up adapter.childClickListener when the click happens, so a listener replaced after
     * binding still gets the click.
     */
    class ChildClickListener<VH : BaseViewHolder>(
        private val childView: View,
        private val adapter: BaseAdapter<*, VH>,
        private val position: Int,
        private val holder: VH
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.childClickListener?.onChildClick(position, childView, holder)
        }
    }

    /**
     * 添加支持拖拽的ViewType
     */
    fun addDragViewTypes(vararg viewTypes: Int) {
        viewTypes.forEach {
            dragViewTypes.add(it)
        }
    }

    open fun setDragListener(listener: AdapterListener) {
        dragListener = listener
    }

    /**
     * 设置长按触发拖拽
     */
    private fun enableLongPressDrag(holder: VH) {
        // Only holders whose view type is registered get a long-press listener that starts a drag.
        if (dragViewTypes.contains(holder.itemViewType)) {
            holder.itemView.setOnLongClickListener {
                touchHelper.startDrag(holder)
                dragListener?.onDragStart()
                // Returning false reports the long click as not consumed.
                false
            }
        }
    }

    /**
     * ImageTouchCallback 实现拖拽排序功能
     */
    inner class ImageTouchCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        0 // 禁用侧滑
    ) {

        /**
         * 不支持长按拖拽，由 itemView.setOnLongClickListener 控制是否触发
         */
        override fun isLongPressDragEnabled(): Boolean = false

        /**
         * 处理拖拽交换位置
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 检查 viewType 是否支持拖拽
            if (!dragViewTypes.contains(viewHolder.itemViewType) || !dragViewTypes.contains(target.itemViewType)) {
                // Both rows must be draggable view types, so a row never moves across a view type
                // that cannot be dragged.
                return false // 如果 viewType 不支持拖拽，直接返回
            }
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // 交换数据
            if (fromPosition < toPosition) {
                // Adjacent swaps keep the order of the other rows. Example: for a move from 1 to
                // 4, the swaps are (1,2), (2,3), (3,4), so items 2 to 4 each shift back by one.
                for (i in fromPosition until toPosition) {
                    Collections.swap(getData(), i, i + 1)
                }
            }
            if (toPosition < fromPosition) {
                // For a move from 4 to 1, i runs 4, 3, 2, so the swaps are (4,3), (3,2), (2,1).
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(getData(), i, i - 1)
                }
            }
            // 通知 RecyclerView 更新
            notifyItemMoved(fromPosition, toPosition)
            // Called after the list and the RecyclerView are updated, so the listener sees the new
            // order.
            dragListener?.onMove(viewHolder, target)
            return true
        }

        /**
         * 侧滑已禁用，无需处理
         */
        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView = viewHolder.itemView
            // 更新 View 的位置
            itemView.translationX = dX
            itemView.translationY = dY
            if (isCurrentlyActive) {
                // The tag records the original elevation only once per drag, so later frames do
                // not overwrite it with the raised value.
                if (itemView.getTag(R.id.original_elevation) == null) {
                    itemView.setTag(R.id.original_elevation, itemView.elevation)
                    val newElevation = BaseAdapter.itemSpacing
                    itemView.elevation = newElevation
                }
            }
        }

        /**
         * Runs when the drag ends. It resets the translation and, if a Float was saved, puts back
         * the elevation and clears the tag.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            dragListener?.onDragEnd()
            val itemView = viewHolder.itemView
            itemView.translationX = 0f
            itemView.translationY = 0f
            // 恢复原始高度（如果有）
            val originalElevationTmp = itemView.getTag(R.id.original_elevation)
            if (originalElevationTmp is Float) {
                val originalElevation = originalElevationTmp as Float
                itemView.elevation = originalElevation
                itemView.setTag(R.id.original_elevation, null)
            }
        }
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun <T : View> findView(id: Int): T? {
            return itemView.findViewById(id)
        }
    }

    companion object {

        /**
         * Converts 10dp to pixels and truncates the result to a whole number. It is computed once,
         * from the application context's display metrics, and is used as the elevation of a
         * dragged row.
         */
        private val itemSpacing =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                NCAppContext.getAppContext().resources.displayMetrics
            ).toInt().toFloat()
    }
}
