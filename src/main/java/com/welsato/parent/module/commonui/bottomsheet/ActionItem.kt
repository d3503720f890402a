package com.welsato.parent.module.commonui.bottomsheet

/**
 * item成员
 */
class ActionItem(
    // item 标题
    val title: ActionSheetTitle?,
    // item 副标题
    val subTitle: SubSheetTitle? = null,
    // item高度
    val sheetHeight: Float? = 56f,
    // item点击是否可点击
    val clickEnable: Boolean? = true,
) {
}
