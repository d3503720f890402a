/*
 * Contract for changing how the soft keyboard adjusts the layout and undoing that change.
 */
package com.bytedance.bdp.comp.lynx.input

interface InputMethodOperator {
    fun requestAdjust(adjust: Boolean)
    fun restoreAdjust()
}
