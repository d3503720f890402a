package com.welsato.parent.module.basebiz.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behaviour of the question cards: Material's BottomSheetBehavior, found on a
 * sheet view through [from].
 */
open class HBottomSheetBehavior<V : View?> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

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
