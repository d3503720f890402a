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

        // the latest start first: the link's page, once (the deep-link SDK hands on only its own
        // app links), started over home
        val starts = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals(listOf(ImagesBrowserActivity::class.java.name, HomeActivity::class.java.name),
            starts.map { it.component!!.className })
        assertEquals(arrayListOf("https://img.test/a.png"), starts.first().getStringArrayListExtra("extra_url_list"))
        assertTrue(activity.isFinishing)
    }
}
