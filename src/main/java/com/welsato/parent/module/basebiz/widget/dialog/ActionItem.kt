/*
 * Holds one action sheet row: its title, an optional subtitle, its height and whether it can be
 * clicked.
 */
package com.welsato.parent.module.basebiz.widget.dialog

class ActionItem(
    val title: ActionSheetTitle,
    val subTitle: SubSheetTitle? = null,
    val sheetHeight: Float? = 56f,
    val clickEnable: Boolean? = true
)
