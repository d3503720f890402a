/*
 * Tests HShare's panels and direct shares in Robolectric. Each test shows a panel or sends a share
 * and then reads back the result from one of four places: the dialog's buttons found by a
 * recursive walk, the panel rows from getShownPanel(), the clipboard, or the files in the camera
 * folder. Panel rows are named by channel type for c_2 items and by class name for any other item.
 * That way built-in channels and items such as SaveLocalItem compare in one list.
 */
package com.welsato.module.share

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback
import com.bytedance.ug.sdk.share.api.callback.g
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.welsato.android.h.parent.R
import com.welsato.module.share.item.ReportItem
import com.welsato.parent.module.basebiz.store.HPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HShareTest {

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own set-up activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun content() = ShareContent.Builder().setTitle("Full marks").setTargetUrl("https://h.test/a").build()

    private fun channels(row: List<com.bytedance.ug.sdk.share.api.panel.a_2>) =
        row.map { if (it is c_2) it.channelType.name else it.javaClass.simpleName }

    /**
     * The walk is depth-first in child order, so the list follows the layout. Views that are
     * neither a Button nor a ViewGroup add nothing.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the first item of the primary clip; if nothing was copied, the !! throws.
     */
    private fun clipboardText() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun theDefaultPanelShowsItsChannelsAndCopyLinkCopiesTheLink() {
        val clicked = mutableListOf<com.bytedance.ug.sdk.share.api.panel.a_2>()
        HShare.showDefaultSharePanel(activity, content(), object : g.a_2() {
            override fun a(item: com.bytedance.ug.sdk.share.api.panel.a_2) {
                clicked.add(item)
            }
        })

        val panel = ShadowDialog.getLatestDialog()
        assertTrue(panel.isShowing)
        val items = buttons(panel.window!!.decorView)
        // The three channel buttons come first, and the report button comes last, with its text
        // taken from a string resource.
        assertEquals(listOf("复制链接", "短信", "更多", activity.getString(R.string.basebiz_report_text)), items.map { it.text.toString() })
        // The panel's second row holds the report item alone.
        assertTrue(a_2.getShownPanel()[1].single() is ReportItem)

        items[0].performClick()

        assertEquals("https://h.test/a", clipboardText())
        // The click listener receives the copy-link item, and the panel closes after the click.
        assertEquals(ShareChannelType.COPY_LINK, clicked.single().e())
        assertFalse(panel.isShowing)
    }

    @Test
    fun saveLocalCopiesTheSharedImageIntoTheCameraFolder() {
        // Both storage permissions are granted so the save is able to write.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(activity.cacheDir, "card.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The camera folder is emptied first so that single() below only sees this save's file.
        File(HPath.dcimCamera()).listFiles()?.forEach { it.delete() }
        val content = ShareContent.Builder().setImageUrl(image.path).build()

        HShare.showSharePanelByPlatformType(activity, content, listOf("savelocal"), g.a_2())
        // With "savelocal" as the only platform, the panel has exactly one button.
        buttons(ShadowDialog.getLatestDialog().window!!.decorView).single().performClick()
        val camera = File(HPath.dcimCamera())
        val deadline = System.currentTimeMillis() + 30_000
        // The copy finishes off the test thread, so the loop polls every 10 ms for a single 3-byte
        // file. After 30 s it gives up and leaves the final assert to fail.
        while (camera.listFiles()?.singleOrNull()?.length() != 3L && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }

        assertArrayEquals(byteArrayOf(1, 2, 3), camera.listFiles()!!.single().readBytes())
    }

    @Test
    fun aStraightShareGoesOutOnlyThroughAChannelThatNeedsNoApp() {
        val codes = mutableListOf<Int>()
        val callback = object : ShareEventCallback {
            override fun onShareResultEvent(shareResult: ShareResult) {
                codes.add(shareResult.errorCode)
            }
        }
        // The same builder is reused, and each build takes the channel type set just before it.
        val link = ShareContent.Builder().setTargetUrl("https://h.test/b").setEventCallBack(callback)

        HShare.shareContent(activity, link.setShareChannelType(ShareChannelType.COPY_LINK).build())
        HShare.shareContent(activity, link.setShareChannelType(ShareChannelType.WX).build())

        assertEquals("https://h.test/b", clipboardText())
        // In call order, the copy-link share reports 10000 and the WX share reports -1, while the
        // clipboard keeps the first share's link.
        assertEquals(listOf(10000, -1), codes)
    }

    @Test
    fun thePanelShowsTheGivenPlatformsInTheirOrder() {
        HShare.showSharePanelByPlatformType(activity, content(), listOf("wechatmoment", "savelocal", "qq", "weibo"), g.a_2())

        val rows = a_2.getShownPanel()
        // Four platforms are asked for but the row has three: "weibo" is left out, and the rest
        // keep the order they were given in.
        assertEquals(listOf("WX_TIMELINE", "SaveLocalItem", "QQ"), channels(rows[0]))
    }

    @Test
    fun theOnlinePracticePanelPutsSaveLocalFourth() {
        HShare.showOnlinePracticeSharePanel(activity, content(), g.a_2())
        assertEquals(listOf("COPY_LINK", "SMS", "SYSTEM", "SaveLocalItem"), channels(a_2.getShownPanel()[0]))
    }
}
