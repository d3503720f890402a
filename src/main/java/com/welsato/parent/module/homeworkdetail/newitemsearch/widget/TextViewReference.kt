/*
 * Function object reading a BubbleTipsLayout's textView, with set writing it back; the import
 * points at the homeworkcorrection package.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch.widget

import android.widget.TextView
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.BubbleTipsLayout as BubbleTip

internal class TextViewReference(private val tip: BubbleTip) : () -> TextView? {
    override fun invoke(): TextView? {
        return tip.textView
    }

    fun set(value: TextView) {
        tip.textView = value
    }
}
