/*
 * Holds a sheet subtitle's text and size together with a color resolved once at construction.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

/**
 * @param textColor 文字颜色，无法解析时使用 R.color.textContextColor
 */
class SubSheetTitle(
    val text: String,
    textColor: Any? = NCAppContext.getAppContext().resources.getColor(R.color.textContextColor),
    val textSize: Float? = 14f
) {
    /**
     * Falls back to R.color.textContextColor when BottomActionSheet.getColor returns null.
     */
    val subTitleColor: Int = BottomActionSheet.getColor(textColor)
        ?: NCAppContext.getAppContext().resources.getColor(R.color.textContextColor)
}
