/*
 * Starts a local back end over a temporary folder for each test and writes a one-task answer for
 * the job list. It opens the history screen and polls the main looper until the adapter holds that
 * task. It then clicks the first item directly and checks that word selection starts with the
 * task's time as its title and the task's texts as its words.
 */
package com.welsato.parent.module.dictationtool.childtask

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The dictation's history of the child's listening tasks (the text chooser's menu): the back end's
 * tasks are listed, and a task opens the word selection with its texts' words.
 */
@RunWith(RobolectricTestRunner::class)
class ChildListenTaskHistoryActivityTest {
    /**
     * Answer files go here under the request path plus ".json".
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        // Started before each test and stopped after it, together with the base URL property.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun aListedTaskOpensTheWordSelectionOfItsTexts() {
        // One task, id 1, for subject 3, with a single text "Unit 1"; the zero status codes mark
        // the answer as a success.
        File(folder.root, "h_cloud/tools/dictation/user_job/list.json").apply { parentFile!!.mkdirs() }.writeText(
            "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"total_count\":1," +
                "\"user_jobs\":[{\"task_id\":1,\"created_at\":1000,\"subject_no\":3,\"text_words\":[{\"text_id\":4,\"text_name\":\"Unit 1\"}]}]}"
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChildListenTaskHistoryActivity.start(host, 3, 7L, 8L)
        val screen = Robolectric.buildActivity(ChildListenTaskHistoryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_history)
        // The list's adapter is read directly to see when the loaded tasks arrive.
        val adapter = list.adapter as ChildListenTaskAdapter
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30 seconds, running the main looper between 10 ms sleeps.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The request log is the failure message if the task never shows up.
        assertEquals(backend.requests().toString(), listOf(1L), adapter.data.map { it.job.taskId })

        // Calls the click handler directly for position 0 instead of touching a row.
        screen.onItemClick(adapter, list, 0)
        val words = shadowOf(screen).nextStartedActivity
        assertEquals(WordsSelectActivity::class.java.name, words.component!!.className)
        // The title passed on is the item's formatted time string, so both sides use the same
        // format.
        assertEquals(adapter.data[0].formatTimeStr, words.getStringExtra("title"))
        // The texts travel as a serializable list of TextWords; only their names are compared.
        assertEquals(listOf("Unit 1"), (words.getSerializableExtra("extra_textwords") as List<*>)
            .map { (it as com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation.TextWords).textName })
    }
}
