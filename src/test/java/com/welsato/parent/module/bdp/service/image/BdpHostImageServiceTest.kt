/*
 * Checks the host's image service from two sides. The mini-app about page gets its icon, name and
 * service category as intent extras. The preview call starts the parent app's
 * ImagePreviewActivity, or starts nothing when it has no URL list. The icon check asserts only the
 * drawable's wrapper class, which shows the image went through the Fresco plug-in without checking
 * the picture itself.
 */
package com.welsato.parent.module.bdp.service.image

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.service.plug.image.fresco.IntrinctSizeAvailWrapperDrawable
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.tt.miniapp.about.MicroAppSubjectInfoActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.imageselector.ui.ImagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

/**
 * The host's image service, as the mini-app framework finds it: images load through Fresco, and a
 * preview opens the parent app's image preview.
 */
@RunWith(RobolectricTestRunner::class)
class BdpHostImageServiceTest {

    @Test
    fun theAboutPageShowsTheAppsIconThroughTheHostsImageService() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MicroAppSubjectInfoActivity::class.java)
            .putExtra("icon", "https://img.example/icon.png")
            .putExtra("name", "Word Cards")
        // setup runs the activity through creation to resumed, so its views have been filled from
        // the extras.
        val activity = Robolectric.buildActivity(MicroAppSubjectInfoActivity::class.java, intent).setup().get()

        assertTrue(activity.findViewById<ImageView>(R.id.iv_microapp_icon).drawable is IntrinctSizeAvailWrapperDrawable)
    }

    @Test
    fun aPreviewOpensTheHostsPreviewAtTheGivenPicture() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The service is looked up through BdpManager, the way the mini-app framework finds it.
        val service = BdpManager.getInst().getService(BdpImageService::class.java)

        // Index 1 asks the preview to open at the second picture; true means an activity was
        // started.
        assertTrue(service.startImagePreviewActivity(activity, "{}", arrayListOf("https://img.example/a.png", "https://img.example/b.png"), 1))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, started.component!!.className)
        // The URL list and start index reach the preview as the extras extra_url_list and
        // extra_scroll_to_index.
        assertEquals(arrayListOf("https://img.example/a.png", "https://img.example/b.png"), started.getStringArrayListExtra("extra_url_list"))
        assertEquals(1, started.getIntExtra("extra_scroll_to_index", 0))

        // A null URL list makes the call return false and start nothing.
        assertFalse(service.startImagePreviewActivity(activity, "{}", null, 0))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theAboutPageShowsTheAppsServiceCategory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MicroAppSubjectInfoActivity::class.java)
            .putExtra("name", "Word Cards")
            .putExtra("service_category", "Education")
        // Only the name and service category are given here; no icon is needed for the category
        // text to show.
        val activity = Robolectric.buildActivity(MicroAppSubjectInfoActivity::class.java, intent).setup().get()

        assertEquals("Education", activity.findViewById<TextView>(R.id.tv_microapp_service_category).text.toString())
    }
}
