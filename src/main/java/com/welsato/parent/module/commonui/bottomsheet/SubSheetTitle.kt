package com.welsato.parent.module.commonui.bottomsheet

import com.welsato.android.h.parent.R

/**
 * 副标题类
 */
class SubSheetTitle(
    //副标题文字
    val text: String?,
    //副标题颜色
    textColor: Any? = BottomActionSheetBuilder.getContext()?.resources?.getColor(R.color.textContextColor),
    val textSize: Float? = 14f
) {
    //设置颜色
    val subTitleColor: Int = BottomActionSheet.getColor(textColor)
        ?: BottomActionSheetBuilder.getContext()?.resources?.getColor(R.color.textContextColor)
        ?: throw NullPointerException()
}
