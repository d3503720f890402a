/*
 * Hosts HomeworkDrawFragment in a bare FragmentActivity that implements its DrawBoardListener. It
 * checks which colour the StickerColorGroup has checked: red when the tools first open, and red
 * again after resetLineConfig even when another colour was picked first.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.em.drawingboard.bean.LineConfig
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeworkDrawFragmentTest {

    /** Hosts the drawing tools as the correction screen does. */
    class Host : FragmentActivity(), HomeworkDrawFragment.DrawBoardListener {
        /**
         * The answers are fixed: there is nothing to undo or clear, and pen changes are ignored,
         * so only the fragment's own colour state decides the checks.
         */
        override fun canUndo() = false
        override fun canClear() = false
        override fun onPaintConfigChanged(type: Int, lineConfig: LineConfig?) = Unit
    }

    @Test
    fun theColoursOpenWithThePensRedChecked() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's views already exist for the
        // lookup on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeworkDrawFragment()).commitNow()
        assertEquals(ContextCompat.getColor(host, R.color.homeworkdetail_device_color_red),
            host.findViewById<StickerColorGroup>(R.id.cg_draw_board_colors).checkColor)
    }

    @Test
    fun resettingTheLineConfigChecksRedAgain() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tools = HomeworkDrawFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tools).commitNow()
        val colors = host.findViewById<StickerColorGroup>(R.id.cg_draw_board_colors)
        val red = ContextCompat.getColor(host, R.color.homeworkdetail_device_color_red)
        // the user picks another colour, then the screen locks and resets the pen
        (0 until colors.childCount).map { colors.getChildAt(it) as RadioButton }.first { it.tag != red }.performClick()
        tools.resetLineConfig()
        assertEquals(red, colors.checkColor)
    }
}
