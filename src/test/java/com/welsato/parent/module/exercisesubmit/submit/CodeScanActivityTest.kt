/*
 * Follows three routes through the exercise-submit barcode pages. A camera scan opened from
 * UploadCoverDialog delivers a code that is not a number and must land on
 * ExerciseSubmitSuccessActivity in its full-answer state. The no-barcode choice leads through
 * ExerciseTypeSelectActivity to PapersActivity. A hand-typed code is reported to a local back end
 * and opens the result page in its lack-answer state. Each page is built from the intent the
 * previous page started, read from the shadow's started-activity queue. Only the typed-code test
 * uses a back end, so it starts and stops its own inside a try/finally.
 */
package com.welsato.parent.module.exercisesubmit.submit

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.view.View
import android.widget.TextView
import com.bytedance.rpc.RpcServiceFactory
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.exercisesubmit.handinput.CodeSubmitHandInputActivity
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
import standin.LocalBackend
import java.nio.file.Files

/**
 * The barcode scan that the exercise-submit service opens (from the upload-cover prompt): with the camera allowed the scan runs
 * while the page shows, and a read code that is no ISBN number goes to the result page of a scan
 * in its full-answer state (the presenter's answer for a code it can't send).
 */
@RunWith(RobolectricTestRunner::class)
class CodeScanActivityTest {

    @Test
    fun aScannedCodeThatIsNoNumberOpensTheScanResultPage() {
        // Granted before the scan page is created so the camera starts during setup, which
        // CameraHolder.isRunning then checks.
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
        // Feeds a read result into the running scan as if the camera had read it.
        CameraHolder.deliver("97-not-a-code")

        val resultIntent = shadowOf(scan).nextStartedActivity
        assertEquals(ExerciseSubmitSuccessActivity::class.java.name, resultIntent.component?.className)
        // The type extra marks the result as coming from a scan.
        assertEquals("scan_barcode", resultIntent.getStringExtra("extra_barcode_type"))
        val result = Robolectric.buildActivity(ExerciseSubmitSuccessActivity::class.java, resultIntent).setup().get()
        assertEquals(
            result.getString(R.string.exercisesubmit_title_full_answer),
            result.findViewById<TextView>(R.id.tv_title).text.toString()
        )
        // In this state the message button is hidden while the photo button stays visible.
        assertEquals(View.GONE, result.findViewById<View>(R.id.btn_message).visibility)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.btn_photo).visibility)
    }

    /**
     * Opens the scan page directly through CodeScanActivity.launch; the 4 given here is passed on
     * as extra_source_type by the no-barcode choice.
     */
    private fun openScanFromTheQuestionCard(): CodeScanActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CodeScanActivity.launch(host, -1, 4)
        return Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun noBarcodeLeadsThroughTheTypeChoiceToThePapersPage() {
        val scan = openScanFromTheQuestionCard()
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

    @Test
    fun aTypedBarcodeIsSentAndItsResultPageOpens() {
        // The directory is made here rather than through a rule, so the try/finally below has to
        // stop the back end and clear the property, and it does so even when an assertion fails.
        val folder = Files.createTempDirectory("backend")
        Files.createDirectories(folder.resolve("h_cloud/client/book"))
        // A successful report answer with bookStatus 2; the page built from the result is expected
        // to show the lack-answer title.
        Files.write(folder.resolve("h_cloud/client/book/report.json"),
            "{\"BaseResp\":{\"StatusCode\":0,\"error\":{\"code\":0,\"type\":0}},\"bookStatus\":2}".toByteArray())
        val backend = LocalBackend.start(folder, 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val scan = openScanFromTheQuestionCard()
            scan.findViewById<View>(R.id.ll_hand_input_container).performClick()
            val inputIntent = shadowOf(scan).nextStartedActivity
            assertEquals(CodeSubmitHandInputActivity::class.java.name, inputIntent.component?.className)

            val input = Robolectric.buildActivity(CodeSubmitHandInputActivity::class.java, inputIntent).setup().get()
            val submit = input.findViewById<View>(R.id.btn_submit)
            input.findViewById<EditText>(R.id.et_barcode).setText("97871")
            // Five digits leave submit disabled; the nine-digit code below enables it.
            assertEquals(false, submit.isEnabled)
            input.findViewById<EditText>(R.id.et_barcode).setText("107234567")
            assertEquals(true, submit.isEnabled)
            submit.performClick()
            val deadline = System.currentTimeMillis() + 30_000
            // Collects every intent the input page starts, since the result page may not be the
            // first one launched; the queue is drained each round because nextStartedActivity
            // removes what it returns.
            val started = mutableListOf<android.content.Intent>()
            fun result() = started.firstOrNull { it.component?.className == ExerciseSubmitSuccessActivity::class.java.name }
            while (result() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                // generateSequence stops at the first null, so one round takes every launch queued
                // so far.
                generateSequence { shadowOf(input).nextStartedActivity }.forEach { started.add(it) }
                Thread.sleep(10)
            }

            val result = result()
            assertTrue(started.toString(), result != null)
            // the typed digits go out after the ISBN prefix, as the whole 13-digit number
            val report = backend.requests().single { it.startsWith("POST /h_cloud/client/book/report") }
            assertTrue(report, report.contains("9787107234567"))
            // Traced through: the prefix 9787 ahead of the typed 107234567 gives 9787107234567,
            // which the result intent carries as a long.
            assertEquals(9787107234567L, result!!.getLongExtra("extra_isbn", 0))
            // The hand flag marks that the code was typed, not scanned.
            assertTrue(result.getBooleanExtra("extra_is_hand", false))
            // a book that lacks answers: a signed-in parent is offered the upload
            load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 5L, "session", false)
            // The account is saved before the page is created, because the upload offer depends on
            // a signed-in parent.
            val page = Robolectric.buildActivity(ExerciseSubmitSuccessActivity::class.java, result).setup().get()
            assertEquals(page.getString(R.string.exercisesubmit_title_lack_answer), page.findViewById<TextView>(R.id.tv_title).text.toString())
            // isShown needs the button and all its parents to be visible, a stricter check than
            // the visibility value used in the first test.
            assertTrue(page.findViewById<View>(R.id.btn_photo).isShown)
        } finally {
            System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
