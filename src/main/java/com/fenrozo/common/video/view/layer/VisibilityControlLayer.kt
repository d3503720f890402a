/*
 * Lays a full-size clickable frame over the video. A tap on it shows or hides the root views of
 * the layers found under numbers 2, 3 and 4, when those layers are of the expected classes.
 */
package com.fenrozo.common.video.view.layer

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

/** A tap on the video shows or hides the title bar, the centre button and the bottom bar. */
class VisibilityControlLayer : com.ss.android.videoshop.h.a.a_2() {
    var mRoot: ViewGroup? = null

    override fun getLayerType(): Int = 6

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = VisibilityControlLayerOnCreateView1(this)
        if (root.get() == null) {
            root.set(FrameLayout(context).apply { setOnClickListener { toggle() } })
        }
        return listOf(Pair(mRoot!! as View, matchParent()))
    }

    private fun toggle() {
        val views = listOf(
            (q().a(2) as? BaseTitleBarLayer)?.mRoot,
            (q().a(3) as? BaseCenterControlLayer)?.mRoot,
            (q().a(4) as? BaseBottomLayer)?.mRoot
        ).filterNotNull()
        // If any view is not visible, all are shown, else all are hidden; with no layer found, a
        // tap does nothing.
        val show = views.any { it.visibility != View.VISIBLE }
        views.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
    }
}
