/*
 * Runs the newer photo submit activity in Robolectric against a local backend that answers from
 * JSON files in a temporary folder. The page opens from an Intent with the camera granted, the
 * mode picker's current page is tapped as the shutter, and the first submit fails for want of a
 * reply file. The test then writes the reply, taps the alert's retry and waits for the item-search
 * activity to start with the uploaded photo.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.common.camera.sdk.CameraView
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.homeworkcorrection.newitemsearch.NewItemSearchActivity
import com.welsato.parent.module.homeworksubmit.widget.PhotoSearchChooseModeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.LocalBackend
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The photo submit page in its newer form, opened from its Intent in item search: the shutter is a
 * tap on the current mode, a refused submit offers a retry of the same photo, and the searched page
 * opens in the single-question search page.
 */
@RunWith(RobolectricTestRunner::class)
class NewHomeworkSubmitActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the RPC base URL at the backend so the page's requests land there.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun answer(path: String, json: String) {
        val file = folder.root.toPath().resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.write(file, json.toByteArray())
    }

    /**
     * Idles the main looper and then asks find, every 20 ms for up to 30,000 ms. It returns the
     * first non-null result, or null if time runs out, leaving the assert to the caller.
     */
    private fun <T> waitFor(find: () -> T?): T? {
        var found: T? = null
        val end = System.currentTimeMillis() + 30_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            found = find()
            Thread.sleep(20)
        }
        return found
    }

    @Test
    fun aRefusedSubmitIsRetriedAndTheItemPhotoOpensInTheItemSearchPage() {
        // the photo-search SDK as the application's start set it up (its blur check on), with the
        // upload token cached
        val app = RuntimeEnvironment.getApplication()
        // Fails early if the blur check is off, since the rest of the flow is run with it on.
        assertTrue(PhotoSearchConfigHolder.getConfig().blurDetectEnabled)
        UploadPrefs.putTosToken("tool_tos_token", "token")
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
        // Granted before the activity is built; the camera-opened assert below depends on it.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE")
        val intent = Intent(app, NewHomeworkSubmitActivity::class.java)
            .putExtra("extra_submit_type", 1)
            .putExtra("extra_search_mode", 1)
        val page = Robolectric.buildActivity(NewHomeworkSubmitActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<CameraView>(R.id.camera_view).isOpened)

        // the shutter is a tap on the mode picker's current mode
        val pager = page.findViewById<PhotoSearchChooseModeView>(R.id.choose_mode).findViewById<ViewPager>(R.id.view_pager)
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.tag == pager.currentItem }.performClick()
        // Moves the looper clock on by 300 ms so delayed work from the tap runs, not just work
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // no answer for the submit: the server refuses it and the alert offers a retry
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The message is the backend's request log, to show what reached it if no alert appeared.
        assertNotNull(backend.requests().toString(), alert)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_tip_text).visibility)
        // The presenter no longer counts itself as requesting once the failure is shown.
        assertFalse(page.presenter.requesting)

        // Written only after the refusal, so the retry of the same photo now gets homework 41 with
        // one page.
        answer("h_cloud/client/homework/submit/v2", """{"submitResp":{"newId":41},"asyncResult":false,
            "homework":{"homeworkId":41,"result":{"pages":[{"image":"tos-img/p41"}]}},"settings":{},"BaseResp":{"logId":"log-5"}}""")
        alert!!.findViewById<View>(R.id.alert_button_middle).performClick()

        // nextStartedActivity removes each intent it returns, so intents for other activities are
        // used up while polling.
        val itemSearch = waitFor {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == NewItemSearchActivity::class.java.name }
        }
        assertNotNull(backend.requests().toString(), itemSearch)
        // A tos-local/ key, as the local upload gives; the submit strategy test shows this key as
        // tos-local/ plus the SHA-1 of the saved file.
        assertTrue(itemSearch!!.getStringExtra("extra_img_tos_uri")!!.startsWith("tos-local/"))
        assertTrue(File(itemSearch.getStringExtra("extra_img_local_path")!!).length() > 0)
        assertNotNull(itemSearch.getSerializableExtra("extra_data"))
    }
}
