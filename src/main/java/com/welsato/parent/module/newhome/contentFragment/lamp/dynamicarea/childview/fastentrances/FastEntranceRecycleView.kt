/*
 * Shows quick entrance items in a grid that does not scroll and handles taps on them itself.
 * update builds the adapter, the touch listener and the layout manager on the first call; after
 * that it only swaps the list when the contents differ. The inner touch listener claims every
 * gesture and tracks the pressed adapter position from down to up. It drives the icon's press
 * scale and reports a tap only when the finger lifts on the item it went down on. On such a tap
 * the caller's block runs, refreshItem clears the item's badge, the read cache is updated, and
 * entranceStore records the click.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.cache.FastEntranceReadCache
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.store.FastEntranceStore

class FastEntranceRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Passed to every PatchProxy.proxy guard in this file; a guard that reports isSupported ends
     * the method and returns the guard's result where a value is needed.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Receives recordClick for each tap that reaches onUp.
     */
    val entranceStore =
        FastEntranceStore()

    init {
        // With no item animator, the notifyItemChanged calls from refreshItem and the list swaps
        // rebind rows without change animations.
        itemAnimator = null
    }

    fun update(
        list: List<FastEntranceItem>,
        block: (item: FastEntranceItem, position: Int) -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(list, block),
                this,
                quickRedirect,
                false,
                24844
            ).isSupported
        ) return
        // Only the first call, when no adapter exists yet, sets up the adapter, the listener and
        // the layout manager; later calls only replace the data.
        if (adapter == null) {
            val adapter = FastEntrancesQuickAdapter(list.toMutableList())
            addOnItemTouchListener(object : OnRecycleViewItemTouchListener() {
                override fun onItemPressed(holder: ViewHolder) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(holder),
                            this,
                            quickRedirect,
                            false,
                            24839
                        ).isSupported
                    ) return
                }

                override fun onUp(holder: ViewHolder) {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(holder),
                            this,
                            quickRedirect,
                            false,
                            24840
                        ).isSupported
                    ) return
                    (this@FastEntranceRecycleView.adapter as? FastEntrancesQuickAdapter)?.data?.let {
                        // block runs before the badge is cleared, so the caller still sees the
                        // item's badge text and icon. Then the badge is emptied, the entrance key
                        // is stored as false in the read cache, the row is rebound, and the click
                        // is recorded.
                        it[holder.absoluteAdapterPosition]?.run {
                            block(this, holder.absoluteAdapterPosition)
                            refreshItem(this) {
                                it.setBadgeText("")
                                it.setBadgeIcon("")
                                FastEntranceReadCache.instance.putValue(it.getEntranceKey(), false)
                            }
                            entranceStore.recordClick(this)
                        }
                    }
                }
            })
            // One span per item, at least 1: 4 items give 4 spans in one row, and an empty list
            // gives 1. The span count is set only here, so lists passed to later update calls keep
            // it.
            layoutManager =
                object : StaggeredGridLayoutManager(adapter.data.size.coerceAtLeast(1), VERTICAL) {
                    // Both axes refuse scrolling, so move events only serve the press tracking in
                    // the touch listener.
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            super.setAdapter(adapter)
        } else {
            if (isSameData(list)) {
                return
            }
            (adapter as? FastEntrancesQuickAdapter)?.setList(list)
        }
    }

    /**
     * Returns the first item in the adapter's data for which block is true, or null when none
     * matches or no adapter has been set.
     */
    fun findItem(
        block: (FastEntranceItem) -> Boolean
    ): FastEntranceItem? {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(block),
            this, quickRedirect,
            false,
            24847
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as FastEntranceItem?
        }

        return (adapter as? FastEntrancesQuickAdapter)
            ?.data
            ?.firstOrNull(block)
    }

    /**
     * Finds the first index whose item equals entranceItem and asks the adapter for the child view
     * with childId at that position; returns null when entranceItem is null, is not in the data,
     * or no adapter is set.
     */
    fun findItemView(entranceItem: FastEntranceItem?, childId: Int): View? {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any?>(entranceItem, childId),
            this, quickRedirect,
            false,
            24846
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as View?
        }

        return (adapter as? FastEntrancesQuickAdapter)
            ?.takeIf { entranceItem != null }
            ?.data
            ?.withIndex()
            ?.firstOrNull { it.value == entranceItem }
            ?.let { item ->
                (adapter as? FastEntrancesQuickAdapter)
                    ?.getViewByPosition(item.index, childId)
            }
    }

    /**
     * Applies block to every item equal to entranceItem and rebinds each matching row through
     * notifyItemChanged; does nothing for a null item or before update has set the adapter.
     */
    fun refreshItem(
        entranceItem: FastEntranceItem?,
        block: (FastEntranceItem) -> Unit
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(entranceItem, block),
                this,
                quickRedirect,
                false,
                24842
            ).isSupported
        )
            return
        (adapter as? FastEntrancesQuickAdapter)
            ?.takeIf { entranceItem != null }
            ?.data
            ?.forEachIndexed { index, fastEntranceItem ->
                if (entranceItem == fastEntranceItem) {
                    block(fastEntranceItem)
                    (adapter as FastEntrancesQuickAdapter)
                        .notifyItemChanged(index)
                }
            }
    }

    /**
     * Compares without regard to order: current [A, B] and new [B, A] count as the same, so update
     * keeps the current list. Returns false while no adapter exists.
     */
    private fun isSameData(
        list: List<FastEntranceItem>
    ): Boolean {
        val patchRedirect = PatchProxy.proxy(
            arrayOf<Any>(list),
            this,
            quickRedirect,
            false,
            24843
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        val currentData = (adapter as? FastEntrancesQuickAdapter)?.data ?: return false
        return currentData.size == list.size && list.containsAll(currentData)
    }

    /**
     * pressedPosition holds the adapter position touched on ACTION_DOWN, or NO_POSITION once the
     * finger has left that item.
     */
    abstract inner class OnRecycleViewItemTouchListener : OnItemTouchListener {
        private val noPosition = RecyclerView.NO_POSITION
        private var pressedPosition = noPosition

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val patchRedirect = PatchProxy.proxy(
                arrayOf<Any>(rv, e),
                this,
                quickRedirect,
                false,
                24837
            )
            if (patchRedirect.isSupported) {
                return patchRedirect.result as Boolean
            }
            // Returning true claims the gesture, so its later events come to onTouchEvent rather
            // than to the child views.
            return true
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(rv, e),
                    this,
                    quickRedirect,
                    false,
                    24835
                ).isSupported
            ) return
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    rv.findChildViewUnder(e.x, e.y)?.let {
                        val viewHolder = rv.getChildViewHolder(it)
                        // Remembers the pressed row by adapter position, so later events can check
                        // whether the finger is still on it.
                        pressedPosition = viewHolder.absoluteAdapterPosition
                        val baseViewHolder = viewHolder as? BaseViewHolder
                        val iconView =
                            baseViewHolder?.getView<FastEntranceIconView>(R.id.fv_fast_entrance_icon_layout)
                        iconView?.pressDown()
                        onItemPressed(viewHolder)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // pressedHolder is looked up before isSameItemUnder, which may reset
                    // pressedPosition, so the row that was first pressed can still be released
                    // after the finger has left it.
                    val pressedHolder = if (pressedPosition == noPosition) null
                    else rv.findViewHolderForAdapterPosition(pressedPosition) as? BaseViewHolder
                    val exist = if (pressedPosition == noPosition) false
                    else isSameItemUnder(rv, e.x to e.y)
                    // Both branches release an icon back to scale 1: over the pressed item it is
                    // the item under the finger, otherwise it is the holder found above.
                    if (exist) {
                        rv.findChildViewUnder(e.x, e.y)?.let {
                            (rv.getChildViewHolder(it) as? BaseViewHolder)
                                ?.getView<FastEntranceIconView>(R.id.fv_fast_entrance_icon_layout)
                                ?.pressUp()
                        }
                    } else {
                        pressedHolder?.getView<FastEntranceIconView>(R.id.fv_fast_entrance_icon_layout)
                            ?.pressUp()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A tap counts only if the finger lifts on the item it pressed; after sliding
                    // off, pressedPosition is NO_POSITION and nothing is reported.
                    val exist = if (pressedPosition == noPosition) false
                    else isSameItemUnder(rv, e.x to e.y)
                    if (exist) {
                        rv.findChildViewUnder(e.x, e.y)?.let {
                            (rv.getChildViewHolder(it) as? BaseViewHolder)
                                ?.run {
                                    getView<FastEntranceIconView>(R.id.fv_fast_entrance_icon_layout)
                                        .pressUp()
                                    onUp(this)
                                }
                        }
                    }
                }
            }
        }

        // True when the item under the point is the pressed one; otherwise the press is cleared.
        private fun isSameItemUnder(
            rv: RecyclerView,
            down: Pair<Float, Float>
        ): Boolean {
            val patchRedirect = PatchProxy.proxy(
                arrayOf<Any>(rv, down),
                this,
                quickRedirect,
                false,
                24836
            )
            if (patchRedirect.isSupported) {
                return patchRedirect.result as Boolean
            }
            // Example: pressed at position 2 with the finger now over position 3, pressedPosition
            // becomes NO_POSITION and false is returned. A later event back over position 2 is
            // then skipped by the NO_POSITION check before this call. A point over no child clears
            // the press too.
            var result = false
            rv.findChildViewUnder(down.first, down.second)?.let {
                val holder = rv.getChildViewHolder(it)
                if (pressedPosition != holder.absoluteAdapterPosition) {
                    pressedPosition = noPosition
                } else result = true
            } ?: run {
                pressedPosition = noPosition
            }
            return result
        }

        /**
         * Called on ACTION_DOWN with the holder under the finger, after its icon has been pressed
         * down.
         */
        abstract fun onItemPressed(holder: ViewHolder)
        /**
         * Called on ACTION_UP only when the finger lifts on the pressed item, after its icon has
         * been released.
         */
        abstract fun onUp(holder: ViewHolder)
    }
}
