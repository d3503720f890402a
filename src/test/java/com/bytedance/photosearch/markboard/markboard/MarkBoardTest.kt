/*
 * Checks that MarkBoard draws search-result boxes over a background image it fits to its size, and
 * reports the box that a tap lands on. Each test sets a listener that records the selected
 * widgets. It also sets a source whose loadBoxes adds two boxes as widgets with ids 3 and 4, and
 * then hands over the bitmap. Taps are plain down and up event pairs. The second test shows that
 * fitting waits until the board has both a width and a height.
 */
package com.bytedance.photosearch.markboard.markboard

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.bytedance.photosearch.markboard.widget.PathFillWidget
import com.bytedance.photosearch.markboard.widget.attach
import com.bytedance.photosearch.markboard.widget.bindId
import com.bytedance.photosearch.markboard.widget.groupOf
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkBoardTest {
    /** A search result's box, in fractions of the image. */
    private fun box(left: Double, top: Double, right: Double, bottom: Double) = Pb_SEARCH_SDK.BasicBox().apply {
        // Corners go clockwise from the top left, so box(0.1, 0.1, 0.4, 0.5) gives (0.1, 0.1),
        // (0.4, 0.1), (0.4, 0.5) and (0.1, 0.5).
        points = listOf(left to top, right to top, right to bottom, left to bottom).map { (x, y) ->
            Pb_SEARCH_SDK.ImageSearchPoint().also { it.x = x; it.y = y }
        }
    }

    /**
     * Sends a down and an up at the same spot 10 ms apart through the board's own touch dispatch,
     * so the board sees one complete tap.
     */
    private fun tap(board: MarkBoard, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun resultsAreMarkedOverTheImageAndTheTappedOneIsReported() {
        val board = MarkBoard(RuntimeEnvironment.getApplication())
        // The board gets an exact 400 x 400 measured and laid-out size before the image is handed
        // over.
        board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        board.layout(0, 0, 400, 400)
        val selected = mutableListOf<BaseWidget>()
        board.markBoardListener = object : BoardListener {
            override fun onStart() {}
            override fun onWidgetSelected(wi: BaseWidget) { selected += wi }
            override fun onStop() {}
            override fun onClear() {}
        }
        board.renderDriver = object : BoardSource {
            override fun getImagePath() = ""
            override fun loadBoxes(scaleX: Float, scaleY: Float) {
                // In the fitted image, box 3 spans x 40 to 160 and y 120 to 200: the fractions are
                // taken of 400 wide and 200 high, plus the 100 px top offset. Box 4 spans x 240 to
                // 360 over the same rows.
                board.addWidget(box(0.1, 0.1, 0.4, 0.5).attach(groupOf(PathFillWidget())).bindId(3))
                board.addWidget(box(0.6, 0.1, 0.9, 0.5).attach(groupOf(PathFillWidget())).bindId(4))
            }
        }
        // A 200 x 100 image is fitted into the 400 x 400 board at scale 2, 100 px from the top.
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        board.backgroundBitmap = image
        board.applyBackgroundBitmap(image)
        // The layout call comes after the bitmap is both stored and applied. The taps below rely
        // on the boxes being placed by then.
        board.layoutMarkBoard()

        // y 350 lies below the image's rows 100 to 300, so this tap hits no box and nothing is
        // reported.
        tap(board, 200f, 350f)
        assertEquals(emptyList<Int>(), selected.map { it.index })
        // (100, 160) lies inside box 3 and (300, 160) inside box 4. Selections are reported in tap
        // order, and the last one stays current.
        tap(board, 100f, 160f)
        tap(board, 300f, 160f)
        assertEquals(listOf(3, 4), selected.map { it.index })
        assertEquals(4, board.getCurrentSelectedWidget()?.index)
    }

    @Test
    fun boardWaitsForTheImageAreaToHaveBothSidesBeforeFitting() {
        val board = MarkBoard(RuntimeEnvironment.getApplication())
        val selected = mutableListOf<BaseWidget>()
        board.markBoardListener = object : BoardListener {
            override fun onStart() {}
            override fun onWidgetSelected(wi: BaseWidget) { selected += wi }
            override fun onStop() {}
            override fun onClear() {}
        }
        board.renderDriver = object : BoardSource {
            override fun getImagePath() = ""
            override fun loadBoxes(scaleX: Float, scaleY: Float) {
                board.addWidget(box(0.1, 0.1, 0.4, 0.5).attach(groupOf(PathFillWidget())).bindId(3))
            }
        }
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        board.backgroundBitmap = image
        board.applyBackgroundBitmap(image)
        // The board is asked to wait for layout while it has no size yet, so fitting has to happen
        // on a later pass.
        board.waitForLayout()
        // The first pass gives the image area its width before its height.
        for (height in listOf(0, 400)) {
            // The first pass has height 0. Only the second pass, 400 x 400, gives both sides, and
            // the box must then land where it does in the first test.
            board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            board.layout(0, 0, 400, height)
        }

        // (100, 160) falls in box 3 only if fitting ran after the 400-high pass.
        tap(board, 100f, 160f)
        assertEquals(listOf(3), selected.map { it.index })
    }
}
