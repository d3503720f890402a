package com.welsato.parent.module.exercisesubmit.uploadcover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.bytedance.hpath.ExternalPathList
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.exercisesubmit.submit.CodeScanActivity
import com.welsato.parent.module.homeworkdetail.BackendFolder
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The cover upload page that the no-barcode type choice opens for an exercise book: Complete waits
 * for both pages' photos, each tile takes one with the camera, and Complete uploads both and sends
 * them to the back end as the book's report.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseBookUploadActivityTest {
    @get:Rule
    val backend = BackendFolder()

    /** Taps [tile], lets the camera that the selector opens write a photo of [color] and hands it back. */
    private fun takePhoto(upload: ExerciseBookUploadActivity, tile: Int, color: Int = Color.TRANSPARENT) {
        AntiShakeClickListener.globalLastClickTime = 0
        // a tap on the same tile after the guard's half second
        upload.findViewById<View>(tile).setTag(R.id.last_click_time, null)
        upload.findViewById<View>(tile).performClick()
        val selectorIntent = shadowOf(upload).nextStartedActivity
        assertEquals(ImageSelectorActivity::class.java.name, selectorIntent.component?.className)
        val selector = Robolectric.buildActivity(ImageSelectorActivity::class.java, selectorIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(selector).nextStartedActivityForResult.intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes the photo where the selector's content address points: its image folder
        File(ExternalPathList().getExternalImagePath(), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(selector).receiveResult(capture, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the upload page as the no-barcode exercise book choice does, with a camera and a cached upload token. */
    private fun openUploadPage(): ExerciseBookUploadActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        // the upload token that the auth request cached
        UploadPrefs.putTosToken("exercise_tos_token", "token")
        UploadPrefs.putTime("exercise_tos_time", System.currentTimeMillis())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CodeScanActivity.launch(host, -1, 4)
        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        scan.findViewById<View>(R.id.ll_no_barcode_container).performClick()
        val types = Robolectric.buildActivity(ExerciseTypeSelectActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        types.findViewById<View>(R.id.fb_exercise_book).performClick()

        val uploadIntent = shadowOf(types).nextStartedActivity
        assertEquals(ExerciseBookUploadActivity::class.java.name, uploadIntent.component?.className)
        return Robolectric.buildActivity(ExerciseBookUploadActivity::class.java, uploadIntent).setup().get()
    }

    @Test
    fun theExerciseBookChoiceOpensTheUploadPageWhichSendsBothPhotographedPages() {
        backend.answer("h_cloud/client/book/report", "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"bookStatus\":1}")
        val upload = openUploadPage()
        val complete = upload.findViewById<View>(R.id.fb_complete)
        assertFalse(complete.isEnabled)
        takePhoto(upload, R.id.rrl_positive)
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.iv_positive_delete).visibility)
        assertFalse(complete.isEnabled)
        takePhoto(upload, R.id.rrl_opposite)
        assertTrue(complete.isEnabled)

        complete.performClick()
        backend.waitUntil { upload.isFinishing }
        val report = backend.requests().single { it.startsWith("POST /h_cloud/client/book/report") }
        assertTrue(report, Regex("tos-local/[0-9a-f]{40}").findAll(report).count() == 2)
        assertTrue(upload.isFinishing)
    }

    @Test
    fun aFrontPageRetakenAfterAFailedSubmitIsTheOneSent() {
        val upload = openUploadPage()
        val complete = upload.findViewById<View>(R.id.fb_complete)
        takePhoto(upload, R.id.rrl_positive)
        takePhoto(upload, R.id.rrl_opposite)

        // both pages go up, but the back end has no answer for the report yet
        complete.performClick()
        backend.waitUntil { ShadowToast.getLatestToast() != null }
        val pages = Regex("tos-local/[0-9a-f]{40}")
        val failed = pages.findAll(backend.requests().single { it.startsWith("POST /h_cloud/client/book/report") })
            .map { it.value }.toList()
        assertEquals(2, failed.size)
        assertFalse(upload.isFinishing)

        // the front page is photographed again and the report sent once more
        takePhoto(upload, R.id.rrl_positive, Color.BLUE)
        backend.answer("h_cloud/client/book/report", "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"bookStatus\":1}")
        AntiShakeClickListener.globalLastClickTime = 0
        complete.performClick()
        backend.waitUntil { upload.isFinishing }
        val sent = pages.findAll(backend.requests().last { it.startsWith("POST /h_cloud/client/book/report") })
            .map { it.value }.toList()
        assertEquals(2, sent.size)
        assertEquals("only the back page is sent as uploaded before", 1, sent.count { it in failed })
        assertTrue(upload.isFinishing)
    }
}
