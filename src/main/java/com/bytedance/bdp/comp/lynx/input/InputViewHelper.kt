/*
 * Finds the scroll container above an input view and scrolls it by just enough to keep the input
 * visible above the keyboard. The scroll is capped at extraHeight.
 */
package com.bytedance.bdp.comp.lynx.input

import android.view.View
import com.bytedance.bdp.comp.lynx.scrollview.MultiViewsScrollView

open class InputViewHelper {
     /**
      * Recursion runs to the top of the parent chain first, so the outermost MultiViewsScrollView
      * wins. The view itself counts only if no ancestor matches.
      */
     open fun findParentScrollView(view: View): View? {
         val scrollView = accept(view)
         val rootView =  if (view.parent is View) findParentScrollView(view.parent as View) else null
         return rootView ?: scrollView
     }

     open fun accept(view: View): View? {
         return if (view is MultiViewsScrollView) {
             view
         } else {
             null
         }
     }

    open fun calculateAndScroll(inputView: View, parent: View?, baseParent: View, extraHeight: Int, keyboardHeight: Int, windowHeight: Int) {
        parent?.run {
            val positionBase = IntArray(2)
            baseParent.getLocationInWindow(positionBase)
            val baseTop = positionBase[1]
            val positionEditText = IntArray(2)
            inputView.getLocationInWindow(positionEditText)
            // Example: input at y 800 with height 100, baseTop 0, keyboard 600, extraHeight 50 and
            // window 1400 gives 150, which is clamped to 50.
            val bottom = positionEditText[1] + inputView.height + baseTop + keyboardHeight + extraHeight - windowHeight

            val moveDistance = bottom.coerceAtLeast(0).coerceAtMost(extraHeight)
            // The scroll is posted to run on a later pass of the view's message queue. A null
            // parent skips the whole step.
            post {
                scrollBy(0, moveDistance)
            }
        }
    }
}
