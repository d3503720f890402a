package com.welsato.parent.module.commonui.bottomsheet

import com.welsato.android.h.parent.R

/**
 * 主标题类
 */
class ActionSheetTitle(
    //标题文字
    val text: String?,
    //标题颜色
    textColor: Any? = BottomActionSheetBuilder.getContext()?.resources?.getColor(R.color.deepestTextColor),
    val textSize: Float? = 17f
) {
    //设置颜色
    var titleColor: Int = BottomActionSheet.getColor(textColor)
        ?: BottomActionSheetBuilder.getContext()?.resources?.getColor(R.color.deepestTextColor)
        ?: throw NullPointerException()
}
