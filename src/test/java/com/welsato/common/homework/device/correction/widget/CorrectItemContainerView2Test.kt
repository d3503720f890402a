/*
 * Gives the view a 200×100 bitmap and an item factory whose listener records the scale it was
 * built with and the size it is given. It then lays the view out at 100×100 and waits for the
 * items to appear, since they are built off the test thread.
 */
package com.welsato.common.homework.device.correction.widget

import android.graphics.Bitmap
import com.welsato.common.homework.device.correction.correctitem.CorrectItemListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device correction layer fits its page into the view and builds its items at that scale. */
@RunWith(RobolectricTestRunner::class)
class CorrectItemContainerView2Test {

    @Test
    fun layingOutTheViewBuildsTheItemsSizedToIt() {
        val sizes = mutableListOf<String>()
        val view = CorrectItemContainerView2(RuntimeEnvironment.getApplication())
        view.bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        view.itemMapFactory = { info ->
            mapOf("q1" to object : CorrectItemListener {
                override fun release() {}
                override fun onSizeChanged(width: Int, height: Int) {
                    // Scale and size go into one string, so one assertion checks both.
                    sizes.add("${info.scale} ${width}x$height")
                }
            })
        }

        view.layout(0, 0, 100, 100)

        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds for the item map to fill; the sizes are read once it is
        // non-empty or the time is up.
        while (view.correctItemMap.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // 0.5 is the smaller of 100/200 and 100/100, so the 200-pixel-wide page fits the 100-pixel
        // view; 100x100 is the view's own size.
        assertEquals(listOf("0.5 100x100"), sizes)
    }
}
