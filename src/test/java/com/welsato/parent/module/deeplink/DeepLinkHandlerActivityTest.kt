package com.welsato.parent.module.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.welsato.common.base.NCAppContext
import com.welsato.common.store.HSharedPreferences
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
import org.robolectric.annotation.Config

/** A link opened from outside the app ("hparents://...", the manifest's VIEW filter). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerActivityTest {

    @Test
    fun anOutsideLinkOpensHomeAndThenItsPage() {
        val app = RuntimeEnvironment.getApplication()
        NCAppContext.init(app)
        HSharedPreferences.init(app)
        DefaultSharedPs.isPrivacyDialogShown = true
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hparents://photo_browser?urls=[\"https://img.test/a.png\"]"))
            .setClass(app, DeepLinkHandlerActivity::class.java)

        val activity = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, intent).setup().get()

        // the latest start first: the link's page, started over home
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ImagesBrowserActivity::class.java.name, page.component!!.className)
        assertEquals(arrayListOf("https://img.test/a.png"), page.getStringArrayListExtra("extra_url_list"))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
