/*
 * Checks that the picture preview keeps the shown page across activity recreation. The activity is
 * opened from the intent that `startUI` fires with three paths, and the controller is kept so it
 * can recreate the activity. Two rounds with different pages show that the index restored each
 * time is the latest one, not the first saved.
 */
package com.welsato.parent.module.imageselector.ui

import android.app.Activity
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The preview of chosen pictures: each rotation keeps the picture that was shown last. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @Test
    fun eachRotationKeepsTheLastPictureShown() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImagePreviewActivity.startUI(host, arrayListOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"))
        // The controller is kept because `recreate` needs it, and `get()` returns the new activity
        // after each recreation.
        val controller = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        // Index 2 is the last path, c.jpg.
        controller.get().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        // `recreate` saves state, destroys the activity and builds a new one from that state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, controller.get().findViewById<ViewPager>(R.id.view_pager).currentItem)

        // Moving back to 1 and recreating again shows that the newer page wins over the one saved
        // before.
        controller.get().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
