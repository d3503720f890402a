package com.welsato.parent.module.exercisesubmit.uploadcover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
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

    /** Taps [tile], lets the camera that the selector opens write a photo and hands it back. */
    private fun takePhoto(upload: ExerciseBookUploadActivity, tile: Int) {
        AntiShakeClickListener.globalLastClickTime = 0
        upload.findViewById<View>(tile).performClick()
        val selectorIntent = shadowOf(upload).nextStartedActivity
        assertEquals(ImageSelectorActivity::class.java.name, selectorIntent.component?.className)
        val selector = Robolectric.buildActivity(ImageSelectorActivity::class.java, selectorIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(selector).nextStartedActivityForResult.intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes the photo where the selector's content address points: its image folder
        File(ExternalPathList().getExternalImagePath(), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(selector).receiveResult(capture, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theExerciseBookChoiceOpensTheUploadPageWhichSendsBothPhotographedPages() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        // the upload token that the auth request cached
        UploadPrefs.putTosToken("exercise_tos_token", "token")
        UploadPrefs.putTime("exercise_tos_time", System.currentTimeMillis())
        backend.answer("h_cloud/client/book/report", "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"bookStatus\":1}")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CodeScanActivity.launch(host, -1, 4)
        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        scan.findViewById<View>(R.id.ll_no_barcode_container).performClick()
        val types = Robolectric.buildActivity(ExerciseTypeSelectActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        types.findViewById<View>(R.id.fb_exercise_book).performClick()

        val uploadIntent = shadowOf(types).nextStartedActivity
        assertEquals(ExerciseBookUploadActivity::class.java.name, uploadIntent.component?.className)
        val upload = Robolectric.buildActivity(ExerciseBookUploadActivity::class.java, uploadIntent).setup().get()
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
}
