/*
 * Checks that HAlert.show builds a dialog from what the configurator lambda sets, hides the
 * message and middle button when they are left unset, and that the left button runs its action and
 * closes the dialog.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HAlertTest {
    @Test
    fun configuratorBuildsTheKitAlertAndTheLeftButtonRunsItsAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var left = 0
        // the screens hand HAlert a configurator object, as homework's ExitConfirmConfigurator is
        val request = HAlert.show(activity) { request ->
            request.title = "Leave?"
            request.buttonLeft = "Leave"
            request.buttonRight = "Stay"
            request.actionLeft { left++ }
        }
        // Drains the main looper so that any work show posted has run before find looks up the
        // dialog for this request.
        ShadowLooper.idleMainLooper()
        val dialog = HAlert.find(request)!!
        assertTrue(dialog.isShowing)
        assertEquals("Leave?", dialog.findViewById<TextView>(R.id.alert_title).text.toString())
        // no message: its container is hidden; no middle button: hidden too
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.alert_content).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.alert_button_middle).visibility)

        dialog.findViewById<View>(R.id.alert_button_left).performClick()
        // The looper is drained again so any dismissal posted by the click completes before the
        // checks.
        ShadowLooper.idleMainLooper()
        // Exactly one run of actionLeft shows the click was handled once.
        assertEquals(1, left)
        assertFalse(dialog.isShowing)
        // the left button closed it
        assertEquals(1, request.dismissAction())
    }
}
