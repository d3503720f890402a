/*
 * Opens the photo submit page through IHomeworkSubmitService with camera and storage permissions
 * granted, then runs its item-search path against a LocalBackend serving JSON from a temporary
 * folder. Each test starts the backend and sets the RPC base URL first, and clears both
 * afterwards. setUpPhotoSearch caches an upload token that the upload uses when takePhoto presses
 * the shutter. waitFor then polls the main looper for up to 30 seconds, either for the crop page's
 * intent or for an alert dialog. Whether the pre-search answer file exists decides the outcome: if
 * present, its search id reaches the crop intent; if absent, the alert's left button retries.
 */
package com.welsato.parent.module.homeworksubmit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.common.camera.sdk.CameraView
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.homeworksubmit.crop.page.SubmitCropActivity
import com.welsato.parent.module.homeworksubmit.widget.ChooseSearchModeView
import com.welsato.parent.module.homeworksubmit.widget.CircleProgressView
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.nio.file.Files
import java.time.Duration

/**
 * The photo submit page as the submit service opens it: the camera preview with the mode picker;
 * a photo taken in item search is uploaded, searched and handed to the crop page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeworkSubmitActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The property must be set before the page opens so its requests reach this backend.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        // Clearing the property and stopping the backend leave the next test to start a fresh one.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Writes <path>.json under the folder root, creating directories first. Files.write replaces
     * any earlier content, which the retry test relies on when it rewrites the answer.
     */
    private fun answer(path: String, json: String) {
        val file = folder.root.toPath().resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.write(file, json.toByteArray())
    }

    /** The page that the service's item-search entry opens, with the camera and storage granted. */
    private fun openItemSearch(): HomeworkSubmitActivity {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before the page starts, so it opens the camera rather than the
        // permission hint the first test expects hidden.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // load resolves the submit service, whose item-search entry starts the page from the host;
        // the intent is captured below.
        load(IHomeworkSubmitService::class.java).startTakePhotoOnlyItemSearch(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(HomeworkSubmitActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(HomeworkSubmitActivity::class.java, intent).setup().visible().get()
        // Idling lets work the page posted during setup run before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theSubmitServiceOpensTheCameraPageWithTheModePicker() {
        val page = openItemSearch()

        val camera = page.findViewById<CameraView>(R.id.camera_view)
        assertTrue(camera.isOpened)
        assertEquals(View.VISIBLE, camera.visibility)
        assertEquals(View.VISIBLE, page.findViewById<ChooseSearchModeView>(R.id.choose_mode).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_permission_hint).visibility)
        assertTrue(page.findViewById<CircleProgressView>(R.id.take_photo).isEnabled)
    }

    /** The upload token that the auth request cached (the photo-search SDK is as the application's start set it up). */
    private fun setUpPhotoSearch() {
        // The token and its store time sit under the keys the upload reads. Storing the current
        // time makes the token as recent as possible.
        UploadPrefs.putTosToken("tool_tos_token", "token")
        UploadPrefs.putTime("tool_tos_time", System.currentTimeMillis())
    }

    private fun takePhoto(page: HomeworkSubmitActivity) {
        // Resets the shared anti-shake timestamp so the shutter click is not ignored.
        AntiShakeClickListener.globalLastClickTime = 0
        page.findViewById<CircleProgressView>(R.id.take_photo).performClick()
        // The shutter is expected to disable as soon as the capture starts.
        assertTrue(!page.findViewById<CircleProgressView>(R.id.take_photo).isEnabled)
        // idleFor advances the looper clock by 300 ms so tasks delayed within that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * Loops idle, check and a 20 ms sleep until find returns non-null or 30 s of wall time pass.
     * It returns null on timeout, so the caller's assertNotNull fails with the request list as its
     * message.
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

    private fun waitForCropPage(): Intent? = waitFor {
        // nextStartedActivity consumes each intent it returns, so intents for other activities are
        // dropped while waiting for the crop page.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.takeIf { it.component?.className == SubmitCropActivity::class.java.name }
    }

    @Test
    fun aPhotoTakenInItemSearchIsSearchedAndOpensInTheCropPage() {
        setUpPhotoSearch()
        answer("h_cloud/client/item/pre/ocr_search", """{"searchId":77,"BaseResp":{"logId":"log-3"}}""")
        val page = openItemSearch()

        takePhoto(page)

        val crop = waitForCropPage()
        assertNotNull(backend.requests().toString(), crop)
        // 77 is the searchId from the pre-search answer.
        assertEquals(77L, crop!!.getLongExtra("search_id", 0))
        assertTrue(crop.getStringExtra("image_tos_key")!!.startsWith("tos-local/"))
        // The saved photo file must exist and hold data.
        assertTrue(java.io.File(crop.getStringExtra("save_path")!!).length() > 0)
    }

    @Test
    fun aFailedSearchStopsTheScanAndItsRetrySearchesThePhotoAgain() {
        setUpPhotoSearch()
        val page = openItemSearch()

        // no answer for the search: the server refuses it and the page says why
        takePhoto(page)
        // No pre-search answer exists, so the search is refused and an alert dialog is expected.
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull(backend.requests().toString(), alert)
        assertTrue(alert!!.findViewById<TextView>(R.id.alert_title).text.isNotEmpty())
        // After the failure the scan is reset: the tip is hidden, progress is 0 and the presenter
        // is no longer requesting.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_tip_text).visibility)
        assertEquals(0, page.findViewById<CircleProgressView>(R.id.take_photo).progress)
        assertTrue(!page.presenter.requesting)

        // The answer is written before the retry, and its new id 78 tells the retry's result apart
        // from the first attempt.
        answer("h_cloud/client/item/pre/ocr_search", """{"searchId":78,"BaseResp":{"logId":"log-4"}}""")
        alert.findViewById<View>(R.id.alert_button_left).performClick()

        val crop = waitForCropPage()
        assertNotNull(backend.requests().toString(), crop)
        // 78 shows the crop page came from the retry's response.
        assertEquals(78L, crop!!.getLongExtra("search_id", 0))
    }
}
