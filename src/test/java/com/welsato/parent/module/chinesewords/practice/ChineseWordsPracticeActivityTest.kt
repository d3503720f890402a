package com.welsato.parent.module.chinesewords.practice

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The practice card's page loads the words from the back end and shows the first word's question. */
@RunWith(RobolectricTestRunner::class)
class ChineseWordsPracticeActivityTest {
    @get:Rule
    val backend = BackendFolder()

    private val items = "h_cloud/study_guide/dict_practice/practice_items/load"

    // The page's one question shape: a choice of two (the four dimensions all ask so); its content
    // may be text, hold <answer> blanks (needQuestionAnswer) or be a lone image.
    private fun word(id: Int, question: String, a: String, b: String) =
        "{\"itemId\":${id + 100},\"wordId\":$id,\"question\":{\"content\":\"读音\",\"questions\":[{\"content\":\"$question\"," +
            "\"options\":[{\"values\":[{\"key\":\"A\",\"value\":\"$a\"},{\"key\":\"B\",\"value\":\"$b\"}]}]," +
            "\"answers\":[{\"answerRes\":[\"A\"]}]}]}}"

    private fun open(dimensions: String): Pair<ChineseWordsPracticeActivity, ViewPager> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = "hparents://chinese_word_practice_card?textJson=" +
            Uri.encode("{\"textId\":7,\"textName\":\"spring\",\"words\":[{\"wordId\":1,\"word\":\"春\",\"pinyin\":\"chūn\"},{\"wordId\":2,\"word\":\"天\"}]}") +
            "&recordJson=" + Uri.encode("{}") + "&available_dimension=" + Uri.encode(dimensions)
        ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, link)
        val page = Robolectric.buildActivity(ChineseWordsPracticeActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        return page to page.findViewById(R.id.vp_questions)
    }

    /** Runs the main looper until [done], for up to ten seconds: a load waits out a two-second floor first. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the load and the pager's first pages. */
    private fun awaitPages(pager: ViewPager) {
        waitFor { pager.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theLoadedWordsAreShownPageByPage() {
        backend.answer(items, "{\"recommendItems\":[${word(1, "春", "chūn", "cūn")},${word(2, "天", "tiān", "tān")}]}")
        val (page, pager) = open("[1]")
        awaitPages(pager)

        assertEquals(2, pager.adapter!!.count)
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_loading_page).visibility)
        val first = page.questionFragmentsView(0)
        assertEquals("读音", first.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("chūn", page.firstChoice())

        // the answer button shows the word's pronunciation; its next button goes on to the next word
        page.findViewById<View>(R.id.rtv_answer).performClick()
        val answer = ShadowDialog.getLatestDialog()
        assertEquals("chūn", answer.findViewById<TextView>(R.id.tv_pinyin).text.toString())
        answer.findViewById<View>(R.id.fb_next).performClick()
        assertEquals(1, pager.currentItem)

        // pause, then restart: the page closes and opens again on a fresh record
        page.findViewById<View>(R.id.iv_pause).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fb_restart).performClick()
        assertTrue(page.isFinishing)
        assertTrue(shadowOf(page).nextStartedActivity.getBooleanExtra("extra_if_restart", false))
    }

    @Test
    fun aFailedLoadIsRetriedAndAFinishedDimensionIsSubmittedBeforeTheNextOneShows() {
        backend.answer("h_cloud/study_guide/dict_practice/practice_record/submit", "{}")
        backend.answer("h_cloud/study_guide/dict_practice/practice_words/refresh", "{}")
        val (page, pager) = open("[1,2]")
        // the load fails: the loading page goes and no pages come
        waitFor { backend.requests().isNotEmpty() && page.findViewById<View>(R.id.fl_loading_page).visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_loading_page).visibility)
        assertNull(pager.adapter)

        backend.answer(items, "{\"recommendItems\":[${word(1, "春", "chūn", "cūn")}]}")
        page.onReload()
        awaitPages(pager)
        backend.answer(items, "{\"recommendItems\":[${word(2, "天", "tiān", "tān")}]}")
        page.questionFragmentsView(0).findViewById<View>(R.id.choice_one).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { backend.requests().any { "practice_words/refresh" in it } }
        waitFor { runCatching { page.firstChoice() == "tiān" }.getOrDefault(false) }

        val submit = backend.requests().first { "practice_record/submit" in it }
        assertTrue(submit, submit.contains("\"1\":{\"rightCount\":1,\"status\":1"))
        assertEquals("字形练习", page.findViewById<TextView>(R.id.tv_unit_name).text.toString())
        assertEquals("tiān", page.firstChoice())
        page.findViewById<View>(R.id.iv_pause).performClick() // stops the page's countdown
    }

    @Test
    fun aRightAnswerFollowedByAnExitLeavesThePagesAlone() {
        backend.answer(items, "{\"recommendItems\":[${word(1, "春", "chūn", "cūn")},${word(2, "天", "tiān", "tān")}]}")
        val (page, pager) = open("[1]")
        awaitPages(pager)

        // a right answer, then back and exit before its two seconds of feedback are over
        page.questionFragmentsView(0).findViewById<View>(R.id.choice_one).performClick()
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fb_exit).performClick()
        assertTrue(page.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(0, pager.currentItem)
    }

    private fun ChineseWordsPracticeActivity.questionFragmentsView(position: Int): View =
        pagerAdapter!!.getItem(position).requireView()

    private fun ChineseWordsPracticeActivity.firstChoice(): String =
        questionFragmentsView(0).findViewById<View>(R.id.choice_one).findViewById<TextView>(R.id.tv_question).text.toString()
}
