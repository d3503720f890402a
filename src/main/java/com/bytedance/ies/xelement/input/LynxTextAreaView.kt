package com.bytedance.ies.xelement.input

import android.content.Context
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

/** The textarea element of a Lynx page: its view is the input's edit text. */
class LynxTextAreaView(context: LynxContext) : LynxUI<LynxEditText>(context) {
    override fun createView(context: Context): LynxEditText = LynxEditText(context)
}
