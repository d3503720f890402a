/*
 * Function object reading a BubbleTipsLayout's waveView, with set writing it back; the import
 * points at the homeworkcorrection package.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch.widget

import android.view.View
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.BubbleTipsLayout as BubbleTip

internal class WaveViewReference(private val tip: BubbleTip) : () -> View? {
    override fun invoke(): View? {
        return tip.waveView
    }

    fun set(value: View) {
        tip.waveView = value
    }
}
