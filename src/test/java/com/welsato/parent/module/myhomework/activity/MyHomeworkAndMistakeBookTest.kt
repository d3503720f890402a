/*
 * Holds two screen tests that share one BackendFolder rule, which answers by request path and
 * records requests. The homework page test answers the homework scan and the user counter, then
 * waits until both reach the screen. The mistake book test opens MistakeBookActivity with a
 * SubjectMistakeBookScanner extra and clicks an item that has no details. texts flattens a view
 * tree into its strings so a toast's content can be compared.
 */
package com.welsato.parent.module.myhomework.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.mistakebook.MistakeBookActivity
import com.welsato.parent.module.mistakebook.adapter.MistakeAdapter
import com.welsato.parent.module.mistakebook.generator.SubjectMistakeBookScanner
import com.welsato.parent.module.myhomework.adapter.MyHomeworkAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The older homework list groups the parent's homework by day under the checked counts; the
 * native mistake book lists the wrong items of the subject it is opened on.
 */
@RunWith(RobolectricTestRunner::class)
class MyHomeworkAndMistakeBookTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theHomeworkListShowsTodaysHomeworkUnderTheCheckedCounts() {
        val today = System.currentTimeMillis() / 1000
        backend.answer("h_cloud/client/homework/scan", """{"hasMore":false,"newCursor":2,"homeworks":[
            {"homeworkId":31,"insertTime":$today,"showType":1,"status":1,"coverImage":""},
            {"homeworkId":32,"insertTime":$today,"showType":2,"status":0,"sumPages":2,"coverImage":""}]}""")
        backend.answer("h_cloud/client/user/counter", """{"userCounter":{"userHomeworkChecked":5,"userItemChecked":40}}""")
        val page = Robolectric.buildActivity(MyHomeworkActivity::class.java).setup().visible().get()

        val list = page.findViewById<RecyclerView>(R.id.ts)
        val adapter = list.adapter as MyHomeworkAdapter
        // The two answers arrive separately, so the wait covers the list and the counter text
        // together. The ?. chain treats a missing or empty TextView as not ready yet.
        backend.waitUntil { adapter.data.size == 1 && page.findViewById<TextView>(R.id.a0k)?.text?.isNotEmpty() == true }
        // Both homeworks share today's insertTime, so they form a single day group whose second
        // value holds homeworks 31 and 32 in answer order.
        assertEquals(listOf(31L, 32L), adapter.data.single().second.map { it.homework.homeworkId })
        // The counter's userHomeworkChecked and userItemChecked, 5 and 40, are the format
        // arguments in that order.
        assertEquals(page.getString(R.string.qt, 5, 40), page.findViewById<TextView>(R.id.a0k).text.toString())
        assertTrue(backend.requests().first { it.contains("homework/scan") }.contains("\"limit\":12"))
    }

    @Test
    fun theMistakeBookListsTheSubjectsWrongItems() {
        backend.answer("h_cloud/client/wrong_item/scan", """{"hasMore":false,"newCursor":9,"items":[
            {"wrongItemId":71,"itemUrl":"","width":300,"height":100,"updateTime":0,"itemDetails":[]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MistakeBookActivity::class.java)
            .putExtra("extra_mistake_operator", SubjectMistakeBookScanner())
        val page = Robolectric.buildActivity(MistakeBookActivity::class.java, intent).setup().visible().get()

        val list = page.findViewById<RecyclerView>(R.id.a1f)
        val adapter = list.adapter as MistakeAdapter
        backend.waitUntil { adapter.data.size == 1 }
        // No setParameters call is made, so the scan must ask for subject 0.
        assertTrue(backend.requests().first { it.contains("wrong_item/scan") }.contains("\"subject\":0"))

        // an item without question details has nothing to open: the page says so
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        // A height spec of 0 means UNSPECIFIED with size 0, so the list measures its rows freely.
        // This layout then creates the first row that is clicked.
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<View>(R.id.a0i).performClick()
        // Polls up to 50 times, advancing the main looper 100 ms each time, about five seconds of
        // simulated time, until a toast appears.
        for (i in 0 until 50) {
            if (ShadowToast.getLatestToast() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The latest toast's view is flattened to its texts, and it must hold exactly the one
        // expected string.
        assertEquals(listOf(page.getString(R.string.er)), texts(ShadowToast.getLatestToast().view))
    }

    /**
     * Walks the tree depth first. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
