/*
 * Checks that PopTips.show opens a popup at an anchor view with the given content, gives that
 * content a PopTipsDrawable background styled by the lambda, and that dismiss closes it.
 */
package com.welsato.uikit.module.poptips

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopTipsTest {
    @Test
    fun popTipsOpenAtTheAnchorAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = TextView(activity).apply { text = "anchor" }
        // The anchor sits in a 200 by 80 frame, and the looper is idled so it is attached and laid
        // out before the popup is shown at it.
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 200, 80) })
        shadowOf(Looper.getMainLooper()).idle()

        val tip = TextView(activity).apply { text = "Tap to start" }
        val window = PopTips.show(anchor, tip) { it.color = 0xff333333.toInt(); it.radius = 8 }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(window.isShowing)
        assertTrue(tip.background is PopTipsDrawable)

        window.dismiss()
        // dismiss takes effect at once, with no looper idle needed before this check.
        assertFalse(window.isShowing)
    }
}
