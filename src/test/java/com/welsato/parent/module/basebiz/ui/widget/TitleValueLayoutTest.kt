/*
 * Lays out a TitleValueLayout at a fixed width and checks how the row is shared between the title
 * and value views. By default the value keeps the width its text needs at the right edge, and the
 * title fills the rest of the row. With weights, the row is split in their ratio.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleValueLayoutTest {

    /**
     * Measures at an exact width with unbounded height, as a parent would, then lays the row out
     * at its measured size so the children's positions are set.
     */
    private fun laidOut(row: TitleValueLayout, width: Int): TitleValueLayout {
        row.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        return row
    }

    @Test
    fun theTitleTakesTheRoomTheValueLeavesOnOneLine() {
        val row = TitleValueLayout(RuntimeEnvironment.getApplication())
        row.setTitle("Nickname")
        row.setValue("Tom")
        laidOut(row, 600)

        val title = row.getTitleView()
        val value = row.getValueView()
        assertEquals(0, title.left)
        assertEquals(600, value.right)
        assertEquals(value.left, title.right)
        assertEquals(600 - value.width, title.width)
        // Three letters need well under half of 600 pixels, so the title gets the larger share.
        assertTrue(value.width < 300)
    }

    @Test
    fun weightsSplitTheRowBetweenTitleAndValue() {
        val row = TitleValueLayout(RuntimeEnvironment.getApplication())
        row.setTitle("Serial number")
        row.setValue("SN-0001")
        // Weights 1 and 3 over 400 pixels give the title 400 × 1/4 = 100 and the value the other
        // 300, which starts where the title ends.
        row.setHorizontalByWeight(1f, 3f)
        laidOut(row, 400)
        assertEquals(100, row.getTitleView().width)
        assertEquals(300, row.getValueView().width)
        assertEquals(100, row.getValueView().left)
    }
}
