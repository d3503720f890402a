package com.welsato.parent.module.deeplink

import android.content.Intent
import android.net.Uri
import com.welsato.parent.module.basebiz.imagepreview.ImagesBrowserActivity
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.home.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link opened from outside the app ("hparents://...", the manifest's VIEW filter). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerActivityTest {

    @Test
    fun anOutsideLinkOpensHomeAndThenItsPage() {
        val app = RuntimeEnvironment.getApplication()
        DefaultSharedPs.isPrivacyDialogShown = true
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hparents://photo_browser?urls=[\"https://img.test/a.png\"]"))
            .setClass(app, DeepLinkHandlerActivity::class.java)

        val activity = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, intent).setup().get()

        // the latest start first: the link's page (which the deep-link SDK's intent parsing hands
        // to the host's link callback once more), started over home
        val starts = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val page = starts.first()
        assertEquals(ImagesBrowserActivity::class.java.name, page.component!!.className)
        assertEquals(arrayListOf("https://img.test/a.png"), page.getStringArrayListExtra("extra_url_list"))
        assertEquals(HomeActivity::class.java.name, starts.last().component!!.className)
        assertEquals(setOf(ImagesBrowserActivity::class.java.name, HomeActivity::class.java.name),
            starts.map { it.component!!.className }.toSet())
        assertTrue(activity.isFinishing)
    }
}
