/*
 * Checks that an alert built through HAlert.show appears on the activity with its title and
 * message, and hides the middle button when none is given. Tapping the right button must run the
 * right action and then the dismiss action, close the dialog, and make HAlert.find return null for
 * the request.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HAlertTest {
    @Test
    fun alertShowsItsTextsOnTheResumedActivityAndReportsTheButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val actions = mutableListOf<String>()
        // show returns a request handle rather than the dialog; the dialog is looked up afterwards
        // with find.
        val request = HAlert.show(activity) {
            title = "Unsaved changes"
            message = "Leave this page?"
            buttonLeft = "Stay"
            buttonRight = "Leave"
            actionRight { actions.add("right") }
            actionDismiss { actions.add("dismiss") }
        }
        // Idles so the alert is showing before find is asked for it.
        ShadowLooper.idleMainLooper()
        val dialog = HAlert.find(request)!!
        assertTrue(dialog.isShowing)
        assertEquals("Unsaved changes", dialog.findViewById<TextView>(R.id.alert_title).text.toString())
        assertEquals("Leave this page?", dialog.findViewById<TextView>(R.id.alert_message).text.toString())
        // a message and no middle button: the middle one is hidden
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.alert_button_middle).visibility)

        dialog.findViewById<View>(R.id.alert_button_right).performClick()
        ShadowLooper.idleMainLooper()
        // The order is part of the check: the right button's action is recorded before the dismiss
        // action.
        assertEquals(listOf("right", "dismiss"), actions)
        assertFalse(dialog.isShowing)
        assertNull(HAlert.find(request))
    }
}
