/*
 * Runs the discover feed fragment from DiscoverServiceImpl against a local back end that answers
 * the feed stream from a file. The fragment is added to a bare activity, and the test polls until
 * the adapter holds cells. It then lays the list out to reach the first row, checks its texts and
 * picture, taps it, and opens the started ArticleDetailActivity. The back end is started inside
 * the test, before the answer is written, because the answer's image URL is built from its base
 * URL; tearDown clears the property and stops it.
 */
package com.welsato.parent.module.discover.feed

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.discover.DiscoverServiceImpl
import com.welsato.parent.module.discover.api.DiscoverService
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The discover service's feed page fetches the feed from the back end, lists its articles (title,
 * author, read count, picture) and opens the one tapped, whose page renders into the template web
 * view.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    /**
     * Clears the property before stopping so later tests in the process do not reach a stopped
     * server.
     */
    @After
    fun tearDown() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theFeedListsTheArticlesAndOpensTheOneTapped() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        File(folder.root, "h_cloud/client/feed/stream.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"cells":[{"cellId":1,"behotTime":100,"groupCell":{"groupId":42,"Title":"Homework tips",""" +
                """"author":{"name":"Ms Li"},"count":{"counterStr":"1.2k"},"imageList":[{"url":"${backend.baseUrl()}/cover.png"}]}}],"hasMore":false}"""
        )
        // Zeroed so the row tap below is not dropped because of a recent click time left by
        // another test.
        AntiShakeClickListener.globalLastClickTime = 0
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val service = ClaymoreServiceLoader.loadFirst(DiscoverService::class.java) as DiscoverServiceImpl
        val fragment = service.provideFeedFragment().newInstance()
        // commitNow creates the fragment's view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rl_feed)
        val adapter = list.adapter as FeedAdapter
        val deadline = System.currentTimeMillis() + 30_000
        // The fetch finishes off the main thread, so the loop idles the looper and sleeps in 20 ms
        // steps for up to 30 seconds.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The feed is fetched with a POST to the stream path.
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/feed/stream") })
        assertEquals(listOf(42L), adapter.data.map { it.feedCell.groupCell.groupId })
        // Measuring and laying out make the list bind its first row, so that row's views can be
        // read.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Homework tips", row.findViewById<TextView>(R.id.tv_feed_title).text.toString())
        assertEquals("Ms Li", row.findViewById<TextView>(R.id.tv_feed_author).text.toString())
        // The read count string 1.2k is passed through the discover_read_times format rather than
        // shown as is.
        assertEquals(activity.getString(R.string.discover_read_times, "1.2k"), row.findViewById<TextView>(R.id.tv_feed_read_times).text.toString())
        // A controller on the image view shows that a picture was given to it.
        assertNotNull(row.findViewById<SimpleDraweeView>(R.id.sdv_feed_1).controller)
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("extra_group_id", 0))
        val page = Robolectric.buildActivity(ArticleDetailActivity::class.java, started).setup().get()
        val content = page.findViewById<ViewGroup>(R.id.fl_content)
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is HWebView })
    }
}
