/*
 * Saves the window's soft input mode when constructed. requestAdjust changes only the adjust bits,
 * to pan or to nothing, and restoreAdjust writes the saved mode back. With a null window every
 * call does nothing.
 */
package com.bytedance.bdp.comp.lynx.input

import android.view.Window
import android.view.WindowManager

class DefaultInputMethodOperator(private val window: Window?): InputMethodOperator {

    var softInputMode: Int? = window?.attributes?.softInputMode

    override fun requestAdjust(adjust: Boolean) {
        softInputMode?.also {
            val newModel = if (adjust) {
                val MASK = 0xF0.inv()
                // 0xF0 is the mask for the adjust bits, so state bits survive. For example, 0x14 &
                // ~0xF0 = 0x04, then | ADJUST_PAN (0x20) gives 0x24.
                it and MASK or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            } else {
                val MASK = 0xF0.inv()
                it and MASK or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            }
            window?.setSoftInputMode(newModel)
        }
    }

    override fun restoreAdjust() {
        // The saved mode is a public var, so a value assigned later is what gets restored.
        softInputMode?.let {
            window?.setSoftInputMode(it)
        }
    }
}
