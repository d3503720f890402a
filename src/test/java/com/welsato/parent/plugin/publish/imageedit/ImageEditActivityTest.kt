/*
 * Checks that tapping the image editor's exit button finishes the activity. The editor is started
 * with a one-picture list, and a real down-and-up touch pair is sent through the window so the tap
 * travels the normal dispatch path instead of calling performClick.
 */
package com.welsato.parent.plugin.publish.imageedit

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.welsato.android.h.parent.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image editor answers taps on its own buttons. */
@RunWith(RobolectricTestRunner::class)
class ImageEditActivityTest {

    @Test
    fun aTapOnCancelClosesTheEditor() {
        // The editor reads its pictures from the "image_url_list" extra. A single path is enough
        // to bring the page up.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageEditActivity::class.java)
            .putStringArrayListExtra("image_url_list", arrayListOf("/sdcard/DCIM/a.jpg"))
        // setup() runs the activity through create, start and resume, so its views are inflated
        // and attached before they are looked up.
        val editor = Robolectric.buildActivity(ImageEditActivity::class.java, intent).setup().get()
        // Runs any work the editor posted to the main looper while starting, so the layout has
        // positions before coordinates are read.
        shadowOf(Looper.getMainLooper()).idle()
        val cancel = editor.findViewById<View>(R.id.iv_image_edit_exit)
        // getLocationInWindow fills the array with the view's left and top in window coordinates,
        // which is the space the decor view's touch events use.
        val at = IntArray(2).also { cancel.getLocationInWindow(it) }
        val x = at[0] + cancel.width / 2f
        val y = at[1] + cancel.height / 2f
        val now = SystemClock.uptimeMillis()
        // The down and up share one down time and a 50 ms gap, which makes a short tap rather than
        // a long press.
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        editor.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The click is handled on the main looper, so it must be drained before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.isFinishing)
    }
}
