/*
 * Puts a top bar with a back label and a definition label on the video, and cycles the video
 * through the resolutions that the inquirer lists. The views are made once. Listed events write
 * the current resolution's name into the definition label. A tap on that label picks the next
 * distinct resolution, sends it as a command through q().a and reports speed, resolution and
 * position to the listener.
 */
package com.fenrozo.common.video.view.layer

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.videoshop.b.c_2
import com.ss.android.videoshop.f.f
import com.ss.ttvideoengine.Resolution

/**
 * The title bar: a back button and the definition button, which switches the video to the next
 * definition that it has, through the view's resolution command.
 */
class BaseTitleBarLayer(private val listener: TitleBarListener?) : com.ss.android.videoshop.h.a.a_2() {
    var mRoot: FrameLayout? = null

    private var qualityView: TextView? = null

    /**
     * Layer 2: VisibilityControlLayer looks up this number to find the bar.
     */
    override fun getLayerType(): Int = 2

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = BaseTitleBarLayerOnCreateView1(this)
        // The views are built only while the holder is empty, so a rebuild keeps the first views
        // and qualityView.
        if (root.get() == null) {
            val bar = FrameLayout(context)
            bar.setBackgroundColor(0x80000000.toInt())
            val back = TextView(context)
            back.text = "<"
            back.setTextColor(Color.WHITE)
            back.setPadding(24, 12, 24, 12)
            back.setOnClickListener { listener?.onBackClick() }
            bar.addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            val quality = TextView(context)
            quality.setTextColor(Color.WHITE)
            quality.setPadding(24, 12, 24, 12)
            quality.setOnClickListener { switchQuality() }
            bar.addView(quality, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            qualityView = quality
            root.set(bar)
        }
        // Full width, pinned to the top of the parent RelativeLayout.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        return listOf(Pair(mRoot!! as View, params))
    }

    override fun j(): ArrayList<Int> = arrayListOf(111, 117)

    override fun a(event: f): Boolean {
        // Shows empty text when there is no inquirer or no current resolution; the label stays
        // blank until one of the listed events arrives.
        qualityView?.text = videoStateInquirer?.h()?.name ?: ""
        return false
    }

    private fun switchQuality() {
        val inquirer = videoStateInquirer ?: return
        val available = inquirer.f() ?: return
        // Collects each entry's resolution, drops nulls and removes duplicates in first-seen
        // order, so two entries at one resolution make one step of the cycle.
        val qualities = (0 until available.size()).mapNotNull { available.valueAt(it)?.resolution }.distinct()
        if (qualities.isEmpty()) {
            return
        }
        // With resolutions in order A, B, C and current C, indexOf gives 2, plus 1 is 3, and 3 mod
        // 3 is 0, so A comes next; a current resolution not in the list gives -1 + 1, which is the
        // first.
        val next = qualities[(qualities.indexOf(inquirer.h()) + 1) % qualities.size]
        val command = c_2(next.name, true)
        command.a(next)
        q().a(command)
        // Speed falls back to 1 when inquirer.i() is null and is sent as text, e.g. "1.0"; the
        // resolution reported is the one just requested, not one read back.
        listener?.onSettingChanged((inquirer.i()?.speed ?: 1F).toString(), next, inquirer.b().toLong())
    }
}
