/*
 * Shows a PromptDialog on a bare FragmentActivity and checks its text and button wiring. The
 * builder chains a right-button listener and a dismiss hook before show. The main looper is idled
 * so the fragment transaction has committed before the dialog's view is read.
 */
package com.tt.miniapp.game.health.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tt.miniapp.game.health.ui.AbsDialog
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game-health prompt: shown with its title, content and buttons; the right button goes to the
 * caller's listener, the left one (given no listener) closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PromptDialogTest {

    @Test
    fun showsItsTextAndHandsTheChosenButtonToTheCaller() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var clicked: AbsDialog? = null
        var dismissed = false
        // The arguments are title, content, left label and right label, followed by a trailing 0.
        val dialog = PromptDialog.newInst("Time is up", "You have played for two hours", "Later", "Verify", 0)
            .clickRight { clicked = it }
            .runOnDismiss { dismissed = true }
            .show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Time is up", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("You have played for two hours", view.findViewById<TextView>(R.id.tv_content).text.toString())
        // Both labels are given here, and the divider between the buttons is expected to be
        // visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_middle_div).visibility)

        view.findViewById<View>(R.id.btn_right).performClick()
        assertSame(dialog, clicked)
        // The right listener receives the dialog itself, and the dialog stays added: a listener
        // click does not close it.
        assertTrue(dialog.isAdded)

        // The left button has no listener, so its click closes the dialog. Idling runs the removal
        // and the dismiss hook before the checks.
        view.findViewById<View>(R.id.btn_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
        assertFalse(dialog.isAdded)
    }
}
