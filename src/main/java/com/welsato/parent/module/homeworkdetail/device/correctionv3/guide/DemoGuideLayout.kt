package com.welsato.parent.module.homeworkdetail.device.correctionv3.guide

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

/**
 * A dimmed layer over the result page that points at its feature buttons. A tap on the layer
 * hands the first target's click to the listener and closes the layer.
 */
class DemoGuideLayout(
    context: Context,
    private val targets: List<View>,
    private val listener: View.OnClickListener
) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOnClickListener {
            visibility = View.GONE
            targets.firstOrNull()?.let { target -> listener.onClick(target) }
        }
    }
}
