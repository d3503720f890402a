package com.welsato.parent.module.deeplink

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.parent.module.basebiz.imagepreview.ImagesBrowserActivity
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An in-app link (scheme "hparents") goes through the registered deep-link service to the route
 * that its host names: the photo browser opens with the link's image list; a link without its
 * list opens nothing and reports failure.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkServiceImplTest {

    @Test
    fun aPhotoLinkOpensTheBrowserAndABrokenOneNothing() {
        val service = ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)
        assertTrue(service is DeepLinkServiceImpl)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(service.jump(activity, "hparents://photo_browser?urls=[\"https://img.test/a.png\"]"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImagesBrowserActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf("https://img.test/a.png"), started.getStringArrayListExtra("extra_url_list"))

        assertFalse(service.jump(activity, "hparents://photo_browser"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
