/*
 * Tests the debounced click listener by setting its fields directly. delegate receives accepted
 * clicks, canClick gates them, resetRunnable sets canClick back to true, and delayMillis is the
 * wait. One test shows that an open gate passes a click through. The other shows that a second
 * click is still dropped with a 500 ms delay after the main looper runs its due tasks.
 */
package com.bytedance.uikit.click

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {
    @Test
    fun anAcceptedClickReachesTheDelegate() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<View>()
        val listener = DebouncedClickListener()
        listener.delegate = View.OnClickListener { clicked += it }
        // resetRunnable reopens the gate; neither test lets the clock move far enough for a
        // delayed run of it to matter.
        listener.resetRunnable = Runnable { listener.canClick = true }
        listener.canClick = true
        listener.onClick(view)
        assertEquals(listOf(view), clicked)
    }

    @Test
    fun aSecondClickWithinTheDelayIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        val clicked = mutableListOf<View>()
        val listener = DebouncedClickListener()
        listener.delegate = View.OnClickListener { clicked += it }
        listener.resetRunnable = Runnable { listener.canClick = true }
        listener.canClick = true
        listener.delayMillis = 500
        listener.onClick(view)
        // idle() does not advance the clock, so nothing scheduled 500 ms ahead runs, and the
        // second click arrives while clicks are still refused.
        shadowOf(Looper.getMainLooper()).idle()
        listener.onClick(view)
        assertEquals(listOf(view), clicked)
    }
}
