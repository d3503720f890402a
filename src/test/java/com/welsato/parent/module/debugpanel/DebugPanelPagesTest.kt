/*
 * Drives the debug panel's secondary screens under Robolectric: each activity is built with
 * setup(), then checked through its views, the activities it starts and the result it sets. Work
 * posted to the paused main looper runs only when the test idles it, so checks after a fragment
 * swap or a backend reply idle or wait first. The backend rule is primed with canned replies for
 * named calls and later inspected for the requests it recorded. The settings test binds one row
 * straight through the adapter, with no activity.
 */
package com.welsato.parent.module.debugpanel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.debugpanel.feed.ImpressionDebugActivity
import com.welsato.parent.module.debugpanel.miniappdebug.MiniappDebugActivity
import com.welsato.parent.module.debugpanel.miniappdebug.MiniappQrcodeActivity
import com.welsato.parent.module.debugpanel.questionrender.EmQuestionConditionSearchActivity
import com.welsato.parent.module.debugpanel.questionrender.EmQuestionDetailActivity
import com.welsato.parent.module.debugpanel.questionrender.EmQuestionIdSearchActivity
import com.welsato.parent.module.debugpanel.questionrender.EmQuestionModel
import com.welsato.parent.module.debugpanel.setting.SettingAdapter
import com.welsato.parent.module.debugpanel.setting.SettingDebugFragment
import com.welsato.parent.module.debugpanel.setting.SettingItem
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The debug panel's other screens: the drawer panel swaps its pages and closes, the impression
 * feed binds its rows, the QR scan hands a link to the mini-app debug page and a plain text back
 * to its caller. The question searches ask the question service by number (a text that is no
 * number is refused) and by grades and subjects, page after page; a question's page shows its
 * answers; a settings row shows a value only when it is a number.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelPagesTest {
    /**
     * Rule-managed backend: answer() primes the reply for a named call, requests() lists what was
     * sent as lines beginning with method and path, and waitUntil() waits on a condition.
     */
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun drawerPanelFeedAndScan() {
        // setup() runs the activity through create, start and resume; idling the main looper
        // afterwards lets the pending fragment transaction land before the lw container is
        // checked.
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.supportFragmentManager.findFragmentById(R.id.lw) is DefaultPanelFragment)
        val menu = panel.findViewById<NavigationView>(R.id.vq).menu
        // Selecting the va item replaces the page in the same container; the idle that follows is
        // needed before findFragmentById sees the replacement.
        panel.onNavigationItemSelected(menu.findItem(R.id.va))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.supportFragmentManager.findFragmentById(R.id.lw) is SettingDebugFragment)
        // The v0 item finishes the panel instead of swapping a page, so only isFinishing is
        // asserted.
        panel.onNavigationItemSelected(menu.findItem(R.id.v0))
        assertTrue(panel.isFinishing)

        val feed = Robolectric.buildActivity(ImpressionDebugActivity::class.java).setup().get()
        val rows = feed.findViewById<RecyclerView>(R.id.a05)
        // measure(0, 0) passes unspecified specs; the explicit layout into a 1000 px tall box is
        // what makes the RecyclerView bind children, so getChildAt(0) exists.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        // All 1001 items are counted by the adapter, though only the rows fitting the laid-out
        // height are bound; the first bound row is position 0.
        assertEquals(1001, rows.adapter!!.itemCount)
        assertEquals("0", rows.getChildAt(0).findViewById<TextView>(R.id.a9q).text.toString())

        // The grant has to come before the scan screen is built; CameraHolder.deliver then hands
        // that screen a decoded text as if it had been scanned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanText = Robolectric.buildActivity(MiniappQrcodeActivity::class.java).setup().get()
        // A plain text comes back as an OK result under extra_scan_result, and no other screen is
        // started.
        CameraHolder.deliver("hello")
        assertEquals(Activity.RESULT_OK, shadowOf(scanText).resultCode)
        assertEquals("hello", shadowOf(scanText).resultIntent.getStringExtra("extra_scan_result"))
        assertNull(shadowOf(scanText).nextStartedActivity)
        scanText.finish()

        val scanLink = Robolectric.buildActivity(MiniappQrcodeActivity::class.java).setup().get()
        // A link-shaped text is instead forwarded: the next start is the mini-app debug page, with
        // the text under "url".
        CameraHolder.deliver("https://t.qrcode.example/app")
        val opened = shadowOf(scanLink).nextStartedActivity
        assertEquals(MiniappDebugActivity::class.java.name, opened.component!!.className)
        assertEquals("https://t.qrcode.example/app", opened.getStringExtra("url"))
        // Intent(opened) copies the started intent, so the page is built with exactly the extras
        // the scanner sent; only the scheme of the loaded URL is asserted.
        val page = Robolectric.buildActivity(MiniappDebugActivity::class.java, Intent(opened)).setup().get()
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.adu)).lastLoadedUrl.startsWith("https://"))
    }

    @Test
    fun questionSearchesAndPage() {
        // the question service answers its JSON as a string
        val found = """{"total":1,"items":[{"struct_question":{"content":"1+1=?","hint":"","remark":""}}]}"""
        // Gson().toJson on a String yields a quoted JSON string, so each reply is the JSON text
        // wrapped as a string, as the comment above says; both calls get the same single item with
        // total 1.
        backend.answer("GetItem", Gson().toJson(found))
        backend.answer("QueryItem", Gson().toJson(found))

        val byNumber = Robolectric.buildActivity(EmQuestionIdSearchActivity::class.java).setup().get()
        // Searching with the id field empty is refused with a toast; texts() collects every
        // TextView text inside the toast's view.
        byNumber.findViewById<View>(R.id.btn_search).performClick()
        assertEquals(listOf(byNumber.getString(R.string.question_id_wrong)), texts(ShadowToast.getLatestToast().view))
        // Once "12" is entered the search goes out, and the rows are filled only after the reply,
        // hence the wait on the item count.
        byNumber.findViewById<EditText>(R.id.et_question_id).setText("12")
        byNumber.findViewById<View>(R.id.btn_search).performClick()
        val numberRows = byNumber.findViewById<RecyclerView>(R.id.rv_questions)
        backend.waitUntil { numberRows.adapter!!.itemCount == 1 }
        assertEquals(1, numberRows.adapter!!.itemCount)
        // single() also proves exactly one GetItem request was sent; its body carries the entered
        // text as the number array "ids":[12].
        assertTrue(backend.requests().single { it.startsWith("POST /GetItem") }.contains(""""ids":[12]"""))

        // math for third grade: one page holds the only question, so no further page is asked for
        val byConditions = Robolectric.buildActivity(EmQuestionConditionSearchActivity::class.java).setup().get()
        // Checking the two boxes and pressing search sends one QueryItem whose body holds subject
        // [2] and grade [3] under must, with paging starting from 0.
        byConditions.findViewById<CheckBox>(R.id.cb_math).isChecked = true
        byConditions.findViewById<CheckBox>(R.id.cb_three).isChecked = true
        byConditions.findViewById<View>(R.id.fb_search).performClick()
        val conditionRows = byConditions.findViewById<RecyclerView>(R.id.rv_questions)
        backend.waitUntil { conditionRows.adapter!!.itemCount == 1 }
        // The extra idle after the rows fill gives any follow-up page request a chance to be
        // posted; with total 1 and one item returned, the query count stays at 1.
        shadowOf(Looper.getMainLooper()).idle()
        val queries = backend.requests().filter { it.startsWith("POST /QueryItem") }
        assertEquals(1, queries.size)
        assertTrue(queries[0].contains(""""from":0""") && queries[0].contains(""""must":{"subject":[2],"grade":[3]}"""))

        // The detail page gets its model straight through the extra, not from the backend; only
        // the answer text "2" of the single answer is asserted.
        val question = StructQuestionModel().apply {
            content = "1+1=?"
            answers = listOf(QuestionAnswerModel(1, listOf("2"), 1, 0, 1L))
        }
        val page = Robolectric.buildActivity(EmQuestionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EmQuestionDetailActivity::class.java)
                .putExtra("extra_question", EmQuestionModel(question))).setup().get()
        assertEquals("2", page.findViewById<TextView>(R.id.tv_answer_explain).text.toString())
        // Only content and answers are set on the model, and the AI explanation view shows the
        // fixed "(无)" text.
        assertEquals("(无)", page.findViewById<TextView>(R.id.tv_ai_explain).text.toString())
    }

    @Test
    fun settingRowShowsOnlyANumberValue() {
        // bindItem is called directly on a holder inflated from the row layout, so no RecyclerView
        // is involved.
        val adapter = SettingAdapter(emptyList())
        val row = BaseViewHolder(View.inflate(RuntimeEnvironment.getApplication(), R.layout.ci, null))
        // "-5" counts as a number: the a7a view is shown and its text is the `in` string formatted
        // with "-5".
        adapter.bindItem(row, SettingItem("retry", "-5"))
        assertEquals(View.VISIBLE, row.getView<TextView>(R.id.a7a).visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.`in`, "-5"), row.getView<TextView>(R.id.a7a).text.toString())
        // Rebinding the same holder with "1.5" hides that view, so a row that is reused must reset
        // its visibility on every bind.
        adapter.bindItem(row, SettingItem("host", "1.5"))
        assertEquals(View.GONE, row.getView<TextView>(R.id.a7a).visibility)
    }

    /**
     * Depth-first collection of every TextView text under a view; null or any other leaf adds
     * nothing, so a missing view yields an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
