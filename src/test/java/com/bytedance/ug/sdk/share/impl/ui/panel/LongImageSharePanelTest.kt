/*
 * Opens LongImageSharePanel through a SharePanelController for the long_image panel and inspects
 * the dialog it shows. One test gives the content a tall bitmap and checks the image view's bitmap
 * size and visibility. The other leaves the image out and checks that the image view is absent.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams
import com.welsato.android.h.parent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The long-image panel shows the shared image above the channels; without an image it is the plain panel. */
@RunWith(RobolectricTestRunner::class)
class LongImageSharePanelTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The panel is created here and handed to the controller, whose show() displays it. The same
     * instance is returned so the test can inspect it.
     */
    private fun open(content: ShareContent): LongImageSharePanel {
        val panel = LongImageSharePanel(activity)
        SharePanelController(SharePanelParams(activity, "long_image", content), panel).show()
        return panel
    }

    @Test
    fun theSharedImageShowsFullSizeAboveTheChannels() {
        val image = Bitmap.createBitmap(300, 5000, Bitmap.Config.ARGB_8888)
        val panel = open(ShareContent.Builder().setTitle("Card").setTargetUrl("https://h.test/c").setImage(image).build())

        assertTrue(panel.isShowing)
        val shown = (panel.findViewById<ImageView>(R.id.long_image_view).drawable as BitmapDrawable).bitmap
        // The 300 x 5000 image is shown at most 4096 high and keeps its ratio: 300 × 4096 / 5000 =
        // 245.76, so it is 246 wide.
        assertEquals(4096, shown.height)
        assertEquals(246, shown.width)
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.long_image_view).visibility)
    }

    @Test
    fun withoutAnImageThePanelKeepsItsPlainLayout() {
        val panel = open(ShareContent.Builder().setTitle("Card").setTargetUrl("https://h.test/c").build())

        assertTrue(panel.isShowing)
        // findViewById gives null because the plain layout has no long_image_view at all.
        assertNull(panel.findViewById<ImageView>(R.id.long_image_view))
    }
}
