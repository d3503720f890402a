package com.welsato.parent.module.basebiz.widget.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun standardDialogShowsItsTextsAndReportsTheChosenButton() {
        val chosen = mutableListOf<String>()
        val dialog = StandardDialog(activity).title("Delete").msg("Delete this draft?")
            .left("Keep") { chosen.add("left"); it.dismiss() }
            .right("Delete") { chosen.add("right"); it.dismiss() }
        dialog.show()
        assertEquals("Delete", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Delete this draft?", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())
        dialog.findViewById<FlatButton>(R.id.fb_confirm).performClick()
        assertEquals(listOf("right"), chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun actionSheetReportsTheTappedItemOrCancel() {
        val picked = mutableListOf<Int>()
        val listener = object : BottomActionSheet.OnClickListener {
            override fun onClick(index: Int) {
                picked.add(index)
            }
        }
        val sheet = BottomActionSheet.createDialog(activity, listOf(ActionItem(ActionSheetTitle("Camera")), ActionItem(ActionSheetTitle("Album"))), "Cancel", listener)
        sheet.show()
        val items = sheet.findViewById<LinearLayout>(R.id.ll_action_sheet)
        // the items with a divider between them, then the cancel button
        val texts = (0 until items.childCount).map { items.getChildAt(it) }.filter { it.tag != null }
        assertEquals(listOf(0, 1, -1), texts.map { it.tag })
        texts[1].performClick()
        assertEquals(listOf(1), picked)
        assertFalse(sheet.isShowing)

        val again = BottomActionSheet.createDialog(activity, listOf(ActionItem(ActionSheetTitle("Camera"))), "Cancel", listener)
        again.show()
        val cancel = again.findViewById<LinearLayout>(R.id.ll_action_sheet).let { it.getChildAt(it.childCount - 1) }
        cancel.performClick()
        assertEquals(listOf(1, -1), picked)
    }
}
