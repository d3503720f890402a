/*
 * Puts a hidden text line near the bottom of the video and sets it from the listed events. 113
 * shows a fixed error text and 117 shows the current resolution's name. Any other listed code,
 * such as 104, clears and hides it.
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
import android.widget.TextView
import com.ss.android.videoshop.f.f

/** The tip above the bottom bar: the definition switched to, or the play error; hidden on play. */
class BottomTipLayer : com.ss.android.videoshop.h.a.a_2() {
    var mRoot: FrameLayout? = null

    override fun getLayerType(): Int = 5

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = BottomTipLayerOnCreateView1(this)
        if (root.get() == null) {
            val frame = FrameLayout(context)
            frame.addView(TextView(context).apply { setTextColor(Color.WHITE) })
            // Starts hidden; only an event that yields a tip shows it.
            frame.visibility = View.GONE
            root.set(frame)
        }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // Raises the tip 120 pixels above the parent's bottom edge.
        params.bottomMargin = 120
        return listOf(Pair(mRoot!! as View, params))
    }

    override fun j(): ArrayList<Int> = arrayListOf(104, 113, 117)

    override fun a(event: f): Boolean {
        // Before the views exist there is nothing to update.
        val root = mRoot ?: return false
        val tip = when (event.c()) {
            113 -> "Play error"
            117 -> videoStateInquirer?.h()?.name
            else -> null
        }
        (root.getChildAt(0) as TextView).text = tip
        // A 117 with no current resolution also gives null, so the tip hides instead of showing
        // empty.
        root.visibility = if (tip == null) View.GONE else View.VISIBLE
        return false
    }
}
