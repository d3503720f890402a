/*
 * Holds an action sheet title's text, size and color, and turns the loosely typed color into an
 * Int once, at construction.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

class ActionSheetTitle(
    val text: String,
    textColor: Any? = NCAppContext.getAppContext().resources.getColor(R.color.color_111),
    val textSize: Float? = 17f
) {
    /**
     * Falls back to color_111 when BottomActionSheet.getColor returns null for textColor.
     */
    var titleColor: Int = BottomActionSheet.getColor(textColor) ?: NCAppContext.getAppContext().resources.getColor(R.color.color_111)
}
