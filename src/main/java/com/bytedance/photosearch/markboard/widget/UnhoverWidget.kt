/*
 * Function object that clears the hover flag on one widget only, leaving its children untouched.
 */
package com.bytedance.photosearch.markboard.widget

object UnhoverWidget : (BaseWidget) -> Unit {
    override fun invoke(element: BaseWidget) {
        element.isHovered = false
    }

}
