/*
 * AppBarLayout behavior that limits how far the app bar can be offset, based on the height of the
 * RecyclerView's content. Every layout pass recalculates maxOffset, and every offset change is
 * clamped to it.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class SafeAppbarLayoutBehavior(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayoutBehavior(context, attrs) {

    private var recyclerView: RecyclerView? = null
    /**
     * Starts at 0, so until the first layout every offset is forced to 0.
     */
    private var maxOffset = 0
    private var verticalScrollRange = 0

    /**
     * Any offset whose size reaches maxOffset becomes -maxOffset, whatever its sign. With
     * maxOffset 300, offsets of -450 and +400 both become -300, while -100 is kept.
     */
    override fun setTopAndBottomOffset(offset: Int): Boolean {
        return super.setTopAndBottomOffset(
            if (maxOffset <= abs(offset)) {
                -maxOffset
            } else {
                offset
            }
        )
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        updateMaxOffset(parent, abl)
        return super.onLayoutChild(parent, abl, layoutDirection)
    }

    private fun updateMaxOffset(
        parent: CoordinatorLayout,
        abl: AppBarLayout
    ) {
        // The parent needs a RecyclerView child, because first throws NoSuchElementException when
        // there is none.
        val child = parent.children.first { it is RecyclerView }
        recyclerView = child as RecyclerView
        verticalScrollRange =
            recyclerView?.computeVerticalScrollRange()
                ?: 0
        // Example: a scroll range of 500, a parent height of 1800 and a content height of 1500
        // give 200. Content shorter than this makes the value negative, and it is then clamped to
        // 0, which keeps the app bar fixed.
        maxOffset = (abl.totalScrollRange - parent.measuredHeight) + verticalScrollRange
        if (maxOffset < 0) {
            maxOffset = 0
        }
    }
}
