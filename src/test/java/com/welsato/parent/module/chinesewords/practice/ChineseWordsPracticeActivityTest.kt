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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The practice card's page loads the words from the back end and shows the first word's question. */
@RunWith(RobolectricTestRunner::class)
class ChineseWordsPracticeActivityTest {
    @get:Rule
    val backend = BackendFolder()

    private fun word(id: Int, question: String, a: String, b: String) =
        "{\"itemId\":${id + 100},\"wordId\":$id,\"question\":{\"content\":\"读音\",\"questions\":[{\"content\":\"$question\"," +
            "\"options\":[{\"values\":[{\"key\":\"A\",\"value\":\"$a\"},{\"key\":\"B\",\"value\":\"$b\"}]}]," +
            "\"answers\":[{\"answerRes\":[\"A\"]}]}]}}"

    @Test
    fun theLoadedWordsAreShownPageByPage() {
        backend.answer("h_cloud/study_guide/dict_practice/practice_items/load",
            "{\"recommendItems\":[${word(1, "春", "chūn", "cūn")},${word(2, "天", "tiān", "tān")}]}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = "hparents://chinese_word_practice_card?textJson=" +
            Uri.encode("{\"textId\":7,\"textName\":\"spring\",\"words\":[{\"wordId\":1,\"word\":\"春\"},{\"wordId\":2,\"word\":\"天\"}]}") +
            "&recordJson=" + Uri.encode("{}") + "&available_dimension=" + Uri.encode("[1]")
        ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, link)

        val page = Robolectric.buildActivity(ChineseWordsPracticeActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val pager = page.findViewById<ViewPager>(R.id.vp_questions)
        backend.waitUntil { pager.adapter != null }
        Thread.sleep(2500)
        backend.waitUntil { pager.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(2, pager.adapter!!.count)
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_loading_page).visibility)
        val first = page.questionFragmentsView(0)
        assertEquals("读音", first.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("chūn", first.findViewById<View>(R.id.choice_one).findViewById<TextView>(R.id.tv_question).text.toString())
    }

    private fun ChineseWordsPracticeActivity.questionFragmentsView(position: Int): View =
        pagerAdapter!!.getItem(position).requireView()
}
