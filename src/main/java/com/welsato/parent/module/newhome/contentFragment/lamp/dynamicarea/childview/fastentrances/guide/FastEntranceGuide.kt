/*
 * Shows one guide at most, from a single shared instance, over the view that the page last bound.
 * A stored flag under a fixed key records that the guide is done. show returns early when that
 * flag is set or the view is not attached. Otherwise it sets the flag, measures where the view
 * sits in its window, and places the highlight and a white text line just below the view from that
 * rectangle. reset sets the same flag and drops the view, so any later show returns at once.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.guide

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.store.HSharedPreferences
import com.welsato.parent.module.basebiz.ui.guide.core.GuideContent
import com.welsato.parent.module.basebiz.ui.guide.core.GuideHighlight
import com.welsato.parent.module.basebiz.ui.guide.core.GuideTarget
import com.welsato.parent.module.basebiz.ui.guide.core.SequenceGuide
import com.welsato.parent.module.basebiz.ui.guide.core.UserGuide

/**
 * Points once at the messages entrance of the lamp tab: [show] lights the bound view with a line
 * about it, until the guide has been shown or the entrance opened ([reset]).
 */
class FastEntranceGuide private constructor() {
    /**
     * Only the last bound view is kept; being on a shared instance, it stays held until reset
     * clears it.
     */
    private var target: View? = null

    fun bind(view: View) {
        target = view
    }

    fun show() {
        val view = target ?: return
        // A view that is not attached yet leaves the flag unset, so a later call can still show
        // the guide.
        if (done.getValue(KEY, false) || !view.isAttachedToWindow) return
        // The flag is set before the guide is built, so a second call returns early even while
        // this one is still showing.
        done.putValue(KEY, true)
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        // Example: a 100×40 view at window position (20, 300) gives Rect(20, 300, 120, 340), so
        // the text starts 20 across and 340 down, right under the view.
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val text = TextView(view.context).apply {
            setText(R.string.home_fast_entrance_guide)
            setTextColor(0xFFFFFFFF.toInt())
        }
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START).apply {
            leftMargin = rect.left
            topMargin = rect.bottom
        }
        // rect.height() / 2f is half the view's height, 20 for a 40-pixel view.
        SequenceGuide.builder().setContext(view.context)
            .addGuide(UserGuide(KEY, GuideHighlight(GuideTarget(view, rect), rect.height() / 2f), GuideContent(text, params)))
            .setAutoNext(true)
            .build()
            .show()
    }

    fun reset() {
        // Marking done here means that opening the entrance before the guide ever appeared stops
        // it from appearing later.
        done.putValue(KEY, true)
        target = null
    }

    companion object {
        private const val KEY = "fast_entrance_message_guide"
        /**
         * The done flag is kept in HSharedPreferences rather than on the instance, so it is read
         * afresh on every show.
         */
        private val done = HSharedPreferences("fast_entrance_guide")
        private val instance = FastEntranceGuide()

        fun instance() = instance
    }
}
