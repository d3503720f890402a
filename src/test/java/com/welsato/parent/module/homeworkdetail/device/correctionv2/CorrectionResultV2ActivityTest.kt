/*
 * Serves a two-page homework and follows the homework check link from a bare host activity, then
 * checks that the started Intent targets CorrectionResultV2Activity. The page built from that
 * Intent must show one pager page for each search page and ask the load endpoint for homework 5.
 * Its toolbar must also carry the homework's title and the first of two pages.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.service.HomeworkCheckDeepLinkHandler
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The device correction screen that the `homework_check` link opens (through
 * StudentHomeworkServiceImpl): the lamp homework from the server, one page each.
 */
@RunWith(RobolectricTestRunner::class)
class CorrectionResultV2ActivityTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theLinkOpensTheHomeworkWithItsPages() {
        val result = """{"searchId":55,"pages":[{"searchPageId":1,"status":3,"image":""},{"searchPageId":2,"status":3,"image":""}]}"""
        backend.answer("h_cloud/hardw/homework/lamp/load", """{"BaseResp":{},"homework":{"homeworkId":5,"title":"Maths",
            |"pages":[{"searchPageId":1,"items":[]},{"searchPageId":2,"items":[]}]},"result":${org.json.JSONObject.quote(result)}}""".trimMargin())
        backend.answer("h_cloud/hardw/homework/get_point_history", """{"energyCount":0,"homeworkCount":0}""")
        AppLog.setUserId(9)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        HomeworkCheckDeepLinkHandler().handle(host, Uri.parse("h://homework_check?id=5&userId=9"), false, null)
        val intent = shadowOf(host).nextStartedActivity
        // Only the class name is compared, so the check holds whatever extras the handler puts in
        // the Intent.
        assertEquals(CorrectionResultV2Activity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, intent).setup().visible().get()
        val pager = page.findViewById<ViewPager>(R.id.vp_correction)
        // The count is taken as 0 while the adapter is missing, so the wait keeps polling instead
        // of throwing.
        backend.waitUntil { (pager.adapter?.count ?: 0) == 2 }
        assertEquals(2, pager.adapter!!.count)
        // This check is loose: the load request only has to contain the digit 5 somewhere, and
        // homework id 5 from the link provides it.
        assertTrue(backend.requests().first { it.contains("/h_cloud/hardw/homework/lamp/load") }.contains("5"))
        // The expected title comes from the same format string with Maths, page 1 and 2 pages, so
        // only the arguments are under test.
        assertEquals(page.getString(R.string.homeworkdetail_device_homework_toolbar_main_title, "Maths", 1, 2),
            page.findViewById<TextView>(R.id.tv_toolbar_main_title).text.toString())
    }
}
