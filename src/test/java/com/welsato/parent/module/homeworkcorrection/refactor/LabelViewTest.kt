/*
 * Puts a LabelView on a 300 by 300 content area and taps its centre twice, 100 ms apart. It then
 * runs the main looper for 500 ms so the zoom settles at the attacher's medium scale. After that,
 * a callback passed to runAfterScaleAdjust must not run at once. It runs only once another 500 ms
 * of looper time has brought the scale back to the minimum.
 */
package com.welsato.parent.module.homeworkcorrection.refactor

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LabelViewTest {

    @Test
    fun aDoubleTapZoomsInAndAPopupWaitsUntilTheViewHasZoomedBackOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val labelView = LabelView(activity)
        activity.setContentView(labelView, ViewGroup.LayoutParams(300, 300))
        shadowOf(Looper.getMainLooper()).idle()

        val t = SystemClock.uptimeMillis()
        labelView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        labelView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150f, 150f, 0))
        labelView.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        labelView.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 130, MotionEvent.ACTION_UP, 150f, 150f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The 0.01 tolerance absorbs float rounding in the animated scale.
        assertEquals(labelView.attacher.mediumScale, labelView.attacherScale, 0.01f)

        var ran = false
        labelView.runAfterScaleAdjust { ran = true }
        // Right after the call the view is still zoomed in, so the callback must not have run yet.
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(ran)
        assertEquals(labelView.attacher.minimumScale, labelView.attacherScale, 0.01f)
    }
}
