/*
 * Opens both image screens as callers do: the start helper runs on a plain activity and the
 * captured intent is replayed into Robolectric. The browser test checks the pager's pages and
 * current URL, then pulls the shown page down until the activity finishes. The preview test writes
 * a real PNG and registers a transition that returns the row view. It then waits for the image to
 * reach the view and pulls down again, this time expecting an animated close. Both pull-downs are
 * a down, ten moves of 60 px and an up, 600 px in all.
 */
package com.welsato.parent.module.basebiz.imagepreview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alvabex.touchtileimageview.PullDownToDismissStyle
import com.alvabex.touchtileimageview.TouchTileImageView
import com.alvabex.touchtileimageview.h
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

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
        // Idling after the page change lets the pager settle before getCurrentUrl is read and
        // before shownImage looks for the page at the scroll position.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(urls[1], browser.getCurrentUrl())

        // pulling the shown image down far enough closes the browser
        val page = shownImage(pager)
        // Checks that the page has been laid out, so the touches below land inside a sized view.
        assertTrue(page.height > 0)
        val t = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Ten moves of 60 px carry the finger from y 100 to y 700 within 100 ms.
        for (i in 1..10) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 100f, 100f + i * 60f, 0))
        }
        // The moves alone do not close the browser; it finishes on the up event, with no looper
        // idle in between.
        assertFalse(browser.isFinishing)
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 120L, MotionEvent.ACTION_UP, 100f, 700f, 0))
        assertTrue(browser.isFinishing)
    }

    /**
     * The preview as a feedback chat image row opens it: the row's view to close back onto, then
     * the image's path; Fresco (as fresco_task set it up) decodes the picture into the view, and a
     * pull-down shrinks it back onto the row and closes the preview.
     */
    @Test
    fun thePreviewShowsTheRowsPictureAndClosesOntoTheRowOnAPullDown() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(caller.filesDir, "chat.png")
        // A 40×30 bitmap filled with red, so the decoded result can be checked by its size and its
        // centre pixel at (20, 15).
        val picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val row = View(caller)
        // The row gets a 120×90 size on screen, which gives the close animation a target to shrink
        // onto.
        caller.setContentView(row, ViewGroup.LayoutParams(120, 90))
        // The transition is set on PreviewActivity before start, and its c() maps any item to the
        // row.
        PreviewActivity.setTransition(object : h() {
            override fun c(item: Any?): View = row
        })
        PreviewActivity.start(caller, file.path, PullDownToDismissStyle.TransitionAndScale)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val image = preview.findViewById<TouchTileImageView>(R.id.image_view)
        // Reflection reads the view's private drawable field, which stays null until the picture
        // arrives.
        val shown = TouchTileImageView::class.java.getDeclaredField("drawable").apply { isAccessible = true }
        // Fresco decodes asynchronously, so this loop idles the looper and sleeps until the field
        // is set, giving up after 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (shown.get(image) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val bitmap = (shown.get(image) as BitmapDrawable).bitmap
        assertEquals(40, bitmap.width)
        assertEquals(30, bitmap.height)
        // A red centre pixel at the file's own size shows that the file's pixels reached the view,
        // not some other drawable.
        assertEquals(Color.RED, bitmap.getPixel(20, 15))

        val t = SystemClock.uptimeMillis()
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        for (i in 1..10) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, MotionEvent.ACTION_MOVE, 100f, 100f + i * 60f, 0))
        }
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 120L, MotionEvent.ACTION_UP, 100f, 700f, 0))
        // the picture first shrinks back onto the row, then the preview closes
        assertFalse(preview.isFinishing)
        // One second of looper time lets the shrink onto the row run before the preview finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(preview.isFinishing)
    }

    /** The image of the page that the pager shows: the page whose left edge is at its scroll. */
    private fun shownImage(pager: ViewPager): TouchTileImageView {
        // ViewPager keeps neighbouring pages laid out beside the shown one. The shown page is
        // therefore taken as the child whose left edge equals scrollX, and first() throws if none
        // matches.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        return page.findViewById(R.id.image_view)
    }
}
