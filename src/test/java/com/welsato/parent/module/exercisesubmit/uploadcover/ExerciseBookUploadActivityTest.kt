package com.welsato.parent.module.exercisesubmit.uploadcover

import android.Manifest
import android.app.Activity
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.exercisesubmit.submit.CodeScanActivity
import com.welsato.parent.module.imageselector.ui.ImageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cover upload page that the no-barcode type choice opens for an exercise book: nothing can be
 * completed before both pages are photographed, and a page's tile opens the camera.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseBookUploadActivityTest {

    @Test
    fun theExerciseBookChoiceOpensTheUploadPageWhoseTilesTakeThePhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AntiShakeClickListener.globalLastClickTime = 0
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CodeScanActivity.launch(host, -1, 4)
        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        scan.findViewById<View>(R.id.ll_no_barcode_container).performClick()
        val types = Robolectric.buildActivity(ExerciseTypeSelectActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        types.findViewById<View>(R.id.fb_exercise_book).performClick()

        val uploadIntent = shadowOf(types).nextStartedActivity
        assertEquals(ExerciseBookUploadActivity::class.java.name, uploadIntent.component?.className)
        assertEquals(2, uploadIntent.getIntExtra("extra_upload_type", 0))
        val upload = Robolectric.buildActivity(ExerciseBookUploadActivity::class.java, uploadIntent).setup().get()
        assertEquals(4, upload.sourceType)
        assertFalse(upload.findViewById<View>(R.id.fb_complete).isEnabled)

        upload.findViewById<View>(R.id.rrl_positive).performClick()
        assertEquals(ImageSelectorActivity::class.java.name, shadowOf(upload).nextStartedActivity.component?.className)
    }
}
