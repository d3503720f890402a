/*
 * Opens the photo preview page against a local back end, with the get_capture_photo answer that
 * each test writes, and checks the page once loading ends. open builds a caller activity and lets
 * PhotoPreviewActivity.start launch the page. It then builds the page from the started intent and
 * pumps the main looper until the loading tip is gone, asserting that it did go. The two tests
 * differ only in the answer's taskId.
 */
package com.welsato.parent.module.rtc.activity

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.LocalBackend
import java.io.File

/**
 * The photo taken in a call: its page shows the screenshot, asks the server for the room's captured
 * photo (the loading tip goes when the answer is there), and shows that photo, saving enabled, when
 * it is the task's; any other answer is an error toast over the screenshot.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewActivityTest {
    /**
     * Deleted after each test, so one test's answer never reaches the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Sends the page's RPC requests to the local back end; teardown clears the property again.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun open(capturePhoto: String): Activity {
        // Written before the page starts, so the answer is in place as soon as the page asks for
        // the photo.
        File(folder.root, "h_cloud/client/rtc/get_capture_photo.json").apply { parentFile!!.mkdirs() }.writeText(capturePhoto)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The 5L is what the answer's taskId is compared against: the answer with 5 is accepted,
        // the one with 6 is not.
        PhotoPreviewActivity.start(caller, "https://img.test/shot.jpg", 5L, "room7")
        val page = Robolectric.buildActivity(PhotoPreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Polls for up to about five seconds and stops early once the tip is gone; the assert
        // below fails if it never went.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.findViewById<View>(R.id.tip_loading).visibility == View.GONE) break
            Thread.sleep(10)
        }
        assertEquals(View.GONE, page.findViewById<View>(R.id.tip_loading).visibility)
        return page
    }

    @Test
    fun theTasksClearPhotoReplacesTheScreenshotAndEnablesSaving() {
        val page = open("{\"url\":\"https://img.test/hd.jpg\",\"taskId\":5,\"result\":0}")
        // Fully opaque white text is the enabled state of the save button.
        assertEquals(Color.WHITE, page.findViewById<TextView>(R.id.tv_save).currentTextColor)
        // The time label must read 00:0 followed by a single digit.
        assertTrue(page.findViewById<TextView>(R.id.tv_time).text.toString().matches(Regex("00:0\\d")))
    }

    @Test
    fun anotherTasksPhotoIsAnErrorAndSavingStaysDimmed() {
        val page = open("{\"url\":\"https://img.test/hd.jpg\",\"taskId\":6,\"result\":0}")
        // White at alpha 0x80 is the dimmed save text; toInt keeps the ARGB bits as a signed Int,
        // so it can be compared with currentTextColor.
        assertEquals(0x80FFFFFF.toInt(), page.findViewById<TextView>(R.id.tv_save).currentTextColor)
        assertTrue(texts(ShadowToast.getLatestToast().view).contains(page.getString(R.string.plugin_rtc_photo_load_fail)))
    }

    /**
     * Collects the text of every TextView under a view, depth first; a null view or any other view
     * gives an empty list.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
