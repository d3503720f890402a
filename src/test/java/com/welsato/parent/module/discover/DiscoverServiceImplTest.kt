/*
 * Checks the discover module's deep-link path end to end without a back end. The loader's
 * registered DiscoverService must be DiscoverServiceImpl, a feed_detail link must start
 * ArticleDetailActivity with the group id, and that page must put an HWebView inside fl_content. A
 * group id that does not parse as a number must make jump return false and start nothing.
 */
package com.welsato.parent.module.discover

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.discover.api.DiscoverService
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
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
 * A feed-detail link goes through the deep-link route to the registered discover service, which
 * opens the article screen for the link's group id, which renders into the template web view; a
 * link without a numeric id opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverServiceImplTest {

    @Test
    fun aFeedDetailLinkOpensTheArticleScreen() {
        assertTrue(ClaymoreServiceLoader.loadFirst(DiscoverService::class.java) is DiscoverServiceImpl)
        val service = ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(service.jump(activity, "hparents://feed_detail?groupid=42"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component!!.className)
        // The query value 42 arrives as a long extra, not as a string.
        assertEquals(42L, started.getLongExtra("extra_group_id", 0))
        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, started).setup().get()
        val content = page.findViewById<ViewGroup>(R.id.fl_content)
        // Any child position counts, so other views may sit beside the web view.
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is HWebView })

        assertFalse(service.jump(activity, "hparents://feed_detail?groupid=4x"))
        // Null here means the failed jump queued no launch, because the earlier launch was already
        // taken off the queue above.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
