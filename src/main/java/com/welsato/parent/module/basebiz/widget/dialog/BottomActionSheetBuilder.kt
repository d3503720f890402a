/*
 * Collects action items, a click listener and cancel text through chained calls, and create()
 * passes them all to BottomActionSheet.createDialog. Each create() call builds a new sheet from
 * every item added so far.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.app.Dialog
import android.content.Context

class BottomActionSheetBuilder(val context: Context) {
    private val buttons = mutableListOf<ActionItem>()
    private var listener: BottomActionSheet.OnClickListener? = null

    /**
     * Setting this to an empty string makes the sheet show the basebiz_cancel resource string.
     */
    private var cancel: String = "取消"

    /**
     * sheetHeight is in dp; passing itemClickEnable as false makes the row ignore taps.
     */
    fun addSheet(
        mainTitle: ActionSheetTitle,
        subTitle: SubSheetTitle? = null,
        sheetHeight: Float? = 56f,
        itemClickEnable: Boolean = true
    ) : BottomActionSheetBuilder {
        val item = ActionItem(mainTitle, subTitle, sheetHeight, itemClickEnable)
        buttons.add(item)
        return this
    }

    fun addClickListener(listener: BottomActionSheet.OnClickListener?) : BottomActionSheetBuilder {
        this.listener = listener
        return this
    }

    fun setCancelText(cancel: String) : BottomActionSheetBuilder {
        this.cancel = cancel
        return this
    }

    fun create() : Dialog {
        return BottomActionSheet.createDialog(context, buttons, cancel, listener)
    }
}
