/*
 * Checks that the default action sheet can be created and used when the builder's shared context
 * is null, and that tapping a row reports that row's index to the listener.
 */
package com.welsato.parent.module.commonui.bottomsheet

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomActionSheetTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun defaultSheetOpensBeforeAnyBuilderAndReportsTheTappedItem() {
        // as in a process where no sheet has been built through BottomActionSheetBuilder yet
        BottomActionSheetBuilder.sContext = null
        val picked = mutableListOf<Int>()
        val sheet = BottomActionSheet.createDialogDefault(activity, listOf("Camera", "Album"), "Cancel", object : BottomActionSheet.OnClickListener {
            override fun onClick(index: Int) {
                picked.add(index)
            }
        })
        // The sheet must be showing before its rows can be found inside ll_action_sheet; the row
        // tagged 1 is the second item, Album, so picked should receive 1.
        sheet.show()
        val items = sheet.findViewById<LinearLayout>(R.id.ll_action_sheet)
        (0 until items.childCount).map { items.getChildAt(it) }.first { it.tag == 1 }.performClick()
        assertEquals(listOf(1), picked)
    }
}
