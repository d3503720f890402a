package com.bytedance.ies.xelement.input

import android.content.Context
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

/** The textarea element of a Lynx page: its view is the input's edit text. */
class LynxTextAreaView(context: LynxContext) : LynxUI<LynxEditText>(context) {
    override fun createView(context: Context): LynxEditText = LynxEditText(context)

    /** The height of the text as the view lays it out (one line at least), with its padding. */
    fun getTextHeight(): Float {
        val view = getView() ?: return 0f
        return (maxOf(view.lineCount, 1) * view.lineHeight + view.compoundPaddingTop + view.compoundPaddingBottom).toFloat()
    }
}
