package com.welsato.parent.module.homeworkdetail.device.share

import android.app.Activity
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share screen of a device's homework image: it needs the device user's info from the
 * account, and closes at once for a user that the signed-out account does not hold.
 */
@RunWith(RobolectricTestRunner::class)
class ImageShareActivityTest {

    @Test
    fun aDeviceUserThatTheAccountDoesNotHoldClosesTheScreen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageShareActivity.launch(host, arrayListOf(Uri.parse("file:///homework.jpg")), null, null, 42L)
        val share = Robolectric.buildActivity(ImageShareActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        assertTrue(share.isFinishing)
    }
}
