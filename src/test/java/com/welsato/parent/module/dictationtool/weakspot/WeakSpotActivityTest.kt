/*
 * Follows the weak_spot_words deep link into WeakSpotActivity, with a local back end answering the
 * academic-analysis scan from a file in a temporary folder. It waits for the adapter to fill, then
 * checks the listed words and the count label. The RPC base-URL property is set in setup and
 * cleared in teardown so that only this test's back end is reached.
 */
package com.welsato.parent.module.dictationtool.weakspot

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/** The "weak_spot_words" link opens the child's weak words, as the back end lists them. */
@RunWith(RobolectricTestRunner::class)
class WeakSpotActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theLinkListsTheWordsWithAnIdAndTheServersTotal() {
        // The answer's total of 12 differs from the two words it sends, which shows the label uses
        // the server's total rather than the list size.
        File(folder.root, "h_cloud/ehp/academic_analysis/word/scan.json").apply { parentFile!!.mkdirs() }.writeText(
            "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"total\":12,\"hasMore\":false," +
                "\"words\":[{\"wordId\":5,\"word\":\"apple\"},{\"wordId\":0,\"word\":\"ghost\"}]}"
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)
            .jump(host, "hparents://weak_spot_words?subject=3&childId=7"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WeakSpotActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(WeakSpotActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvWordsList)
        val adapter = list.adapter as WeakSpotAdapter
        val deadline = System.currentTimeMillis() + 30_000
        // Polls because the scan completes off the main thread; after 30 seconds it gives up and
        // leaves the assertion below to report the empty list.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Of the words with ids 5 and 0, only the one with id 5 is listed.
        assertEquals(backend.requests().toString(), listOf("apple"), adapter.data.map { it.word.word })
        assertTrue(screen.findViewById<TextView>(R.id.tvWeakSpotWordsNum).text.contains("12"))
    }
}
