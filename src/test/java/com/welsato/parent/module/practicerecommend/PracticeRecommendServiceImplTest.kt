/*
 * Drives the practice screens under Robolectric against a local back end that each test starts on
 * a fresh temporary folder. Before every test the back end is started and its base URL is put into
 * a system property that the RPC factory reads. After every test the property is cleared and the
 * back end stopped. Each test writes canned JSON replies with answer, opens a screen through the
 * service the service loader returns, then builds each next screen from the intent the previous
 * one recorded. waitFor pumps the main looper until background replies reach the views, and the
 * global anti-shake time is reset before clicks.
 */
package com.welsato.parent.module.practicerecommend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import com.welsato.parent.module.practicerecommend.detailcard.ExerciseDetailCardFragment
import com.welsato.parent.module.practicerecommend.detailcard.PracticeDetailCardActivity
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeFragment
import com.welsato.parent.module.practicerecommend.onlinereport.NewOnlinePracticeReportActivity
import com.welsato.parent.module.practicerecommend.practicelist.PracticeListNewActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.plugin.printpdf.normal.CommonPrintActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * The practice screens run from the registered practice service on the back end's data: the record
 * list shows the practices, a finished one opens its report with the loaded result, and a practice
 * generated from a homework opens the practice list, whose print button hands the practice to the
 * print screen and whose correcting button opens the item cards, where an item marked right is
 * marked with the back end and handed back, and a practice link opens the online practice on the
 * loaded questions, its first page showing the choice question's options.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeRecommendServiceImplTest {
    /**
     * A fresh folder per test: its root is both where answer writes the replies and what the back
     * end is started on, so replies from one test never reach another.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set in startBackend before each test and stopped in stopBackend after it.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The URL must be in place before any screen sends a request, so every test builds its
        // screens only after this has run.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // System properties last for the whole JVM, so clearing the URL keeps a later test from
        // sending to this stopped back end.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Writes a reply as a JSON file named after the request path, e.g.
     * answer("h_cloud/client/practice/list", …) creates h_cloud/client/practice/list.json under
     * the folder root together with its parent folders; a second call for the same path overwrites
     * the first.
     */
    private fun answer(path: String, body: String) {
        val file = File(folder.root, "$path.json")
        file.parentFile!!.mkdirs()
        file.writeText(body)
    }

    /**
     * Polls the condition for up to 30 000 ms, idling the main looper each round so posted
     * callbacks run and sleeping 20 ms so background calls can finish. It does not fail on
     * timeout: the caller's next assertion reports it. The last idle runs any callback posted just
     * as the condition came true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly: the view itself is
     * checked before its children, children in index order, and null comes back when nothing
     * matches.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findText(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    @Test
    fun theRecordListShowsTheBackEndsPracticesAndAFinishedOneOpensItsReport() {
        // Two practices for the list; Fractions is the one clicked later, and its id 5 matches the
        // practice in the load reply below.
        answer(
            "h_cloud/client/practice/list",
            """{"practices":[{"id":5,"name":"Fractions","type":2,"status":1,"date":1700000000,"rightItemCount":3},
               {"id":6,"name":"Decimals","type":2,"status":0,"date":1700000000}],"hasMore":false,"BaseResp":{}}"""
        )
        // The reply the report screen loads; its name is what the report's title must show.
        answer(
            "h_cloud/client/practice/load",
            """{"practice":{"id":5,"name":"Fractions","type":2,"status":1,"evaluate":1,
               "items":[{"id":51,"status":1}]},"BaseResp":{}}"""
        )
        // A bare activity only hosts the service call: Robolectric records the intent it starts
        // instead of launching it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(IPracticeRecommendService::class.java).startPracticeRecord(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, started.component!!.className)

        // Building from the recorded intent hands its extras to the record screen.
        val record = Robolectric.buildActivity(RecordActivity::class.java, started).setup().get()
        val root = record.window.decorView
        // The list fills only after the back end's reply is handled, so the test waits for one
        // name and then checks the other directly.
        waitFor { findText(root, "Fractions") != null }
        assertNotNull(findText(root, "Decimals"))
        // each page of the record list asks for its own kind, in no fixed order: one asks for all
        val sent = backend.requests().filter { it.startsWith("POST /h_cloud/client/practice/list") }
        // The sent requests are the failure message, so a missing kind shows what was sent
        // instead.
        assertTrue(sent.toString(), sent.any { it.contains("\"scan_type\":0") })

        // The record list's click check is global anti-shake; an earlier test's click in this JVM
        // must not count against this one.
        AntiShakeClickListener.globalLastClickTime = 0
        (findText(root, "Fractions")!!.parent as View).performClick()
        // The row click goes to the name's parent view; the record screen's shadow then holds the
        // report intent it started.
        val report = shadowOf(record).nextStartedActivity
        assertEquals(NewOnlinePracticeReportActivity::class.java.name, report.component!!.className)
        val screen = Robolectric.buildActivity(NewOnlinePracticeReportActivity::class.java, report).setup().get()
        // The title takes the loaded name only after the load reply is handled.
        waitFor { screen.findViewById<TextView>(R.id.tv_result_title).text.toString() == "Fractions" }
        assertEquals("Fractions", screen.findViewById<TextView>(R.id.tv_result_title).text.toString())
        // Compared against the string resource rather than a literal, so the check follows
        // whatever text the resource holds.
        assertEquals(screen.getString(R.string.practicerecommend_excellent),
            screen.findViewById<TextView>(R.id.tv_result_txt).text.toString())
    }

    @Test
    fun theRecordListHeadsThePracticesOfAnEarlierYearWithTheYear() {
        // The two timestamps fall in different years; the list is expected to place a year heading
        // for the older one.
        answer(
            "h_cloud/client/practice/list",
            """{"practices":[{"id":5,"name":"Fractions","type":2,"status":1,"date":1700000000},
               {"id":6,"name":"Decimals","type":2,"status":0,"date":1670000000}],"hasMore":false,"BaseResp":{}}"""
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        ClaymoreServiceLoader.loadFirst(IPracticeRecommendService::class.java).startPracticeRecord(host)
        val record = Robolectric.buildActivity(RecordActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = record.window.decorView
        // The older practice and its heading come from the same reply, so waiting on the name is
        // enough.
        waitFor { findText(root, "Decimals") != null }
        assertNotNull(findText(root, "2022"))
    }

    @Test
    fun aHomeworksPracticeIsGeneratedListedPrintedAndCorrected() {
        // The generate reply carries the practice itself; its id 7 and item 71 are what the print
        // and mark checks expect.
        answer(
            "h_cloud/client/practice/gen_homework_practice",
            """{"practiceId":7,"sync":true,"practice":{"id":7,"name":"Mistakes of homework 31","type":1,"mode":0,
               "items":[{"id":71}]},"BaseResp":{}}"""
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // 31 is the homework id, looked for in the generate request's body below.
        ClaymoreServiceLoader.loadFirst(IPracticeRecommendService::class.java).generatePracticeByHomework(host, 31)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(LoadPracticeActivity::class.java.name, started.component!!.className)

        val loading = Robolectric.buildActivity(LoadPracticeActivity::class.java, started).setup().get()
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // list and the loop stops there.
        var list: Intent? = null
        waitFor {
            list = shadowOf(loading).nextStartedActivity
            list != null
        }
        val sent = backend.requests().first { it.startsWith("POST /h_cloud/client/practice/gen_homework_practice") }
        assertTrue(sent, sent.contains("\"homeworkId\":31"))
        assertEquals(PracticeListNewActivity::class.java.name, list!!.component!!.className)
        // The loading screen finishes itself once it has forwarded to the list.
        assertTrue(loading.isFinishing)

        val practiceList = Robolectric.buildActivity(PracticeListNewActivity::class.java, list).setup().get()
        practiceList.findViewById<View>(R.id.rb_print).performClick()
        val print = shadowOf(practiceList).nextStartedActivity
        assertEquals(CommonPrintActivity::class.java.name, print.component!!.className)
        // The print screen gets the practice id 7 as its task id.
        assertEquals(7L, print.getLongExtra("extra_print_task_id", 0))

        // Reset again so the print click just made does not swallow the correcting click.
        AntiShakeClickListener.globalLastClickTime = 0
        practiceList.findViewById<View>(R.id.rb_correct).performClick()
        // The correcting button starts the cards for a result, which the shadow records apart from
        // plain starts.
        val cards = shadowOf(practiceList).nextStartedActivityForResult.intent
        assertEquals(PracticeDetailCardActivity::class.java.name, cards.component!!.className)
        val card = Robolectric.buildActivity(PracticeDetailCardActivity::class.java, cards).setup().get()
        // single() also checks that the one item in the reply gives exactly one card fragment.
        card.supportFragmentManager.fragments.filterIsInstance<ExerciseDetailCardFragment>().single()
            .requireView().findViewById<View>(R.id.bt_right).performClick()
        // The mark is sent in the background, so the test waits for it before checking that
        // exactly one was sent.
        waitFor { backend.requests().any { it.startsWith("POST /h_cloud/client/practice_item/mark") } }
        val mark = backend.requests().single { it.startsWith("POST /h_cloud/client/practice_item/mark") }
        assertTrue(mark, mark.contains("\"itemId\":71") && mark.contains("\"practiceId\":7"))
        // Finishing the card screen makes its result intent readable; it maps the marked item 71
        // to status 1.
        card.finish()
        assertEquals(hashMapOf(71L to 1), shadowOf(card).resultIntent.getSerializableExtra("extra_mark_status"))
    }

    @Test
    fun aPracticeLinkOpensTheOnlinePracticeOnItsLoadedQuestions() {
        // Item 91 carries its question as a JSON string with one option holding two values, A and
        // B. Item 92 has no question model, yet both are expected to become pages.
        answer(
            "h_cloud/client/practice/load",
            """{"practice":{"id":9,"name":"Speed","type":2,"status":0,
               "items":[{"id":91,"itemType":1,"corrects":{},"structQuestionModel":"{\"content\":\"1+1=?\",\"answers\":[{\"uid\":1}],\"options\":[{\"option_id\":1,\"option_values\":[{\"key\":\"A\",\"value\":\"2\"},{\"key\":\"B\",\"value\":\"3\"}]}]}"},
               {"id":92,"corrects":{}}]},"BaseResp":{}}"""
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // 9 is the practice id, checked in the load request's body.
        ClaymoreServiceLoader.loadFirst(IPracticeRecommendService::class.java).startOnlinePracticeUIBySchema(host, 9)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(OnlinePracticeActivity::class.java.name, started.component!!.className)

        val practice = Robolectric.buildActivity(OnlinePracticeActivity::class.java, started).setup().get()
        val pager = practice.findViewById<ViewPager>(R.id.vp_subject)
        // The adapter exists right after setup but has two pages only once the load reply is
        // handled; the request list is the failure message.
        waitFor { pager.adapter!!.count == 2 }
        assertEquals(backend.requests().toString(), 2, pager.adapter!!.count)
        val sent = backend.requests().first { it.startsWith("POST /h_cloud/client/practice/load") }
        assertTrue(sent, sent.contains("\"practiceId\":9"))
        // The pager can hold fragments for more than one page, so the one at position 0 is picked
        // out.
        val first = practice.supportFragmentManager.fragments.filterIsInstance<OnlinePracticeFragment>().first { it.position == 0 }
        // One option view per option value: two values give two children.
        assertEquals(2, first.requireView().findViewById<ViewGroup>(R.id.scl_option).childCount)

        // the answer sheet lists the questions; choosing one closes it and turns the pager to it
        AntiShakeClickListener.globalLastClickTime = 0
        practice.findViewById<View>(R.id.ll_answer_sheet).performClick()
        // The answer sheet opens as a dialog, read back as the latest one shown.
        val sheet = ShadowDialog.getLatestDialog()
        val questions = sheet.findViewById<RecyclerView>(R.id.rv_question)
        // Runs main-looper work due within 100 ms so the sheet's list is filled and laid out
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, questions.adapter!!.itemCount)
        // Row 1 is the second question.
        questions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, pager.currentItem)
        assertFalse(sheet.isShowing)
    }
}
