/*
 * Opens the watch homework check through its deep-link handler, with a BackendFolder rule serving
 * answer files and recording requests. The detail answer is written before the link is handled, so
 * the page's first load finds it. Its one page carries QuestionStatus as an escaped JSON string.
 * Once the pager fills, the right button is clicked with a help/reply answer in place. The button
 * should then turn disabled with its "already" text, and the reply request must carry search id 55
 * from the detail answer.
 */
package com.welsato.parent.module.homeworkdetail.watch

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.deeplink.service.WatchHomeworkCheckDeepLinkHandler
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The watch's homework check that the `watch_homework_check` link opens: the search's pages from
 * the server, one page each, and while the child asks for help the parent's button lets the child
 * see the answers (help/reply).
 */
@RunWith(RobolectricTestRunner::class)
class CorrectResultWatchHomeworkActivityTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theLinkOpensTheCheckAndTheParentLetsTheChildSeeTheAnswers() {
        // ask_status 1: the child's call for help was sent
        backend.answer("h_cloud/xtc/ehp/search/detail", """{"baseResp":{"statusCode":0},"result":{"searchId":55,"status":3,
            |"pages":[{"image":"","pageInfo":{},"items":[],"extra":{"QuestionStatus":"{\"ask_status\":1}"}}]}}""".trimMargin())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The link's userId=9 is expected to appear in the detail request.
        WatchHomeworkCheckDeepLinkHandler().handle(host, Uri.parse("h://watch_homework_check?id=5&userId=9"), false, null)
        val intent = shadowOf(host).nextStartedActivity
        // The handler must start the watch check activity, and component!! throws if the intent
        // names no component.
        assertEquals(CorrectResultWatchHomeworkActivity::class.java.name, intent.component!!.className)

        // visible() attaches the window so clicks and visibility behave as they would on screen.
        val page = Robolectric.buildActivity(CorrectResultWatchHomeworkActivity::class.java, intent).setup().visible().get()
        val right = page.findViewById<FlatButton>(R.id.btn_right)
        val pager = page.findViewById<ViewPager>(R.id.vp_correction)
        // the button shows from the start: the answer's arrival is the pager's page
        backend.waitUntil { pager.adapter!!.count == 1 }
        // single() requires exactly one detail request, and that request must carry userId 9.
        assertTrue(backend.requests().single { it.contains("/h_cloud/xtc/ehp/search/detail") }.contains("9"))
        assertEquals(View.VISIBLE, right.visibility)
        assertEquals(page.getString(R.string.homeworkdetail_watch_child_correct_permission), right.text.toString())
        assertTrue(right.isEnabled)

        backend.answer("h_cloud/xtc/ehp/help/reply", """{"baseResp":{"statusCode":0}}""")
        // Resetting the shared anti-shake timestamp keeps this click from being dropped as too
        // close to an earlier one.
        AntiShakeClickListener.globalLastClickTime = 0
        right.performClick()
        // The button is expected to disable only after the reply comes back, so the test waits for
        // it.
        backend.waitUntil { !right.isEnabled }
        assertFalse(right.isEnabled)
        assertEquals(page.getString(R.string.homeworkdetail_watch_child_correct_permission_already), right.text.toString())
        // 55 is the searchId from the detail answer, so the reply targets that search.
        assertTrue(backend.requests().single { it.contains("/h_cloud/xtc/ehp/help/reply") }.contains("55"))
    }
}
