/*
 * Puts one centred text button on the video, relabels it on the events listed in j, and turns a
 * tap into one of three commands. Each command is sent through q().a before the matching listener
 * method is called. The views are built once into a frame holder, and the state inquirer's two
 * checks, taken in order, pick the command.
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
import com.ss.android.videoshop.b.b_2
import com.ss.android.videoshop.f.f

/**
 * The centre button: pause while playing, play while paused, replay once the video ended; it sends
 * the view the command and tells the listener.
 */
class BaseCenterControlLayer(private val listener: ControlListener?) : com.ss.android.videoshop.h.a.a_2() {
    /**
     * Each method runs after its command has gone to q().a, and only when a listener was given.
     */
    interface ControlListener {
        fun onPauseClick()

        fun onPlayClick()

        fun onReplayClick()
    }

    var mRoot: FrameLayout? = null

    private var button: TextView? = null

    /**
     * Layer 3: VisibilityControlLayer looks up this number and casts the result to this class.
     */
    override fun getLayerType(): Int = 3

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = BaseCenterControlLayerOnCreateView1(this)
        // The views are built only while the holder is empty, so a later build reuses the first
        // frame and leaves button as it was.
        if (root.get() == null) {
            val frame = FrameLayout(context)
            val text = TextView(context)
            text.setTextColor(Color.WHITE)
            // Half-transparent black, as an ARGB colour.
            text.setBackgroundColor(0x80000000.toInt())
            text.setPadding(32, 16, 32, 16)
            text.text = "Play"
            text.setOnClickListener { onClick() }
            frame.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            button = text
            root.set(frame)
        }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // mRoot!! throws if mRoot is still null at this point.
        return listOf(Pair(mRoot!! as View, params))
    }

    override fun j(): ArrayList<Int> = arrayListOf(102, 104, 105, 106)

    override fun a(event: f): Boolean {
        // 102 gives Replay, 106 gives Play, and any other code, such as 104 or 105, gives Pause;
        // before the views exist button is null and nothing changes.
        button?.text = when (event.c()) {
            102 -> "Replay"
            106 -> "Play"
            else -> "Pause"
        }
        return false
    }

    /**
     * The checks run in order, so when both inquirer checks hold only 214 is sent; with no
     * inquirer the else branch sends 207 and calls onPlayClick.
     */
    fun onClick() {
        val inquirer = videoStateInquirer
        when {
            inquirer != null && inquirer.d() -> {
                q().a(b_2(214, null))
                listener?.onReplayClick()
            }
            inquirer != null && inquirer.c() -> {
                q().a(b_2(208, null))
                listener?.onPauseClick()
            }
            else -> {
                q().a(b_2(207, null))
                listener?.onPlayClick()
            }
        }
    }
}
