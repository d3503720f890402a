/*
 * Opens CorrectionResultV3Activity on an Intent for homework 5 with a two-page reply, then checks
 * the pager, the toolbar and its 1/2 page index. Two more cases use the same opening. A reload
 * must fetch a new result and still keep two pages, and recreating the activity must keep the very
 * result object it had before.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The V3 device result page opened from an Intent: the homework that its id names comes from the
 * server, one page fragment a search page, with the page index in the toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class CorrectionResultV3ActivityTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theIntentsHomeworkOpensWithItsPages() {
        val page = openTwoPages().get()
        val pager = page.findViewById<ViewPager>(R.id.vp_correction)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_homework_toolbar).visibility)
        assertEquals("1/2", page.findViewById<TextView>(R.id.tv_toolbar_page_index).text.toString())
        assertTrue(backend.requests().first { it.contains("/h_cloud/hardw/homework/lamp/load") }.contains("5"))
    }

    @Test
    fun aReloadedHomeworkKeepsOnePageFragmentAPage() {
        val page = openTwoPages().get()
        val first = page.getLampResult()

        page.onReload()
        // !== compares identity, so the wait ends only when a newly loaded result has replaced the
        // first one, even though both carry the same content.
        backend.waitUntil { page.getLampResult() !== first }
        // The count is still two, not four, so the reload's pages take the place of the first ones
        // instead of being added to them.
        assertEquals(2, page.findViewById<ViewPager>(R.id.vp_correction).adapter!!.count)
    }

    @Test
    fun aRecreatedPageKeepsItsHomework() {
        val controller = openTwoPages()
        val shown = controller.get().getLampResult()

        val page = controller.recreate().get()
        // assertSame requires the same instance, so the recreated page must keep the loaded result
        // rather than load it again.
        assertSame(shown, page.getLampResult())
    }

    /** Homework 5 with two pages, opened and loaded. */
    private fun openTwoPages(): ActivityController<CorrectionResultV3Activity> {
        val result = """{"searchId":55,"pages":[{"searchPageId":1,"status":3,"image":""},{"searchPageId":2,"status":3,"image":""}]}"""
        backend.answer("h_cloud/hardw/homework/lamp/load", """{"BaseResp":{},"homework":{"homeworkId":5,"title":"Maths",
            |"pages":[{"searchPageId":1,"items":[]},{"searchPageId":2,"items":[]}]},"result":${JSONObject.quote(result)}}""".trimMargin())
        AppLog.setUserId(9)
        val intent = Intent(RuntimeEnvironment.getApplication(), CorrectionResultV3Activity::class.java)
            .putExtra("extra_homework_id", 5L).putExtra("extra_create_user_id", 9L).putExtra("extra_card_scene", "home_notice")
        val controller = Robolectric.buildActivity(CorrectionResultV3Activity::class.java, intent).setup().visible()
        // Callers read the pager and toolbar straight away, so the helper waits here until the
        // result has arrived.
        backend.waitUntil { controller.get().getLampResult() != null }
        return controller
    }
}
