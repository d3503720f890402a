package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.highlightview

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a list that its user can't scroll, while an animation runs: its items shift along its
 * width ([horizontal]) or its height.
 */
class HighLightScroller(private val view: RecyclerView, private val horizontal: Boolean) {
    var isFlinging = false
        private set

    fun startFling() {
        isFlinging = true
    }

    fun stopFling() {
        isFlinging = false
    }

    fun scrollBy(delta: Float) {
        if (horizontal) view.offsetChildrenHorizontal(delta.toInt()) else view.offsetChildrenVertical(delta.toInt())
    }
}
