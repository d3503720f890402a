/*
 * Follows the English new-words deep link into MyWordsActivity, against a local back end that
 * answers from files in a temporary folder. The test writes the scan answer, follows the link,
 * waits for the adapter to fill, then checks that the listen button launches WordsSelectActivity.
 * Setup and teardown set and clear the RPC base-URL system property around each test, so requests
 * go only to this test's back end.
 */
package com.welsato.parent.module.dictationtool.mywords

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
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

/**
 * The English new-words link opens the word book with the words that the back end keeps (those
 * with an id); its listen button hands them to the word selection of a dictation.
 */
@RunWith(RobolectricTestRunner::class)
class MyWordsActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // The back end reads its answers from the rule's folder, which the TemporaryFolder rule
        // has already created by the time @Before runs.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Cleared before stopping so a later test in the same process does not send requests to a
        // stopped server.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theWordBookListsTheKeptWordsAndListensToThem() {
        // The answer file sits at the request path plus .json; of its two words, only the one with
        // a nonzero id is expected in the list.
        File(folder.root, "h_cloud/client/dictation/new_word/scan.json").apply { parentFile!!.mkdirs() }.writeText(
            "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"total\":1,\"hasMore\":false," +
                "\"words\":[{\"wordId\":5,\"word\":\"apple\"},{\"wordId\":0,\"word\":\"ghost\"}]}"
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)
            .jump(host, "hparents://dictation_english_newWords"))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(MyWordsActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(MyWordsActivity::class.java, started).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.rvWordsList).adapter as MyWordsAdapter
        val deadline = System.currentTimeMillis() + 30_000
        // The fetch completes off the main thread, so the loop idles the main looper and sleeps
        // until rows appear or 30 seconds pass.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The request log is the failure message, so an empty list shows what was actually asked
        // of the back end.
        assertEquals(backend.requests().toString(), listOf("apple"), adapter.data.map { it.word.word })

        screen.findViewById<View>(R.id.fb_dict_del).performClick()
        val listen = shadowOf(screen).nextStartedActivity
        assertEquals(WordsSelectActivity::class.java.name, listen.component!!.className)
        // The word selection is opened for subject 3 with the one kept word, not the id-0 one.
        assertEquals(3, listen.getIntExtra("subject", 0))
        assertEquals(1, (listen.getSerializableExtra("extra_words") as List<*>).size)
    }
}
