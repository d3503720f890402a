package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.welsato.android.h.parent.R

/**
 * A guide bubble pointing at a spot of a container: a pulse mark at the spot and the tip's text
 * above it. It is built on first show and taken off again by [hide].
 */
class BubbleTipsLayout(context: Context) : FrameLayout(context) {
    lateinit var textView: TextView
    lateinit var waveView: View

    private fun init() {
        if (this::textView.isInitialized) return
        LayoutInflater.from(context).inflate(R.layout.homeworkcorrection_bubble_tips, this, true)
        textView = findViewById(R.id.tv_bubble_tip)
        waveView = findViewById(R.id.v_bubble_wave)
    }

    /** Shows [text] with the pulse mark centred on ([x], [y]) of [container]. */
    fun show(container: FrameLayout, text: String, x: Int, y: Int) {
        init()
        textView.text = text
        (parent as? ViewGroup)?.removeView(this)
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.leftMargin = maxOf(0, x - measuredWidth / 2)
        lp.topMargin = maxOf(0, y - measuredHeight + waveView.measuredHeight / 2)
        container.addView(this, lp)
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
