package com.welsato.parent.module.exercisesubmit.submit

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.UploadCoverDialog
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseSubmitSuccessActivity
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseTypeSelectActivity
import com.welsato.parent.module.exercisesubmit.uploadcover.PapersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The barcode scan that the exercise-submit service opens (from the upload-cover prompt): with the camera allowed the scan runs
 * while the page shows, and a read code that is no ISBN number goes to the result page of a scan
 * in its full-answer state (the presenter's answer for a code it can't send).
 */
@RunWith(RobolectricTestRunner::class)
class CodeScanActivityTest {

    @Test
    fun aScannedCodeThatIsNoNumberOpensTheScanResultPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the correction page's upload-cover prompt opens the scan through the service
        val prompt = UploadCoverDialog(host)
        prompt.show()
        prompt.findViewById<View>(R.id.fb_upload_cover).performClick()
        val scanIntent = shadowOf(host).nextStartedActivity
        assertEquals(CodeScanActivity::class.java.name, scanIntent.component?.className)

        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, scanIntent).setup().get()
        assertTrue(CameraHolder.isRunning())
        CameraHolder.deliver("97-not-a-code")

        val resultIntent = shadowOf(scan).nextStartedActivity
        assertEquals(ExerciseSubmitSuccessActivity::class.java.name, resultIntent.component?.className)
        assertEquals("scan_barcode", resultIntent.getStringExtra("extra_barcode_type"))
        val result = Robolectric.buildActivity(ExerciseSubmitSuccessActivity::class.java, resultIntent).setup().get()
        assertEquals(
            result.getString(R.string.exercisesubmit_title_full_answer),
            result.findViewById<TextView>(R.id.tv_title).text.toString()
        )
        assertEquals(View.GONE, result.findViewById<View>(R.id.btn_message).visibility)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.btn_photo).visibility)
    }

    @Test
    fun noBarcodeLeadsThroughTheTypeChoiceToThePapersPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CodeScanActivity.launch(host, -1, 4)
        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        scan.findViewById<View>(R.id.ll_no_barcode_container).performClick()
        val typeIntent = shadowOf(scan).nextStartedActivity
        assertEquals(ExerciseTypeSelectActivity::class.java.name, typeIntent.component?.className)
        assertEquals(4, typeIntent.getIntExtra("extra_source_type", 0))

        val types = Robolectric.buildActivity(ExerciseTypeSelectActivity::class.java, typeIntent).setup().get()
        types.findViewById<View>(R.id.fb_papers).performClick()
        val papersIntent = shadowOf(types).nextStartedActivity
        assertEquals(PapersActivity::class.java.name, papersIntent.component?.className)
        val papers = Robolectric.buildActivity(PapersActivity::class.java, papersIntent).setup().get()
        // a school name alone is not enough: the province is still unchosen
        papers.findViewById<android.widget.EditText>(R.id.et_school_name).setText("No. 1 School")
        assertEquals(false, papers.findViewById<View>(R.id.fb_complete).isEnabled)
    }
}
