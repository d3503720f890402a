package com.welsato.parent.module.discover.feed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.discover.DiscoverServiceImpl
import com.welsato.parent.module.discover.api.DiscoverService
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The discover service's feed page fetches the feed from the back end, lists its articles and
 * opens the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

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
            """{"cells":[{"cellId":1,"behotTime":100,"groupCell":{"groupId":42,"Title":"Homework tips"}}],"hasMore":false}"""
        )
        AntiShakeClickListener.globalLastClickTime = 0
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val service = ClaymoreServiceLoader.loadFirst(DiscoverService::class.java) as DiscoverServiceImpl
        val fragment = service.provideFeedFragment().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rl_feed)
        val adapter = list.adapter as FeedAdapter
        val deadline = System.currentTimeMillis() + 30_000
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/feed/stream") })
        assertEquals(listOf(42L), adapter.data.map { it.feedCell.groupCell.groupId })
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("extra_group_id", 0))
    }
}
