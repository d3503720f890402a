/*
 * Tests SearchWordsActivity against a local back end whose answers are JSON files written by
 * answer. One test types text, waits for search results, taps the first result, saves, and checks
 * both the submit request and the result intent handed back. The other makes the search answer
 * carry an error code and checks the error state. waitFor is how both let background requests
 * finish: it advances the main looper in 200 ms steps until the condition holds or 30 seconds
 * pass, and it returns without failing on timeout, so each caller asserts afterwards.
 */
package com.welsato.parent.module.dictationtool.searchwords

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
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
import java.time.Duration

/**
 * The own-words screen searches the back end for the typed text, adds a found word, and saves the
 * text's words to the back end, handing them back to the word selection that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWordsActivityTest {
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

    /**
     * Writes body to path plus .json under the back end's folder, creating parent directories, so
     * a request to that path is answered with it.
     */
    private fun answer(path: String, body: String) {
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(body)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor also runs delayed main-thread tasks that fall due within 200 ms, which a
            // plain idle would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun aFoundWordIsAddedAndSavedToTheText() {
        // Shared success status spliced into both answers.
        val ok = "\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}}"
        answer("h_cloud/tools/dictation/user_custom_word/search",
            "{$ok,\"words\":[{\"wordId\":81,\"word\":\"春天\",\"pinyin\":\"chun tian\"}]}")
        answer("h_cloud/tools/dictation/user_custom_word/submit", "{$ok}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The 42 passed here is expected later in the search request and again as text_id and
        // key_custom_words_textid.
        SearchWordsActivity.start(host, arrayListOf(), 42, 7)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SearchWordsActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(SearchWordsActivity::class.java, started).setup().get()

        // Setting the text alone starts the search; nothing is clicked.
        screen.findViewById<EditText>(R.id.et_search).setText("春")
        val results = screen.findViewById<RecyclerView>(R.id.searchRecyclerView)
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        val search = backend.requests().first { it.contains("user_custom_word/search") }
        assertTrue(search, search.contains("春") && search.contains("42"))

        // Measuring and laying out the list makes it bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 1080, 1920)
        // The shared last-click time is zeroed before each click so the anti-shake listener does
        // not drop the click for coming too soon after an earlier one.
        AntiShakeClickListener.globalLastClickTime = 0
        results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_search_container).performClick()
        val save = screen.findViewById<View>(R.id.btn_save_words)
        assertTrue(save.isEnabled)
        AntiShakeClickListener.globalLastClickTime = 0
        save.performClick()

        // Saving submits to the back end and finishes the screen, so waiting for finishing also
        // waits for the submit.
        waitFor { screen.isFinishing }
        val submit = backend.requests().first { it.contains("user_custom_word/submit") }
        assertTrue(submit, submit.contains("春天") && submit.contains("\"text_id\":42"))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val words = shadowOf(screen).resultIntent.getSerializableExtra("key_custom_words") as List<*>
        assertEquals(1, words.size)
        assertEquals(42L, shadowOf(screen).resultIntent.getLongExtra("key_custom_words_textid", 0))
    }

    @Test
    fun aSearchTheBackEndAnswersWithAnErrorEndsOnTheErrorText() {
        // StatusCode is 0 but the error code is 1, and the screen must still treat this as a
        // failed search.
        answer("h_cloud/tools/dictation/user_custom_word/search",
            "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":1,\"type\":0}}}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchWordsActivity.start(host, arrayListOf(), 42, 7)
        val screen = Robolectric.buildActivity(SearchWordsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.findViewById<EditText>(R.id.et_search).setText("春")
        val failed = screen.getString(R.string.dictationtool_search_error)
        val state = screen.findViewById<TextView>(R.id.tv_search_result_content)
        waitFor { state.text.toString() == failed }
        assertEquals(failed, state.text.toString())
        // Once the error text shows, the searching indicator must be hidden as well.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_searching_state).visibility)
    }
}
