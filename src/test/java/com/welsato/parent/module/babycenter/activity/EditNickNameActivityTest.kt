/*
 * Runs the nickname screen as callers do: the start helper is called on a plain host, and the
 * intent it fires is replayed into a real activity. The toolbar's save item is then clicked
 * against an empty input, an over-long input and a padded input.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.widget.EditText
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The child's nickname input: the text is cut to eight characters, an empty name is refused, and
 * saving hands the trimmed name back under the key the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
class EditNickNameActivityTest {

    @Test
    fun cutsToEightRefusesEmptyAndReturnsTheTrimmedName() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The current name passed in is empty, so the input starts blank and the first save click
        // below tests the empty-name case.
        EditNickNameActivity.start(host, 7, "")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(EditNickNameActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_edit_input)

        // itemView(1) is the save item, and with no text it leaves the screen open.
        activity.toolbar!!.itemView(1).performClick()
        assertFalse(activity.isFinishing)

        // Ten characters go in and the field keeps the first eight.
        input.setText("abcdefghij")
        assertEquals("abcdefgh", input.text.toString())

        input.setText(" kid ")
        // The padded " kid " is trimmed on save rather than while typing.
        activity.toolbar!!.itemView(1).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("kid", shadowOf(activity).resultIntent.getStringExtra("extra_input_value"))
    }
}
