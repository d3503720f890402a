package com.welsato.module.share

import android.app.Activity
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.welsato.module.share.item.ReportItem
import com.welsato.module.share.item.SaveLocalItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HShareTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun content() = ShareContent.Builder().setTitle("Full marks").setTargetUrl("https://h.test/a").build()

    private fun channels(row: List<com.bytedance.ug.sdk.share.api.panel.a_2>) =
        row.map { if (it is c_2) it.channelType.name else it.javaClass.simpleName }

    @Test
    fun thePanelShowsTheGivenPlatformsInTheirOrder() {
        HShare.showSharePanelByPlatformType(activity, content(), listOf("wechatmoment", "savelocal", "qq", "weibo"), g.a_2())

        val rows = a_2.getShownPanel()
        assertEquals(listOf("WX_TIMELINE", "SaveLocalItem", "QQ"), channels(rows[0]))
    }

    @Test
    fun theDefaultPanelsAddTheirOwnItems() {
        HShare.showOnlinePracticeSharePanel(activity, content(), g.a_2())
        assertEquals(listOf("WX", "WX_TIMELINE", "QQ", "SaveLocalItem"), channels(a_2.getShownPanel()[0]))

        HShare.showDefaultSharePanel(activity, content(), g.a_2())
        val rows = a_2.getShownPanel()
        assertEquals(2, rows.size)
        assertTrue(rows[1].single() is ReportItem)
        assertEquals(ActionChannelType.REPORT, rows[1].single().e())
    }
}
