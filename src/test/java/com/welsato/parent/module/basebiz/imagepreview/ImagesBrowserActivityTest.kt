package com.welsato.parent.module.basebiz.imagepreview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.alvabex.touchtileimageview.TouchTileImageView
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagesBrowserActivityTest {

    @Test
    fun showsTheGivenImagesPagesBetweenThemAndClosesOnAPullDown() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val urls = arrayListOf("https://img.test/a.png", "https://img.test/b.png")
        ImagesBrowserActivity.start(caller, urls)
        val intent = shadowOf(caller).nextStartedActivity
        val browser = Robolectric.buildActivity(ImagesBrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = browser.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(urls[0], browser.getCurrentUrl())
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(urls[1], browser.getCurrentUrl())

        // pulling the shown image down far enough closes the browser
        val page = shownImage(pager)
        assertTrue(page.height > 0)
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (i in 1..10) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 100f, 100f + i * 60f, 0))
        }
        assertFalse(browser.isFinishing)
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 120L, MotionEvent.ACTION_UP, 100f, 700f, 0))
        assertTrue(browser.isFinishing)
    }

    /** The image of the page that the pager shows: the page whose left edge is at its scroll. */
    private fun shownImage(pager: ViewPager): TouchTileImageView {
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        return page.findViewById(R.id.image_view)
    }
}
