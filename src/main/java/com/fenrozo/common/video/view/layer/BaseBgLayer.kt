/*
 * Hands its host one view, a black FrameLayout whose layout params fill its parent.
 */
package com.fenrozo.common.video.view.layer

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

/** The black background under the video and the other layers. */
class BaseBgLayer : com.ss.android.videoshop.h.a.a_2() {
    var mRoot: FrameLayout? = null

    override fun getLayerType(): Int = 1

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = BaseBgLayerOnCreateView1(this)
        // A view already in the BaseBgLayerOnCreateView1 holder is reused instead of a new one
        // being built.
        if (root.get() == null) {
            root.set(FrameLayout(context).apply { setBackgroundColor(Color.BLACK) })
        }
        return listOf(Pair(mRoot!! as View, matchParent()))
    }
}

/**
 * RelativeLayout params filling the parent in both directions.
 */
internal fun matchParent() = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
