/*
 * Launches each older practice screen through its own static start method from a bare host
 * activity. Each screen is then built from the intent the host recorded, because Robolectric only
 * records it. The BackendFolder rule answers given request paths with canned JSON and records
 * every request, and its waitUntil polls until the screen reflects the answer. The checks read
 * views by id, the WebView's last loaded URL through its shadow, and the recorded request lines.
 * Those lines start with the method and path and include the practiceId sent.
 */
package com.welsato.parent.module.practicerecommend

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.webview.HWebViewPlaceholder
import com.welsato.parent.module.basebiz.webview.cache.HScrollWebViewHolder
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.practicerecommend.detailcard.PracticeDetailCardFragment
import com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity
import com.welsato.parent.module.practicerecommend.generate.CustomPracticeActivity
import com.welsato.parent.module.practicerecommend.generate.SelectionPracticeActivity
import com.welsato.parent.module.practicerecommend.onlinereport.OnlinePracticeReportActivity
import com.welsato.parent.module.practicerecommend.practicelist.PracticeListActivity
import com.welsato.parent.module.practicerecommend.practicelist.generator.CustomPracticeGenerator
import com.welsato.parent.module.practicerecommend.print.PrintActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older practice screens, opened as their launchers open them, on the back end's data: the
 * entry's custom card leads to a custom practice generated on the practice list; the list loads a
 * practice by id and hands it to its page (and shows the error state for a practice without
 * items); the sync practice lists the chapters of the user's book; the report shows the loaded
 * practice's score; the print screen asks for the practice's PDF; the detail card renders its item
 * on its page.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPracticeScreensTest {
    @get:Rule
    val backend = BackendFolder()

    /**
     * Lazy so the launcher activity is built only when a test first uses it; every test except the
     * detail card one starts from it.
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * The practice list's page lives inside the placeholder R.id.aen. The !! fails the test if the
     * placeholder has not created its WebView yet.
     */
    private fun pageOf(activity: Activity): WebView =
        activity.findViewById<HWebViewPlaceholder>(R.id.aen).webView!!

    @Test
    fun theEntryLeadsToACustomPracticeGeneratedOnThePracticeList() {
        PracticeEntryActivity.LAUNCHER.start(host)
        // Building from nextStartedActivity takes the entry screen through create, start and
        // resume.
        val entry = Robolectric.buildActivity(PracticeEntryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Clicking R.id.yy has to start the custom practice screen, as the next check shows.
        entry.findViewById<View>(R.id.yy).performClick()
        val custom = shadowOf(entry).nextStartedActivity
        assertEquals(CustomPracticeActivity::class.java.name, custom.component!!.className)

        val customScreen = Robolectric.buildActivity(CustomPracticeActivity::class.java, custom).setup().get()
        customScreen.findViewById<View>(R.id.fb_generate_custom_practice).performClick()
        val list = shadowOf(customScreen).nextStartedActivity
        assertEquals(PracticeListActivity::class.java.name, list.component!!.className)
        // The list receives its generator as a serializable extra, along with a binder under
        // extra_generate_count_interface.
        assertTrue(list.getSerializableExtra("extra_generate_parameter") is CustomPracticeGenerator)
        assertTrue(list.extras!!.getBinder("extra_generate_count_interface") != null)
    }

    @Test
    fun thePracticeListHandsTheLoadedPracticeToItsPage() {
        // Answers the load path with one practice named Fractions that holds a single item, 71.
        backend.answer("h_cloud/client/practice/load",
            """{"practice":{"id":7,"name":"Fractions","type":2,"items":[{"id":71,"answer":"1/2"}]},"BaseResp":{}}""")
        PracticeListActivity.startByPracticeId(host, 7, 3)
        val list = Robolectric.buildActivity(PracticeListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = pageOf(list)
        // Waiting for the name skips any URL the page loaded before the practice arrived.
        backend.waitUntil { shadowOf(page).lastLoadedUrl?.contains("Fractions") == true }
        val posted = shadowOf(page).lastLoadedUrl
        // The URL is also the failure message, so a failing run prints what was loaded.
        assertTrue(posted, posted.contains("card.render") && posted.contains("\"id\":71"))
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/practice/load") && it.contains("\"practiceId\":7") })
    }

    @Test
    fun aPracticeWithoutItemsShowsTheErrorStateOnThePracticeList() {
        // An empty items array is the only thing that makes this practice fail to load.
        backend.answer("h_cloud/client/practice/load", """{"practice":{"id":8,"items":[]},"BaseResp":{}}""")
        PracticeListActivity.startByPracticeId(host, 8, 3)
        val list = Robolectric.buildActivity(PracticeListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // the state view that shows while it loads goes, and the load layout shows its error over the page
        backend.waitUntil { list.findViewById<View>(R.id.m6).visibility == View.GONE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.m6).visibility)
        // R.id.tn is gone as well once the error shows.
        assertEquals(View.GONE, list.findViewById<View>(R.id.tn).visibility)
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/practice/load") && it.contains("\"practiceId\":8") })
    }

    @Test
    fun theSyncPracticeListsTheChaptersOfTheUsersBook() {
        // One chapter, tree 11, which is also lastTreeId, so its row shows rtv_last_practice.
        // finishedSyncPracticeCount 3 is the number later found in R.id.aax.
        backend.answer("h_cloud/client/practice/get_knowledge_tree_v2",
            """{"tree":{"children":[{"treeId":11,"name":"Unit one","finishedCount":2}]},"lastTreeId":11,
               "finishedSyncPracticeCount":3,"userSubject":2,"userGrade":3,"userTerm":1,"userEdition":4,"BaseResp":{}}""")
        SelectionPracticeActivity.start(host)
        val selection = Robolectric.buildActivity(SelectionPracticeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val chapters = selection.findViewById<RecyclerView>(R.id.a1h)
        // Waits until the adapter holds the single chapter before laying the list out.
        backend.waitUntil { chapters.adapter!!.itemCount == 1 }
        // The list is measured and laid out by hand at 1080 by 1920 so that row 0 has a view for
        // findViewByPosition.
        chapters.measure(0, 0)
        chapters.layout(0, 0, 1080, 1920)
        val row = chapters.layoutManager!!.findViewByPosition(0)!!
        assertEquals("Unit one", row.findViewById<TextView>(R.id.tv_practice_name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rtv_last_practice).visibility)
        assertTrue(selection.findViewById<TextView>(R.id.aax).text.contains("3"))
    }

    @Test
    fun theReportShowsTheLoadedPracticesScore() {
        // Two items, the first marked correct and the second wrong.
        backend.answer("h_cloud/client/practice/load",
            """{"practice":{"id":5,"name":"Decimals","items":[
               {"id":51,"answer":"0.5","corrects":{"correct":{"correctInfoList":[{"correctResult":true}]}}},
               {"id":52,"answer":"0.2","corrects":{"correct":{"correctInfoList":[{"correctResult":false}]}}}]},"BaseResp":{}}""")
        OnlinePracticeReportActivity.startWithId(host, 5, 125_000)
        val report = Robolectric.buildActivity(OnlinePracticeReportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        backend.waitUntil { report.findViewById<TextView>(R.id.abd).text.isNotEmpty() }
        // One correct answer out of two gives the score text "50", that is 1 / 2 × 100.
        assertEquals("50", report.findViewById<TextView>(R.id.abd).text.toString())
        assertEquals("Decimals", report.findViewById<TextView>(R.id.a0u).text.toString())
        // The list at R.id.a15 has two rows for the two items.
        assertEquals(2, report.findViewById<RecyclerView>(R.id.a15).adapter!!.itemCount)
    }

    @Test
    fun thePrintScreenAsksForThePracticesPdf() {
        // pdfUrl and fileName are empty; the test only checks that the request goes out with
        // practiceId 9.
        backend.answer("h_cloud/client/practice/print", """{"pdfUrl":"","fileName":"","BaseResp":{}}""")
        PrintActivity.launch(host, Model_Practice.Practice().apply { id = 9 })
        // setup alone makes the print screen send its request; no click is needed.
        Robolectric.buildActivity(PrintActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        backend.waitUntil { backend.requests().any { it.startsWith("POST /h_cloud/client/practice/print") } }
        assertTrue(backend.requests().any { it.startsWith("POST /h_cloud/client/practice/print") && it.contains("\"practiceId\":9") })
    }

    @Test
    fun theDetailCardRendersItsItemOnItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = Model_Practice.PracticeItem().apply { id = 61; answer = "3" }
        // Commits at once so the card's view and its web holder exist for the next lines.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PracticeDetailCardFragment.createOnline(item, 0, false))
            .commitNow()
        val page = activity.findViewById<HScrollWebViewHolder>(R.id.web_holder_practice_detail).webView!!
        val posted = shadowOf(page).lastLoadedUrl
        // The loaded URL carries item 61 with showAnswer set to false.
        assertTrue(posted, posted.contains("card.render") && posted.contains("\"id\":61") && posted.contains("\"showAnswer\":false"))
        // Only the presence of R.id.fb_next is checked, not its visibility.
        assertTrue(activity.findViewById<View>(R.id.fb_next) != null)
    }
}
