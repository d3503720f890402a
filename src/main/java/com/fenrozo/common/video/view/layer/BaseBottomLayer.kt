/*
 * Builds a translucent bar holding a white time label at the start and a SeekBar, aligned to its
 * parent's bottom. The views are built only while the BaseBottomLayerOnCreateView1 holder is
 * empty. A ProgressChangeEvent sets the bar's range and position and the label's time; when the
 * user lets go of the bar, its progress goes to q().a inside a b_2 made with 209.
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
import android.widget.SeekBar
import android.widget.TextView
import com.ss.android.videoshop.b.b_2
import com.ss.android.videoshop.event.ProgressChangeEvent
import com.ss.android.videoshop.f.f

/** The bottom bar: the played time and a progress bar that seeks the video where it is dropped. */
class BaseBottomLayer : com.ss.android.videoshop.h.a.a_2() {
    var mRoot: FrameLayout? = null

    private var seekBar: SeekBar? = null

    private var timeView: TextView? = null

    override fun getLayerType(): Int = 4

    override fun a(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        val root = BaseBottomLayerOnCreateView1(this)
        if (root.get() == null) {
            val bar = FrameLayout(context)
            // 0x80000000 is black at half alpha, so the video shows through the bar.
            bar.setBackgroundColor(0x80000000.toInt())
            val time = TextView(context)
            time.setTextColor(Color.WHITE)
            bar.addView(time, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
            val seek = SeekBar(context)
            seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Only the final position is sent, once the finger lifts, since onProgressChanged
                // does nothing while dragging.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    q().a(b_2(209, seekBar.progress.toLong()))
                }
            })
            val seekParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL)
            // Raw pixels, not dp; it keeps the bar clear of the time label at the start.
            seekParams.leftMargin = 160
            bar.addView(seek, seekParams)
            seekBar = seek
            timeView = time
            root.set(bar)
        }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pins the bar to the parent's bottom, with a height that wraps its content.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        return listOf(Pair(mRoot!! as View, params))
    }

    override fun j(): ArrayList<Int> = arrayListOf(200)

    override fun a(event: f): Boolean {
        if (event is ProgressChangeEvent) {
            // Max is set before progress, since SeekBar clamps progress to the current max.
            seekBar?.max = event.b().toInt()
            seekBar?.progress = event.a().toInt()
            // Position read as ms: 125000 gives 125000 / 60000 = 2 minutes and 125000 / 1000 % 60
            // = 5 seconds, shown as 2:05.
            timeView?.text = "%d:%02d".format(event.a() / 60000, event.a() / 1000 % 60)
        }
        // Returns false whatever the event, handled or not.
        return false
    }
}
