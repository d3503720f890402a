/*
 * Serves a one-page homework through the BackendFolder rule and follows the homework check link
 * from a bare host activity into CorrectionResultV2Activity. It then taps question 7 on the result
 * group view and checks the annotation that comes back. Item 7 with correct id 3 appears both in
 * the search result and in the homework item that holds the annotation, and the tap names the
 * question by that same pair.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import android.app.Activity
import android.net.Uri
import androidx.viewpager.widget.ViewPager
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.parent.module.deeplink.service.HomeworkCheckDeepLinkHandler
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The question card of the device correction screen: a tapped question opens its card, which
 * holds the question and hands the page its annotation.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceQuestionCardTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun aTappedQuestionOpensItsCardWithTheQuestionAndItsAnnotation() {
        // trimMargin drops each continuation line's indent and leading |, and the newline left
        // behind falls between JSON tokens, so the text still parses.
        val result = """{"searchId":55,"pages":[{"searchPageId":1,"status":3,"image":"",
            |"itemV2s":[{"searchItemId":7,"display":true,"renderBoxList":[],"subItems":[{"solveItems":[{"searchCorrectId":3}]}]}]}]}""".trimMargin()
        // JSONObject.quote turns the result JSON above into one string value, so the load reply
        // nests it as text rather than as an object.
        backend.answer("h_cloud/hardw/homework/lamp/load", """{"BaseResp":{},"homework":{"homeworkId":5,"title":"Maths",
            |"pages":[{"searchPageId":1,"items":[{"searchItemId":7,"searchCorrectId":3,"isAutoCorrectionShown":true,
            |"itemAnnotation":{"annotations":[{"text":"Well done"}]}}]}]},"result":${org.json.JSONObject.quote(result)}}""".trimMargin())
        backend.answer("h_cloud/hardw/homework/get_point_history", """{"energyCount":0,"homeworkCount":0}""")
        AppLog.setUserId(9)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Following the link starts an activity from the host, and the page below is built from
        // the Intent read back from the host's shadow.
        HomeworkCheckDeepLinkHandler().handle(host, Uri.parse("h://homework_check?id=5&userId=9"), false, null)
        val page = Robolectric.buildActivity(CorrectionResultV2Activity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val pager = page.findViewById<ViewPager>(R.id.vp_correction)
        // Both conditions must hold before the tap: one pager page shows the homework has loaded,
        // and the group view is the tap's target.
        backend.waitUntil { (pager.adapter?.count ?: 0) == 1 && page.findViewById<CorrectionResultGroupView>(R.id.correction_result_view) != null }

        val group = page.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        group.onItemClicked(7, 3)
        // The test waits until the list is set, so the reads below cannot see the state from
        // before the tap.
        backend.waitUntil { group.getEditAnnos() != null }

        val annotation = group.getEditAnnos()!!.single()
        assertEquals(true, annotation.show)
        assertEquals(7L, annotation.itemAnnotation.searchItemId)
        assertEquals(3L, annotation.itemAnnotation.searchCorrectId)
        assertEquals("Well done", annotation.itemAnnotation.annotations.single().text)
    }
}
