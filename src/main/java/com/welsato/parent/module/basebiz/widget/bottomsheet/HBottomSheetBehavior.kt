package com.welsato.parent.module.basebiz.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * The bottom-sheet behaviour of the question cards: Material's BottomSheetBehavior, found on a
 * sheet view through [from].
 */
open class HBottomSheetBehavior<V : View?> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Names the view whose scrolling the sheet follows (a pager's current page), when set. */
    private var findScrollingChildListener: (() -> View?)? = null

    fun setFindScrollingChildListener(listener: (() -> View?)?) {
        findScrollingChildListener = listener
    }

    /**
     * Points the sheet's nested-scrolling child at the listener's view; Material's behaviour keeps
     * it in a package-private field that it otherwise sets only on layout.
     */
    fun updateScrollingChild() {
        val child = findScrollingChildListener?.invoke() ?: return
        val field = BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef")
        field.isAccessible = true
        field.set(this, WeakReference(child))
    }

    /** How much of the sheet its owner means to keep in view while it is hidden (its tab row). */
    var hiddenVisibleHeight = 0
        private set

    fun setHiddenVisibleHeight(height: Int) {
        hiddenVisibleHeight = height
    }

    /** Sets the state as a caller outside the sheet asks. */
    fun setStateExternal(state: Int) {
        this.state = state
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V & Any, layoutDirection: Int): Boolean {
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        updateScrollingChild()
        return handled
    }

    companion object {
        /** The sheet's behaviour; the view must sit in a CoordinatorLayout with this behaviour. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View?> from(view: V): HBottomSheetBehavior<V> {
            val params = view?.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? HBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with HBottomSheetBehavior")
        }
    }
}
