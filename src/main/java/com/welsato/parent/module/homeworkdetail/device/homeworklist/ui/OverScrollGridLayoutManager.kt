/*
 * A GridLayoutManager that reports vertical over-scroll: scrollVerticallyBy works out how much of
 * each requested scroll the grid could not consume and passes that amount to an optional listener.
 * The listener stays null, and nothing is reported, until setOverScrollListener is called.
 * Exceptions thrown by the listener or by the base layout pass are logged under one tag rather
 * than rethrown.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger

class OverScrollGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * 垂直方向Over Scroll监听器
     */
    private var scrollListener: OnOverScrollListener? = null

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val patchOutput1 = PatchProxy.proxy(
            arrayOf(
                dy,
                recycler,
                state
            ),
            this, changeQuickRedirect, false, 19799
        )
        if (patchOutput1.isSupported) {
            // When PatchProxy handles the call, its result is returned as the consumed distance,
            // and no over-scroll is reported.
            return patchOutput1.result as Int
        }
        val scrolled: Int = super.scrollVerticallyBy(dy, recycler, state)
        // For example, dy 30 with only 12 consumed gives 18 (past the bottom), and dy -20 at the
        // top with 0 consumed gives -20. A fully consumed scroll reports 0, so the listener is
        // also called on ordinary scrolls.
        val overScrolledY: Int = dy - scrolled
        // The listener is called inside try, so a failing listener cannot stop the scroll from
        // returning the consumed distance.
        try {
            //overScrolledY > 0，说明rv已经滑到底部，overScrolledY < 0，说明rv已经滑到顶部
            //把 overScrolledY 回调给监听器
            scrollListener?.onOverScrolled(overScrolledY)
        } catch (e: Exception) {
            HLogger.tag("CustomGridLayoutManager").e(e.toString())

        }
        return scrolled
    }


    /**
     * 设置Over Scroll监听器
     */
    fun setOverScrollListener(scrollListener: OnOverScrollListener) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(scrollListener),
                this, changeQuickRedirect, false, 19800
            ).isSupported
        ) {
            return
        }
        this.scrollListener = scrollListener
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val patchOutput1 = PatchProxy.proxy(
            arrayOf(
                recycler,
                state
            ),
            this, changeQuickRedirect, false, 19798
        )
        if (patchOutput1.isSupported) {
            return
        }
        // A failure in the base layout pass is only logged, so the RecyclerView keeps running with
        // whatever this pass did lay out.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            HLogger.tag("CustomGridLayoutManager").e(e.toString())
        }

    }


    /**
     * 垂直方向上的Over Scroll监听器
     */
    interface OnOverScrollListener {
        /**
         * @param overScrolledY Over Scroll的距离。
         */
        fun onOverScrolled(overScrolledY: Int)
    }
}
