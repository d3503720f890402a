package com.welsato.parent.module.homeworksubmit.crop

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.track.EventLogger
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import com.welsato.parent.module.homeworksubmit.crop.cropper.GestureCropImageView
import com.welsato.parent.module.homeworksubmit.crop.cropper.ImageBounds
import com.welsato.parent.module.homeworksubmit.crop.page.SubmitCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The crop page that the photo submit opens: it shows the saved photo with a crop window centred
 * on it and loads the question-card pages ahead; the rotate button turns the photo while the
 * window stays on it, and the window's drags keep it on the photo.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitCropActivityTest {

    private fun open(width: Int, height: Int, direction: SensorAction.Direction, rectify: Boolean = true): SubmitCropActivity {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        FileOutputStream(photo).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SubmitCropActivity.startAction(host, photo.path, "tos/photo", 42L, direction, rectify, false)
        val intent = shadowOf(host).nextStartedActivity
        val crop = Robolectric.buildActivity(SubmitCropActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return crop
    }

    private fun SubmitCropActivity.cropView() = findViewById<GestureCropImageView>(R.id.cropper_image_view)

    private fun assertWindowInsideImage(view: GestureCropImageView) {
        val window = view.cropOverlayView.cropWindowRect
        assertTrue(!window.isEmpty)
        assertTrue(window.left >= ImageBounds.left(view.imageBounds) - 0.5f)
        assertTrue(window.right <= ImageBounds.right(view.imageBounds) + 0.5f)
        assertTrue(window.top >= ImageBounds.top(view.imageBounds) - 0.5f)
        assertTrue(window.bottom <= ImageBounds.bottom(view.imageBounds) + 0.5f)
    }

    @Test
    fun showsThePhotoWithACentredCropWindow() {
        val crop = open(400, 1000, SensorAction.Direction.ERECT_POSITIVE)
        val view = crop.cropView()

        assertEquals(400, view.showBitmap!!.width)
        assertEquals(1000, view.showBitmap!!.height)
        assertWindowInsideImage(view)
        // the window is centred on the photo: its corners in photo pixels sit evenly around the
        // middle (within the page's rounding of shown pixels to whole ones)
        val points = view.cropPoints
        assertEquals(400f, points[0] + points[4], 12f)
        assertEquals(1000f, points[1] + points[5], 30f)
        assertTrue(points[4] - points[0] > 0f)
        // the question-card pages that the search result opens in are loaded ahead
        assertNotNull(WebViewCache.getOrCreate(R.id.questioncard_webviewholder_cache_id).acquire())
    }

    @Test
    fun rotateTurnsThePhotoAndKeepsTheWindowOnIt() {
        val events = mutableListOf<String>()
        EventLogger.init { name, _ -> events.add(name) }
        val crop = open(400, 1000, SensorAction.Direction.ERECT_POSITIVE)
        val view = crop.cropView()
        val uprightWidth = ImageBounds.right(view.imageBounds) - ImageBounds.left(view.imageBounds)

        crop.findViewById<View>(R.id.cropper_iv_rotate).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(events.contains("homework_item_action"))
        // a quarter turn lays the tall photo on its side
        val turnedWidth = ImageBounds.right(view.imageBounds) - ImageBounds.left(view.imageBounds)
        val turnedHeight = ImageBounds.bottom(view.imageBounds) - ImageBounds.top(view.imageBounds)
        assertTrue(turnedWidth > turnedHeight)
        assertTrue(turnedWidth > uprightWidth)
        assertWindowInsideImage(view)
    }

    @Test
    fun draggingACornerStopsAtThePhotoEdgeAndHidesTheHint() {
        val events = mutableListOf<String>()
        EventLogger.init { name, _ -> events.add(name) }
        val crop = open(400, 1000, SensorAction.Direction.ERECT_POSITIVE)
        val overlay = crop.cropView().cropOverlayView
        val window = overlay.cropWindowRect
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            overlay.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))

        // a drag from the bottom-right corner far out to the right and down
        touch(MotionEvent.ACTION_DOWN, window.right, window.bottom)
        touch(MotionEvent.ACTION_MOVE, window.right + 5000f, window.bottom + 5000f)
        touch(MotionEvent.ACTION_UP, window.right + 5000f, window.bottom + 5000f)

        val view = crop.cropView()
        assertEquals(ImageBounds.right(view.imageBounds), window.right, 0.5f)
        assertEquals(ImageBounds.bottom(view.imageBounds), window.bottom, 0.5f)
        assertEquals(View.GONE, crop.findViewById<View>(R.id.cropper_tv_hint).visibility)
        assertTrue(events.contains("homework_item_search_drag"))

        // a drag from inside moves the whole window, which stays on the photo
        val width = window.width()
        touch(MotionEvent.ACTION_DOWN, window.centerX(), window.centerY())
        touch(MotionEvent.ACTION_MOVE, window.centerX() - 5000f, window.centerY())
        touch(MotionEvent.ACTION_UP, window.centerX() - 5000f, window.centerY())
        assertEquals(ImageBounds.left(view.imageBounds), window.left, 0.5f)
        assertEquals(width, window.width(), 0.5f)
    }

    @Test
    fun aSidewaysPhotoWithRectifyOffIsSubmittedAsShown() {
        val crop = open(400, 1000, SensorAction.Direction.CROSSWISE_POSITIVE, rectify = false)
        val view = crop.cropView()

        crop.findViewById<View>(R.id.cropper_btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the photo was never turned for the sensor, so the submit does not turn it either
        val width = ImageBounds.right(view.imageBounds) - ImageBounds.left(view.imageBounds)
        val height = ImageBounds.bottom(view.imageBounds) - ImageBounds.top(view.imageBounds)
        assertTrue(height > width)
    }
}
