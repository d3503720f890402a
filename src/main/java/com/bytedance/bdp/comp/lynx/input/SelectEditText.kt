/*
 * An EditText that reports each selection change to one optional listener, after the platform
 * handling has run.
 */
package com.bytedance.bdp.comp.lynx.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class SelectEditText(context: Context, attributeSet: AttributeSet?) : EditText(context, attributeSet) {
    interface OnSelectionChangedListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    private var onSelectionChangedListener: OnSelectionChangedListener? = null

    /**
     * Lets the view be created from code without XML attributes.
     */
    constructor(context: Context): this(context, null)

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        onSelectionChangedListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // A later call to setOnSelectionChangedListener replaces the earlier listener. While none
        // is set, changes are not reported.
        onSelectionChangedListener?.onSelectionChanged(selStart, selEnd)
    }
}
