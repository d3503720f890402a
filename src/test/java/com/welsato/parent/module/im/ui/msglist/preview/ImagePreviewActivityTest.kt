/*
 * Checks the chat picture preview end to end on Robolectric's paused main looper. The test
 * launches the activity with a thumbnail and full-size URL pair and the thumbnail's position,
 * gives it window focus, and advances the looper clock. It then expects the photo view to have an
 * image controller, presses back, advances the clock again, and expects the activity to be
 * finishing.
 */
package com.welsato.parent.module.im.ui.msglist.preview

import android.content.Intent
import android.os.Looper
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A chat picture opens full screen from where its thumbnail was, and the back button takes it
 * back there and closes the preview.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @Test
    fun thePictureShowsAndBackClosesThePreview() {
        val app = RuntimeEnvironment.getApplication()
        // Both extras ride on the intent: "image_url" holds the thumbnail and large picture
        // addresses, and "image_pos" holds where the thumbnail sat.
        val intent = Intent(app, ImagePreviewActivity::class.java)
            .putExtra("image_url", PreviewImageData("http://127.0.0.1:8765/thumb.png", "http://127.0.0.1:8765/big.png"))
            .putExtra("image_pos", PreviewImagePosition(10, 20, 140, 70))
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        // Window focus is given by hand right after setup, and the controller check follows only
        // after it.
        activity.onWindowFocusChanged(true)
        // `idleFor` moves the looper clock one second ahead, so posted and delayed work, such as
        // the opening animation, runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotNull(activity.findViewById<PhotoDraweeView>(R.id.pdv_preview).controller)

        activity.findViewById<View>(R.id.fl_back).performClick()
        // Two seconds of looper time let the closing work run before `isFinishing` is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
