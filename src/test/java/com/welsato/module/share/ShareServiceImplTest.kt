/*
 * Loads IShareService through load() and checks two of its entries. The full-marks test writes a
 * counter file, starts a local back end on the temporary folder and points RPC at it. It then
 * builds the screen from the intent the share started and polls until the count text arrives. The
 * panel test reads the rows of the default panel once it is shown.
 */
package com.welsato.module.share

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.welsato.android.h.parent.R
import com.welsato.module.share.item.ReportItem
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.homeworkdetail.fullscore.ShareFullScoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The share service as the correction page loads it: its full-marks share opens the full-marks
 * screen, which counts the back end's full marks (one more when they equal the stored count), and
 * its default panel ends with the report row.
 */
@RunWith(RobolectricTestRunner::class)
class ShareServiceImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The activity is lazy, so in the first test it is only set up when the share needs it, after
     * the back end and the stored count are in place.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun theFullMarksShareOpensTheFullMarksScreenWithTheBackEndsCount() {
        // The back end answers the counter request with userHomeworkAllRight of 4.
        File(folder.root, "h_cloud/client/user/counter.json").apply { parentFile!!.mkdirs() }
            .writeText("{\"userCounter\":{\"userHomeworkAllRight\":4}}")
        val backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            // The stored count is set before the share is started.
            DefaultSharedPs.fullScoreCount = 4
            IShareService::class.java.load().shareFullScore(activity, "/sdcard/homework.jpg")
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ShareFullScoreActivity::class.java.name, started.component!!.className)
            // The screen is built from the exact intent the share started, so it receives whatever
            // extras shareFullScore put in.
            val page = Robolectric.buildActivity(ShareFullScoreActivity::class.java, started).setup().get()

            // the stored count equals the back end's 4, so the screen counts this one too
            val expected = page.getString(R.string.homeworkdetail_full_score_content1_text) + "5" +
                page.getString(R.string.homeworkdetail_full_score_content2_text)
            val mark = page.findViewById<TextView>(R.id.tv_mark)
            val deadline = System.currentTimeMillis() + 30_000
            // The count comes from the back end, so the loop idles the looper and sleeps 20 ms per
            // round until the text matches or 30 s pass.
            while (mark.text.toString() != expected && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(expected, mark.text.toString())
        } finally {
            // This runs in finally, so the property is cleared and the server stopped even when an
            // assert fails.
            System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun theDefaultPanelEndsWithTheReportRow() {
        IShareService::class.java.load().showDefaultSharePanel(activity,
            ShareContent.Builder().setTitle("Full marks").setTargetUrl("https://h.test/a").build())

        val rows = a_2.getShownPanel()
        // The panel has two rows, and the second holds the report item alone.
        assertEquals(2, rows.size)
        assertTrue(rows[1].single() is ReportItem)
    }
}
