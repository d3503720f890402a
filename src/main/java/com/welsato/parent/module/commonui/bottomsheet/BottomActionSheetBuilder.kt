/*
 * Collects action items, a click listener, a highlight index and cancel text through chained
 * calls. It then passes them to BottomActionSheet.createDialog when create is called. Each new
 * builder also stores its context in a static field, which then holds the context of the most
 * recently made builder.
 */
package com.welsato.parent.module.commonui.bottomsheet

import android.app.Dialog
import android.content.Context

class BottomActionSheetBuilder(val context: Context) {

    init {
        // The static field is overwritten on every construction, so getContext returns the context
        // of the most recently made builder.
        Companion.sContext = context
    }

    private var listener: BottomActionSheet.OnClickListener? = null

    /**
     * The same list is passed to createDialog, so calling create again after more addSheet calls
     * shows all items added so far.
     */
    private val buttons = mutableListOf<ActionItem>()

    //需要加重显示按钮的索引
    private var highlightIndex: Int = -1

    private var cancel = "取消"

    fun addSheet(mainTitle: ActionSheetTitle? = null, subTitle: SubSheetTitle? = null, sheetHeight: Float? = 56f, itemClickEnable: Boolean = true): BottomActionSheetBuilder {
        buttons.add(let {
            // 如果没有标题, 设置 sheetHeight
            var currentSheetHeight = sheetHeight
            val text = mainTitle?.text
            // A missing or empty main title forces 44dp and ignores any sheetHeight given, so
            // addSheet(null, sub, 80f) stores 44.
            if (text.isNullOrEmpty()) currentSheetHeight = 44f
            ActionItem(mainTitle, subTitle, currentSheetHeight, itemClickEnable)
        })
        return this
    }

    fun addClickListener(listener: BottomActionSheet.OnClickListener?): BottomActionSheetBuilder {
        this.listener = listener
        return this
    }

    fun setHighlightIndex(highlightIndex: Int?): BottomActionSheetBuilder {
        // Null maps to -1, which disables highlighting.
        this.highlightIndex = highlightIndex ?: -1
        return this
    }

    fun setCancelText(cancel: String): BottomActionSheetBuilder {
        this.cancel = cancel
        return this
    }

    fun create(): Dialog {
        return BottomActionSheet.createDialog(context, buttons, cancel, listener, highlightIndex)
    }

    companion object {
        @JvmField
        var sContext: Context? = null

        fun getContext() = sContext
    }
}
